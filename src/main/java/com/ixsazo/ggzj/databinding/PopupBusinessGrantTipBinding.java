/*
 * Binds the business-grant tip popup layout to typed fields. inflate builds
 * R.layout.popup_business_grant_tip and passes its root to bind. bind finds five children by id
 * and builds the object through the private constructor, so no field of a returned binding is
 * null. The root must be a LinearLayout. The first child that cannot be found stops binding with
 * an exception that names its id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class PopupBusinessGrantTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Space space;

  private PopupBusinessGrantTipBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView contentText, @NonNull Space space) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBusinessGrantTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBusinessGrantTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent, when present, only shapes the root's layout
    // params. The addView below attaches the root only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_business_grant_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBusinessGrantTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookup order decides which id is reported. If both confirmText and space are missing,
    // only confirmText is named, because the break happens at the first failure.
    missingId: {
      id = R.id.avatarImage;
      // avatarImage must be a RoundedImageView from the roundedimageview library. A plain
      // ImageView with this id would throw ClassCastException.
      RoundedImageView avatarImage = (RoundedImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child lookup has succeeded.
      return new PopupBusinessGrantTipBinding((LinearLayout) rootView, avatarImage, cancelText,
          confirmText, contentText, space);
    }
    // getResourceName maps the id held at the break to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
