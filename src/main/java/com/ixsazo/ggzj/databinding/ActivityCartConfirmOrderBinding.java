/*
 * Wraps the cart order-confirmation screen layout: inflate loads the layout resource and hands the
 * resulting tree to bind, which looks up twenty-three child views by id, one after another, and
 * stores them with the root in final fields. Callers either inflate through this class or pass an
 * already inflated tree to bind, and both routes end in the private constructor, so every public
 * field is set once and never reassigned. A missing view stops the lookup and becomes an exception
 * naming that view's resource, so no binding with a null field is returned.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

/**
 * Each public field points at the view whose id matches the field name (tv_back and tv_title map
 * to tvBack and tvTitle), so callers reach these views without their own findViewById calls.
 */
public final class ActivityCartConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTipText;

  @NonNull
  public final RadioButton aliRB;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout distributionLayout;

  /**
   * Held alongside distributionRadioOne and distributionRadioTwo as separate fields; whether those
   * buttons sit inside this group is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup distributionRadioGroup;

  @NonNull
  public final RadioButton distributionRadioOne;

  @NonNull
  public final RadioButton distributionRadioTwo;

  @NonNull
  public final TextView distributionStyle;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout goodContainerLayout;

  /**
   * Typed as ImageView, so TextView text setters are not available on it whatever its name
   * suggests.
   */
  @NonNull
  public final ImageView modifyAddressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView toPayText;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RadioButton walletRB;

  @NonNull
  public final RadioButton weiXinRB;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null when it is stored.
   */
  private ActivityCartConfirmOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressLayout, @NonNull TextView addressText,
      @NonNull TextView addressTipText, @NonNull RadioButton aliRB, @NonNull ImageView bgImage,
      @NonNull TextView countText, @NonNull LinearLayout distributionLayout,
      @NonNull RadioGroup distributionRadioGroup, @NonNull RadioButton distributionRadioOne,
      @NonNull RadioButton distributionRadioTwo, @NonNull TextView distributionStyle,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout goodContainerLayout,
      @NonNull ImageView modifyAddressText, @NonNull TextView phoneText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView toPayText,
      @NonNull TextView totalPriceText, @NonNull TextView totalTitle, @NonNull TextView tvBack,
      @NonNull TextView tvTitle, @NonNull RadioButton walletRB, @NonNull RadioButton weiXinRB) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.addressTipText = addressTipText;
    this.aliRB = aliRB;
    this.bgImage = bgImage;
    this.countText = countText;
    this.distributionLayout = distributionLayout;
    this.distributionRadioGroup = distributionRadioGroup;
    this.distributionRadioOne = distributionRadioOne;
    this.distributionRadioTwo = distributionRadioTwo;
    this.distributionStyle = distributionStyle;
    this.footerLayout = footerLayout;
    this.goodContainerLayout = goodContainerLayout;
    this.modifyAddressText = modifyAddressText;
    this.phoneText = phoneText;
    this.titleLayout = titleLayout;
    this.toPayText = toPayText;
    this.totalPriceText = totalPriceText;
    this.totalTitle = totalTitle;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.walletRB = walletRB;
    this.weiXinRB = weiXinRB;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityCartConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout parameters are built for it;
    // attaching is deferred here, and the explicit addView below does it when requested.
    View root = inflater.inflate(R.layout.activity_cart_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the same tree goes through bind, so a missing view fails during
    // inflate as well.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout; findViewById searches the root and its
   * descendants, so the views may be nested at any depth. Lookups run in a fixed order and the
   * first null ends them; for example, if both aliRB and phoneText are absent, the exception names
   * only aliRB because it is checked earlier.
   */
  @NonNull
  public static ActivityCartConfirmOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup so that, after a break, it still holds the id whose
    // lookup returned null.
    missingId: {
      id = R.id.addressLayout;
      RelativeLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.addressTipText;
      TextView addressTipText = rootView.findViewById(id);
      if (addressTipText == null) {
        break missingId;
      }

      id = R.id.aliRB;
      RadioButton aliRB = rootView.findViewById(id);
      if (aliRB == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.distributionLayout;
      LinearLayout distributionLayout = rootView.findViewById(id);
      if (distributionLayout == null) {
        break missingId;
      }

      id = R.id.distributionRadioGroup;
      RadioGroup distributionRadioGroup = rootView.findViewById(id);
      if (distributionRadioGroup == null) {
        break missingId;
      }

      id = R.id.distributionRadioOne;
      RadioButton distributionRadioOne = rootView.findViewById(id);
      if (distributionRadioOne == null) {
        break missingId;
      }

      id = R.id.distributionRadioTwo;
      RadioButton distributionRadioTwo = rootView.findViewById(id);
      if (distributionRadioTwo == null) {
        break missingId;
      }

      id = R.id.distributionStyle;
      TextView distributionStyle = rootView.findViewById(id);
      if (distributionStyle == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.goodContainerLayout;
      LinearLayout goodContainerLayout = rootView.findViewById(id);
      if (goodContainerLayout == null) {
        break missingId;
      }

      id = R.id.modifyAddressText;
      ImageView modifyAddressText = rootView.findViewById(id);
      if (modifyAddressText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toPayText;
      TextView toPayText = rootView.findViewById(id);
      if (toPayText == null) {
        break missingId;
      }

      id = R.id.totalPriceText;
      TextView totalPriceText = rootView.findViewById(id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      TextView totalTitle = rootView.findViewById(id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.walletRB;
      RadioButton walletRB = rootView.findViewById(id);
      if (walletRB == null) {
        break missingId;
      }

      id = R.id.weiXinRB;
      RadioButton weiXinRB = rootView.findViewById(id);
      if (weiXinRB == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityCartConfirmOrderBinding((RelativeLayout) rootView, addressLayout, addressText,
          addressTipText, aliRB, bgImage, countText, distributionLayout, distributionRadioGroup,
          distributionRadioOne, distributionRadioTwo, distributionStyle, footerLayout,
          goodContainerLayout, modifyAddressText, phoneText, titleLayout, toPayText, totalPriceText,
          totalTitle, tvBack, tvTitle, walletRB, weiXinRB);
    }
    // Turns the numeric id into its resource name so the message tells which view is missing
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so it signals a missing view; the exception is thrown before
    // any binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
