/*
 * Binds the activity_home_demand_list layout, whose root is a RelativeLayout. bind looks up a
 * FrameLayout container, a create image and an included white title bar, in that order. It returns
 * a binding holding them or throws, naming the first absent ID. inflate creates the tree and hands
 * its root to bind; bind can also be called directly on a tree that already exists.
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

public final class ActivityHomeDemandListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView createImage;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityHomeDemandListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView createImage,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.container = container;
    this.createImage = createImage;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind; the binding never re-inflates, and
    // each inflate call yields a fresh tree and a fresh binding.
    return rootView;
  }

  @NonNull
  public static ActivityHomeDemandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDemandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_demand_list, parent, false);
    // When attaching, the root is added by addView with the layout params inflated against parent;
    // attachToParent true with a null parent ends in a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeDemandListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.createImage;
      ImageView createImage = rootView.findViewById(id);
      if (createImage == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // titleLayout is found as a plain View and then handed to LayoutTitleWhiteBinding.bind as
      // that binding's own root, so the title bar's views are looked up inside the included view
      // only.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      return new ActivityHomeDemandListBinding((RelativeLayout) rootView, container, createImage,
          binding_titleLayout);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
