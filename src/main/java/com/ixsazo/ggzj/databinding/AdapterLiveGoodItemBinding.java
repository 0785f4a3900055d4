/*
 * Binds the nine child views of the adapter_live_good_item layout to final fields behind a
 * RelativeLayout root. These include an RCRelativeLayout container and a RoundedImageView from
 * third-party libraries, alongside plain ImageView and TextView fields. inflate inflates the
 * layout and always passes the root to bind. bind looks up each id from the root in a fixed order,
 * returns a binding only when all nine views are found, and otherwise throws with the name of the
 * first missing id. Because every lookup starts at the root, nested containers such as imageLayout
 * do not change how the other views are found.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.ixsazo.ggzj.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterLiveGoodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView explainText;

  /**
   * RCRelativeLayout comes from the gcssloop widget library; the view with this id in the layout
   * must be that class, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final RCRelativeLayout imageLayout;

  /**
   * The field is found from the root, not from imageLayout, so its position in the tree does not
   * matter as long as it sits under the root.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView stateText;

  /**
   * This is private, with nine non-null view arguments, all supplied by bind after individual null
   * checks.
   */
  private AdapterLiveGoodItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView explainText,
      @NonNull RCRelativeLayout imageLayout, @NonNull RoundedImageView imageView,
      @NonNull TextView nameText, @NonNull TextView oldPriceText, @NonNull TextView priceText,
      @NonNull TextView sortText, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.explainText = explainText;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.nameText = nameText;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.sortText = sortText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params from the root element are not applied; the three-argument
    // form should be used when a parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; the parent only builds layout params,
    // and addView below attaches the view when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_live_good_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveGoodItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findViewById covers the root and all its descendants. The nine checks run in field order,
    // and the first failure stops the rest.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.explainText;
      TextView explainText = rootView.findViewById(id);
      if (explainText == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      // findViewById is generic, so a view with this id that is not an RCRelativeLayout throws
      // ClassCastException here instead of reaching the missing-id message.
      RCRelativeLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.oldPriceText;
      TextView oldPriceText = rootView.findViewById(id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.sortText;
      TextView sortText = rootView.findViewById(id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      // All nine lookups succeeded; the only remaining requirement is that the root be a
      // RelativeLayout.
      return new AdapterLiveGoodItemBinding((RelativeLayout) rootView, arrowImage, explainText,
          imageLayout, imageView, nameText, oldPriceText, priceText, sortText, stateText);
    }
    // Example: if the first six views are found but priceText is not, id holds R.id.priceText, the
    // message ends with ":id/priceText", and sortText and stateText are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
