/*
 * Binds the popup_message_wall_comment layout: it resolves the root LinearLayout and four child
 * views once and exposes them as typed final fields. Both inflate overloads end in bind. bind
 * either finds every child or throws, so a returned binding never holds a partial set.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

/**
 * The private constructor means instances come only from bind, so each field already holds a found
 * view and never changes afterward.
 */
public final class PopupMessageWallCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView commentCountText;

  /**
   * The field is declared as a TextView, so only the TextView API is reachable through it without
   * a cast.
   */
  @NonNull
  public final TextView commentEdit;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupMessageWallCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView commentCountText,
      @NonNull TextView commentEdit, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.commentCountText = commentCountText;
    this.commentEdit = commentEdit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageWallCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageWallCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params. Attaching is done by
    // hand below, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.popup_message_wall_comment, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageWallCommentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups run in field order, and the first null jumps past the return to the throw. For
    // example, if only recyclerView is absent, the other three are found and the message names
    // R.id.recyclerView.
    missingId: {
      id = R.id.closeImage;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.commentCountText;
      TextView commentCountText = rootView.findViewById(id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.commentEdit;
      TextView commentEdit = rootView.findViewById(id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupMessageWallCommentBinding((LinearLayout) rootView, closeImage,
          commentCountText, commentEdit, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
