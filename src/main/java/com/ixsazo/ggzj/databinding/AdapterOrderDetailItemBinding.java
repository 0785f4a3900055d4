/*
 * Binds the adapter_order_detail_item layout. inflate creates its view tree and passes the root to
 * bind, which looks up five required child views in a fixed order and stores them, with the
 * RelativeLayout root, in public final fields. Callers read the fields directly, and each is
 * non-null because any missing view makes bind throw instead of returning a binding.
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

public final class AdapterOrderDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView extraServicePriceText;

  @NonNull
  public final TextView goodNameText;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView specText;

  private AdapterOrderDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView extraServicePriceText, @NonNull TextView goodNameText,
      @NonNull RoundedImageView imageView, @NonNull TextView priceText,
      @NonNull TextView specText) {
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
  public static AdapterOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply the root's layout params while false defers attaching to the
    // addView call, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_order_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names only the
      // first: with imageView and specText both absent, the id left in id is R.id.imageView.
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

      return new AdapterOrderDetailItemBinding((RelativeLayout) rootView, extraServicePriceText,
          goodNameText, imageView, priceText, specText);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // package:id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
