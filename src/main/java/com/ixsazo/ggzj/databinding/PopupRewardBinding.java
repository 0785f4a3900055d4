/*
 * Binds the popup_reward layout: it exposes its root LinearLayout plus an ImageView, the app's
 * AmountEditText, a LinearLayout and a TextView as final fields. Each inflate overload passes the
 * inflated root to bind. bind finds all four children or throws, naming the first one that is
 * absent.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.view.specification.AmountEditText;

/**
 * The private constructor leaves bind as the only way to get an instance, so every field is set to
 * a found view.
 */
public final class PopupRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * The view under this id must be an AmountEditText. Another class throws ClassCastException at
   * the assignment in bind rather than being reported as missing.
   */
  @NonNull
  public final AmountEditText moneyEdit;

  @NonNull
  public final LinearLayout payLayout;

  /**
   * Declared as a TextView, so only the TextView API is available through this field without a
   * cast.
   */
  @NonNull
  public final TextView submitButton;

  private PopupRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull AmountEditText moneyEdit, @NonNull LinearLayout payLayout,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.moneyEdit = moneyEdit;
    this.payLayout = payLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. A given parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.popup_reward, parent, false);
    // Requires a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRewardBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The first failed lookup ends the block with id pointing at it. For example, if moneyEdit is
    // absent, the message names R.id.moneyEdit, and payLayout and submitButton are never searched.
    missingId: {
      id = R.id.closeImage;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.moneyEdit;
      AmountEditText moneyEdit = rootView.findViewById(id);
      if (moneyEdit == null) {
        break missingId;
      }

      id = R.id.payLayout;
      LinearLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new PopupRewardBinding((LinearLayout) rootView, closeImage, moneyEdit, payLayout,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
