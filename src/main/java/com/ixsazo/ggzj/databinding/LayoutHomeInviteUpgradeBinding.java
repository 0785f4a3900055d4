/*
 * Wraps the invite-upgrade layout. It has no child views to look up, so bind() only checks and
 * casts the root, which getRoot() then returns.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

/**
 * Holds the views of R.layout.layout_home_invite_upgrade. Every field is non-null after bind() returns.
 */
public final class LayoutHomeInviteUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHomeInviteUpgradeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeInviteUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeInviteUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_invite_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeInviteUpgradeBinding bind(@NonNull View rootView) {
    // A null root is still checked at runtime, despite the annotation, and reported under the
    // parameter's name. The cast that follows needs the root to be a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutHomeInviteUpgradeBinding((LinearLayout) rootView);
  }
}
