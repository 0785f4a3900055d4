/*
 * Binds the nearby business item layout, a RelativeLayout root holding a rounded logo, text views
 * for description, distance, location and name, and a RecyclerView for labels. Both inflate
 * overloads end in bind, which looks up the six children in a fixed order and builds the binding
 * only when all are found. The labelRV field gives callers the nested list so they can attach
 * their own adapter to it, and is never null on a constructed binding.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterNearbyBusinessItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final RecyclerView labelRV;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final RoundedImageView logoImage;

  @NonNull
  public final TextView nameText;

  private AdapterNearbyBusinessItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descText, @NonNull TextView distanceText,
      @NonNull RecyclerView labelRV, @NonNull TextView locationText,
      @NonNull RoundedImageView logoImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.descText = descText;
    this.distanceText = distanceText;
    this.labelRV = labelRV;
    this.locationText = locationText;
    this.logoImage = logoImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNearbyBusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNearbyBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps the inflater build layout parameters only; adding to it happens through
    // addView below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_nearby_business_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNearbyBusinessItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in order descText, distanceText, labelRV, locationText, logoImage, nameText; a
    // null at any step breaks out with id set to that step's id.
    missingId: {
      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.labelRV;
      // The assignment casts the found view to RecyclerView, so a different view class under this
      // id throws ClassCastException instead of being reported as missing.
      RecyclerView labelRV = rootView.findViewById(id);
      if (labelRV == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.logoImage;
      RoundedImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or ClassCastException is thrown here after every lookup
      // has succeeded.
      return new AdapterNearbyBusinessItemBinding((RelativeLayout) rootView, descText, distanceText,
          labelRV, locationText, logoImage, nameText);
    }
    // Names the missing view in the exception through its resource name, for example the labelRV
    // name if the layout drops the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
