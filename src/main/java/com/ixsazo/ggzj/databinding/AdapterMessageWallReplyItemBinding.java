/*
 * Binds the message wall reply item layout, a RelativeLayout root holding the reply's texts, a
 * rounded image, a time row and a nested MessageWallReplyListView for replies to the comment.
 * Callers obtain an instance by inflating through one of the two inflate overloads or by binding
 * an existing root, and both routes run the same eight lookups in bind. A binding exists only when
 * all eight children were found and had the declared types, so adapter code can use every field
 * directly.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.ui.home.wall.MessageWallReplyListView;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterMessageWallReplyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView flagText;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as the custom list view, so the layout must place that exact class, or a subclass, under
   * this id.
   */
  @NonNull
  public final MessageWallReplyListView replyCommentView;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeText;

  private AdapterMessageWallReplyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull TextView flagText,
      @NonNull RoundedImageView imageView, @NonNull TextView nameText,
      @NonNull MessageWallReplyListView replyCommentView, @NonNull TextView replyText,
      @NonNull LinearLayout timeLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.flagText = flagText;
    this.imageView = imageView;
    this.nameText = nameText;
    this.replyCommentView = replyCommentView;
    this.replyText = replyText;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageWallReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from a container, because no parent
    // is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageWallReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater here; adding to it is a separate
    // addView step that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_message_wall_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageWallReplyItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The block ends either in the return, when all eight lookups succeed, or in a break that
    // leaves id holding the first id that was not found.
    missingId: {
      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.flagText;
      TextView flagText = rootView.findViewById(id);
      if (flagText == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.replyCommentView;
      // findViewById is generic, so the assignment casts the result; a view with this id of
      // another class throws ClassCastException here rather than breaking out.
      MessageWallReplyListView replyCommentView = rootView.findViewById(id);
      if (replyCommentView == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = rootView.findViewById(id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      // A LinearLayout is looked up for the time row as well as the timeText inside it, so both
      // ids must exist even if only one is used.
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new AdapterMessageWallReplyItemBinding((RelativeLayout) rootView, contentText,
          flagText, imageView, nameText, replyCommentView, replyText, timeLayout, timeText);
    }
    // The exception carries the full resource name of the missing id, for example the one for
    // replyCommentView when the nested list was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
