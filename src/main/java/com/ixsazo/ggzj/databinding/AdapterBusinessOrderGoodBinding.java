/*
 * Binds the adapter_business_order_good layout: four text views and a RoundedImageView under a
 * RelativeLayout root, with no included layouts. The inflate overloads build the view tree and
 * pass the root to bind. bind resolves the five ids in order and constructs the binding only if
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id, so
 * holders of an instance can use every field without null checks.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterBusinessOrderGoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView extraServicePriceText;

  @NonNull
  public final TextView goodNameText;

  /**
   * Typed as RoundedImageView, so the layout's view with this id must be that class or the lookup
   * cast fails.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView specText;

  private AdapterBusinessOrderGoodBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView extraServicePriceText, @NonNull TextView goodNameText,
      @NonNull RoundedImageView imageView, @NonNull TextView priceText, @NonNull TextView specText) {
    this.rootView = rootView;
    this.extraServicePriceText = extraServicePriceText;
    this.goodNameText = goodNameText;
    this.imageView = imageView;
    this.priceText = priceText;
    this.specText = specText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBusinessOrderGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBusinessOrderGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a real parent with attachToParent false gives the root that parent's layout params
    // without adding it; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.adapter_business_order_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBusinessOrderGoodBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names the first
    // missing view in the listed order.
    missingId: {
      id = R.id.extraServicePriceText;
      TextView extraServicePriceText = rootView.findViewById(id);
      if (extraServicePriceText == null) {
        break missingId;
      }

      id = R.id.goodNameText;
      TextView goodNameText = rootView.findViewById(id);
      if (goodNameText == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.specText;
      TextView specText = rootView.findViewById(id);
      if (specText == null) {
        break missingId;
      }

      // The root cast requires the layout to start with a RelativeLayout; a different root type
      // throws ClassCastException here.
      return new AdapterBusinessOrderGoodBinding((RelativeLayout) rootView, extraServicePriceText,
          goodNameText, imageView, priceText, specText);
    }
    // For example, a missing specText would produce "Missing required view with ID: " followed by
    // its package:id/specText resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
