/*
 * Binds the five child views of the adapter_confirm_order_item layout to final fields behind a
 * RelativeLayout root. inflate inflates the layout and passes the result to bind, and bind can
 * also be used alone on an existing view. bind confirms that each id is present before
 * constructing the binding, so no field of a returned instance is null. A missing view ends
 * binding with a NullPointerException that carries the id's resource name.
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

public final class AdapterConfirmOrderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView extraServicePriceText;

  @NonNull
  public final TextView goodNameText;

  /**
   * The type comes from the roundedimageview library, so the view under this id in the layout must
   * be that class.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView specText;

  /**
   * The constructor is only reachable through bind, after each view has been looked up and
   * checked.
   */
  private AdapterConfirmOrderItemBinding(@NonNull RelativeLayout rootView,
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
  public static AdapterConfirmOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConfirmOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the view joins the parent only
    // through the addView call below.
    View root = inflater.inflate(R.layout.adapter_confirm_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConfirmOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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
      // findViewById is generic, so if the view with this id exists but is a different class, the
      // assignment throws ClassCastException rather than taking the missing-view path.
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

      // All five lookups succeeded; the root must still be a RelativeLayout for this cast to pass.
      return new AdapterConfirmOrderItemBinding((RelativeLayout) rootView, extraServicePriceText,
          goodNameText, imageView, priceText, specText);
    }
    // Example: if only specText is absent, the first four checks pass, id holds R.id.specText, and
    // the message ends with ":id/specText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
