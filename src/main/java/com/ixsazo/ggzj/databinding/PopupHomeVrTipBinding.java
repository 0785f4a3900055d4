/*
 * Binds the home VR tip popup layout to typed fields under a RelativeLayout root. inflate builds
 * R.layout.popup_home_vr_tip and passes the root to bind. bind looks up four children in order and
 * builds the object through the private constructor, so no field is null. A missing child stops
 * binding with an exception naming the first id not found.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class PopupHomeVrTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final View phoneView;

  private PopupHomeVrTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adImage,
      @NonNull FrameLayout adLayout, @NonNull ImageView closeImage, @NonNull View phoneView) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adLayout = adLayout;
    this.closeImage = closeImage;
    this.phoneView = phoneView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeVrTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeVrTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. The addView below attaches the root only
    // when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_home_vr_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeVrTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // A break here leaves id on the first view not found. For example, if adImage, adLayout and
    // closeImage are present but phoneView is not, the message names phoneView.
    missingId: {
      id = R.id.adImage;
      ImageView adImage = (ImageView) rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adLayout;
      FrameLayout adLayout = (FrameLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.phoneView;
      // phoneView has no cast, so a view of any type with this id is accepted. Only its absence
      // fails.
      View phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new PopupHomeVrTipBinding((RelativeLayout) rootView, adImage, adLayout, closeImage,
          phoneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
