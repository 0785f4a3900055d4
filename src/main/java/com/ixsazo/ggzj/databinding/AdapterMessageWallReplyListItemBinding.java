/*
 * Binds the reply list item layout, exposing its content, flag, name and time text views and a
 * rounded image under a RelativeLayout root. bind looks the five children up in order and builds
 * the binding only when each one is found, otherwise it throws an exception naming the first
 * missing id. Both inflate overloads end in bind, so every route produces a binding with all
 * fields non-null.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterMessageWallReplyListItemBinding implements ViewBinding {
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

  @NonNull
  public final TextView timeText;

  /**
   * Only reachable through bind, which guarantees that no argument passed here is null.
   */
  private AdapterMessageWallReplyListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull TextView flagText,
      @NonNull RoundedImageView imageView, @NonNull TextView nameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.flagText = flagText;
    this.imageView = imageView;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageWallReplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached form: the root is built with no parent, so it has no container layout
    // parameters until added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageWallReplyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout parameters
    // without adding it; the addView below does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_message_wall_reply_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageWallReplyListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id always holds the id of the most recent lookup, so a break after, say, the flagText lookup
    // reports flagText even though contentText was already found.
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

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new AdapterMessageWallReplyListItemBinding((RelativeLayout) rootView, contentText,
          flagText, imageView, nameText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
