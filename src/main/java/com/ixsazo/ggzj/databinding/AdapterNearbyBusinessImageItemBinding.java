/*
 * Binds a layout whose root is itself a SquareImageView, so there are no children to look up and
 * the binding only checks and casts the given root. Both fields end up referring to the same view
 * object.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.view.SquareImageView;

public final class AdapterNearbyBusinessImageItemBinding implements ViewBinding {
  @NonNull
  private final SquareImageView rootView;

  @NonNull
  public final SquareImageView imageView;

  private AdapterNearbyBusinessImageItemBinding(@NonNull SquareImageView rootView,
      @NonNull SquareImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNearbyBusinessImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNearbyBusinessImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_nearby_business_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNearbyBusinessImageItemBinding bind(@NonNull View rootView) {
    // There is no findViewById step that could fail for a missing root, so this check makes a null
    // root throw at once instead of yielding a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a SquareImageView, for instance when bind
    // is given a view from another layout.
    SquareImageView imageView = (SquareImageView) rootView;

    return new AdapterNearbyBusinessImageItemBinding((SquareImageView) rootView, imageView);
  }
}
