/*
 * Binds the view_home_message_tab layout, a FrameLayout root holding a TextView and a separate
 * view exposed as redDotView. Inflation and binding both end in bind, which requires both children
 * and throws on the first one it cannot find.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class ViewHomeMessageTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View redDotView;

  @NonNull
  public final TextView tabText;

  private ViewHomeMessageTabBinding(@NonNull FrameLayout rootView, @NonNull View redDotView,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.redDotView = redDotView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMessageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the root is added exactly once. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_message_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMessageTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.redDotView;
      // Plain View, so no cast can fail for this child; only its absence stops binding.
      View redDotView = rootView.findViewById(id);
      if (redDotView == null) {
        break missingId;
      }

      id = R.id.tabText;
      TextView tabText = (TextView) rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must itself be a FrameLayout, or this
      // cast throws.
      return new ViewHomeMessageTabBinding((FrameLayout) rootView, redDotView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
