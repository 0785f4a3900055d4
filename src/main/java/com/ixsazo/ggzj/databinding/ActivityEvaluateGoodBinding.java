/*
 * Inflates R.layout.activity_evaluate_good, exposing a LinearLayout named container and the
 * included white title bar. inflate always ends in bind, which checks container and then
 * titleLayout and binds the title layout. A missing child makes bind throw a NullPointerException
 * naming the first missing id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsazo.ggzj.R;

/**
 * Holds the views of R.layout.activity_evaluate_good. Every field is non-null after bind() returns.
 */
public final class ActivityEvaluateGoodBinding implements ViewBinding {
  /**
   * Both rootView and container are LinearLayouts; getRoot returns this outer one, the layout's
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityEvaluateGoodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.container = container;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached, and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_evaluate_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateGoodBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    // There are only two lookups. If container is missing, the error names it even when
    // titleLayout is missing too.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wrapped in LayoutTitleWhiteBinding so its children are reached through that binding.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // The root must be a LinearLayout or the cast throws.
      return new ActivityEvaluateGoodBinding((LinearLayout) rootView, container,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
