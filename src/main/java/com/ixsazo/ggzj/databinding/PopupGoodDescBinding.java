/*
 * Binds the goods-description popup layout to three text views under a LinearLayout root. inflate
 * builds R.layout.popup_good_desc and passes its root to bind. bind looks up each child by id and
 * builds the object through the private constructor. A returned binding therefore never holds
 * null. A missing child stops binding with an exception naming that id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class PopupGoodDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  private PopupGoodDescBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmText,
      @NonNull TextView descText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGoodDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGoodDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while the returned view
    // stays the popup's root. The addView below attaches it only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_good_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGoodDescBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The checks run in field order. If titleText is the only missing view, the first two lookups
    // pass and the break leaves R.id.titleText in id.
    missingId: {
      id = R.id.confirmText;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = (TextView) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This is reached only after all three views are found. Casting the root to LinearLayout
      // throws ClassCastException for any other root type.
      return new PopupGoodDescBinding((LinearLayout) rootView, confirmText, descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
