/*
 * Binds the adapter_select_vr layout to count, desc, name and select texts and a rounded logo
 * image under a RelativeLayout root. inflate builds the view tree from the layout resource and
 * calls bind, which resolves each view by id in a set order. bind builds the binding only when all
 * five views are found; otherwise it throws, naming the first missing id.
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

public final class AdapterSelectVrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RoundedImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView selectText;

  private AdapterSelectVrBinding(@NonNull RelativeLayout rootView, @NonNull TextView countText,
      @NonNull TextView descText, @NonNull RoundedImageView logoImage, @NonNull TextView nameText,
      @NonNull TextView selectText) {
    this.rootView = rootView;
    this.countText = countText;
    this.descText = descText;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectVrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below, so a true flag requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_select_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectVrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so after a break id holds exactly the view that
      // was null, for example R.id.logoImage when only the logo is missing.
      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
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

      id = R.id.selectText;
      TextView selectText = rootView.findViewById(id);
      if (selectText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; bind called on another root type
      // throws ClassCastException here.
      return new AdapterSelectVrBinding((RelativeLayout) rootView, countText, descText, logoImage,
          nameText, selectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
