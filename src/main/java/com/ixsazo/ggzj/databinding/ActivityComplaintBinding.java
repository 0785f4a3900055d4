/*
 * Binds the complaint screen, whose LinearLayout root also serves as the container field. inflate
 * loads the layout and hands it to bind, which performs a single id lookup, for the title section,
 * and wraps that view in LayoutTitleWhiteBinding. A missing title view produces an exception
 * naming its resource.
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

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here, so views added to container are
   * added straight to the screen's root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityComplaintBinding(@NonNull LinearLayout rootView,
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
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by the addView below when
    // requested.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No id lookup is needed because the container is the root itself, so it can never be
      // missing; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Leaves the lookups inside the title section to its nested binding.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      return new ActivityComplaintBinding((LinearLayout) rootView, container, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
