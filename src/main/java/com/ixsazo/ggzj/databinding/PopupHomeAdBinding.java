/*
 * Binds the home ad popup layout to typed fields under a RelativeLayout root. inflate builds
 * R.layout.popup_home_ad and passes the root to bind. bind looks up three children by id and
 * builds the object through the private constructor, so every field is non-null. A missing child
 * stops binding with an exception naming the first absent id.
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

public final class PopupHomeAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView closeImage;

  private PopupHomeAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adImage,
      @NonNull FrameLayout adLayout, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adLayout = adLayout;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params. The addView below
    // attaches it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.popup_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id records the view being searched for at each step. If adImage exists but adLayout does
    // not, the break leaves R.id.adLayout in id for the message.
    missingId: {
      id = R.id.adImage;
      ImageView adImage = (ImageView) rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adLayout;
      // adLayout must be a FrameLayout or a subclass of it, or the cast throws ClassCastException.
      FrameLayout adLayout = (FrameLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // getRoot returns this RelativeLayout, so the root in the layout must be a RelativeLayout
      // for this cast to succeed.
      return new PopupHomeAdBinding((RelativeLayout) rootView, adImage, adLayout, closeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
