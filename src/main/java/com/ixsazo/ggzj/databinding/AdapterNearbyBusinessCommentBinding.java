/*
 * Binds the nearby business comment layout, exposing a rounded avatar image and text views for
 * content, name and time under a RelativeLayout root. Inflating through either overload passes the
 * new root to bind, which searches for the four children in a fixed order and constructs the
 * binding only once all are found. When a child is missing, the exception reports the first absent
 * view's resource name, so fix layout ids in that order.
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

public final class AdapterNearbyBusinessCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  private AdapterNearbyBusinessCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView contentText,
      @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNearbyBusinessCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent and no attaching, leaving the root without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNearbyBusinessCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps one code path; when
    // attachToParent is true the parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.adapter_nearby_business_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNearbyBusinessCommentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is updated before each findViewById, so at the break it holds the id that returned null,
    // for example timeText when the other three were found.
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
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

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new AdapterNearbyBusinessCommentBinding((RelativeLayout) rootView, avatarImage,
          contentText, nameText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
