/*
 * Binds the adapter_order_good layout to five typed fields: the extra service price, goods name,
 * spec and price texts plus a rounded image. inflate builds the tree from the resource and hands
 * its root to bind, which fills the fields or throws, so any binding it returns has every field
 * set. It holds the same view types and ids as the order detail item binding but reads a different
 * layout resource.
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

public final class AdapterOrderGoodBinding implements ViewBinding {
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

  private AdapterOrderGoodBinding(@NonNull RelativeLayout rootView,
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
  public static AdapterOrderGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent without attaching, so the root view carries no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_order_good, parent, false);
    // Attaching is done here rather than by inflate; a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderGoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and its descendants; the first id that comes back null
      // stays in id for the error message.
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

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new AdapterOrderGoodBinding((RelativeLayout) rootView, extraServicePriceText,
          goodNameText, imageView, priceText, specText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
