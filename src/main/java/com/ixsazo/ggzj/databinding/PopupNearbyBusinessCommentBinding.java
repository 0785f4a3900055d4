/*
 * Binds the popup_nearby_business_comment layout: it resolves its root LinearLayout, an ImageView,
 * two TextViews and a RecyclerView once into final fields. Both inflate overloads feed the new
 * root into bind. bind throws, naming the first child it cannot find, so a returned binding always
 * holds all four children.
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
 * The constructor is private, so instances come only from bind with every reference already
 * resolved.
 */
public final class PopupNearbyBusinessCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupNearbyBusinessCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView commentCountText,
      @NonNull TextView commentText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.commentCountText = commentCountText;
    this.commentText = commentText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNearbyBusinessCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNearbyBusinessCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. A non-null parent still
    // contributes layout params.
    View root = inflater.inflate(R.layout.popup_nearby_business_comment, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNearbyBusinessCommentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, leaving id at that lookup. For example, if closeImage is
    // found but commentCountText is absent, the message names R.id.commentCountText, and the
    // remaining two children are not searched.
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

      id = R.id.commentText;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupNearbyBusinessCommentBinding((LinearLayout) rootView, closeImage,
          commentCountText, commentText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
