/*
 * Holds typed references to the views of the print-device layout, including a custom empty-state
 * view and an included blue title bar. The inflate overloads load the layout and pass it to bind.
 * bind checks each required id in a fixed order and throws on the first absent one. Otherwise it
 * returns an instance that wraps the same tree.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.view.RVEmptyView;

public final class ActivityPrintDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the tree passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout deviceLayout;

  /**
   * Typed as the app's own RVEmptyView, so the view with this id must be that class or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RVEmptyView emptyView;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final TextView snText;

  @NonNull
  public final TextView testText;

  /**
   * Nested binding for the included title view, built in bind through LayoutTitleBlueColorBinding.
   */
  @NonNull
  public final LayoutTitleBlueColorBinding titleLayout;

  private ActivityPrintDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage, @NonNull RelativeLayout deviceLayout,
      @NonNull RVEmptyView emptyView, @NonNull TextView keyText, @NonNull TextView snText,
      @NonNull TextView testText, @NonNull LayoutTitleBlueColorBinding titleLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.deviceLayout = deviceLayout;
    this.emptyView = emptyView;
    this.keyText = keyText;
    this.snText = snText;
    this.testText = testText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached root whose layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the manual addView below handles it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_print_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break reports the first missing view, checked from
    // avatarImage through titleLayout.
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = (ImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.deviceLayout;
      RelativeLayout deviceLayout = (RelativeLayout) rootView.findViewById(id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RVEmptyView emptyView = (RVEmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.keyText;
      TextView keyText = (TextView) rootView.findViewById(id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.snText;
      TextView snText = (TextView) rootView.findViewById(id);
      if (snText == null) {
        break missingId;
      }

      id = R.id.testText;
      TextView testText = (TextView) rootView.findViewById(id);
      if (testText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Kept as a plain View; only the nested binding built from it is stored.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBlueColorBinding binding_titleLayout = LayoutTitleBlueColorBinding.bind(titleLayout);

      // Reached only when all seven lookups succeed, with titleLayout already wrapped.
      return new ActivityPrintDeviceBinding((LinearLayout) rootView, avatarImage, deviceLayout,
          emptyView, keyText, snText, testText, binding_titleLayout);
    }
    // If only snText is absent, id is R.id.snText at the break, and the message ends with its full
    // name, package:id/snText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
