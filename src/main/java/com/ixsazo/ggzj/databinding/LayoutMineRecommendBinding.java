/*
 * Binds the recommendation panel layout. inflate() builds the tree, and bind() then resolves six
 * TextViews by id in a fixed order. It stops at the first absent view and throws with that view's
 * resource name. Otherwise it builds an immutable holder from the root and all six views, and
 * getRoot() returns the LinearLayout root.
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
import androidx.viewbinding.ViewBindings;

import com.ixsazo.ggzj.R;

/**
 * Holds the views of R.layout.layout_mine_recommend. Every field is non-null after bind() returns.
 */
public final class LayoutMineRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberCenterText;

  @NonNull
  public final TextView openShopText;

  @NonNull
  public final TextView publishMessageText;

  @NonNull
  public final TextView redPacketText;

  @NonNull
  public final TextView toAdText;

  @NonNull
  public final TextView toBePartner;

  /**
   * The constructor is private, so instances come only from bind(), after every view has been
   * found.
   */
  private LayoutMineRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView memberCenterText, @NonNull TextView openShopText,
      @NonNull TextView publishMessageText, @NonNull TextView redPacketText,
      @NonNull TextView toAdText, @NonNull TextView toBePartner) {
    this.rootView = rootView;
    this.memberCenterText = memberCenterText;
    this.openShopText = openShopText;
    this.publishMessageText = publishMessageText;
    this.redPacketText = redPacketText;
    this.toAdText = toAdText;
    this.toBePartner = toBePartner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mine_recommend, parent, false);
    // Attaching is explicit because the inflate call above never attaches; a null parent with
    // attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineRecommendBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    missingId: {
      // Lookups follow field order. With several views absent, only the earliest is reported, so
      // memberCenterText is named before openShopText.
      id = R.id.memberCenterText;
      TextView memberCenterText = ViewBindings.findChildViewById(rootView, id);
      if (memberCenterText == null) {
        break missingId;
      }

      id = R.id.openShopText;
      TextView openShopText = ViewBindings.findChildViewById(rootView, id);
      if (openShopText == null) {
        break missingId;
      }

      id = R.id.publishMessageText;
      TextView publishMessageText = ViewBindings.findChildViewById(rootView, id);
      if (publishMessageText == null) {
        break missingId;
      }

      id = R.id.redPacketText;
      TextView redPacketText = ViewBindings.findChildViewById(rootView, id);
      if (redPacketText == null) {
        break missingId;
      }

      id = R.id.toAdText;
      TextView toAdText = ViewBindings.findChildViewById(rootView, id);
      if (toAdText == null) {
        break missingId;
      }

      id = R.id.toBePartner;
      TextView toBePartner = ViewBindings.findChildViewById(rootView, id);
      if (toBePartner == null) {
        break missingId;
      }

      // All six arguments are TextViews, so swapping two would still compile and quietly put the
      // wrong view in a field. The order must match the constructor.
      return new LayoutMineRecommendBinding((LinearLayout) rootView, memberCenterText, openShopText,
          publishMessageText, redPacketText, toAdText, toBePartner);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
