/*
 * Binds the order-detail screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_business_order_detail and hands it to bind. bind looks up 33 child views by ID
 * and passes them, with the root, to the private constructor. bind can also be called on a tree
 * that was inflated elsewhere. The resulting object holds only final references, so later changes
 * to the tree never change which views it points to. If any ID is missing, binding stops with a
 * NullPointerException that names the view, and no binding is returned.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class ActivityBusinessOrderDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind fills it by casting the view it was given, so
   * the field's type fixes what the layout's root element must be.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actualPayText;

  @NonNull
  public final ImageView addressImage;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressText;

  /**
   * Typed as the third-party RoundedImageView, so the layout must use that class at this ID. A
   * plain ImageView there would fail in bind when the lookup result is assigned.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView buyPhoneText;

  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView deliveredTimeText;

  @NonNull
  public final LinearLayout distributionModeLayout;

  @NonNull
  public final TextView distributionMoneyText;

  @NonNull
  public final ImageView freightImage;

  @NonNull
  public final RelativeLayout goodLayout;

  @NonNull
  public final TextView nameText;

  /**
   * The only editable view in this binding; every other text holder is a plain TextView.
   */
  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final TextView orderSnText;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView phoneText;

  /**
   * Bound as a bare RecyclerView: nothing here sets an adapter or layout manager, so the caller
   * has to attach them before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView signContentText;

  @NonNull
  public final RelativeLayout signForLayout;

  @NonNull
  public final TextView signTimeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView transactionTimeText;

  /**
   * Field names drop the underscores of their IDs: this one is bound from R.id.tv_back, and
   * tvTitle from R.id.tv_title.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; the arguments are
   * stored without any checks of their own.
   */
  private ActivityBusinessOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actualPayText, @NonNull ImageView addressImage,
      @NonNull RelativeLayout addressLayout, @NonNull TextView addressText,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView bgImage,
      @NonNull TextView buyPhoneText, @NonNull TextView callText,
      @NonNull TextView companyNameText, @NonNull TextView copyText,
      @NonNull TextView createTimeText, @NonNull TextView deliveredTimeText,
      @NonNull LinearLayout distributionModeLayout, @NonNull TextView distributionMoneyText,
      @NonNull ImageView freightImage, @NonNull RelativeLayout goodLayout, @NonNull TextView nameText,
      @NonNull EditText noteEdit, @NonNull LinearLayout noteLayout, @NonNull TextView orderSnText,
      @NonNull TextView payTimeText, @NonNull TextView phoneText, @NonNull RecyclerView recyclerView,
      @NonNull ImageView shopImage, @NonNull TextView shopNameText,
      @NonNull TextView signContentText, @NonNull RelativeLayout signForLayout,
      @NonNull TextView signTimeText, @NonNull TextView tipText, @NonNull RelativeLayout titleLayout,
      @NonNull TextView transactionTimeText, @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    // Only references are stored, so the binding and the view tree share the same view objects,
    // and anything done through a field acts on the live views in the tree.
    this.rootView = rootView;
    this.actualPayText = actualPayText;
    this.addressImage = addressImage;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.avatarImage = avatarImage;
    this.bgImage = bgImage;
    this.buyPhoneText = buyPhoneText;
    this.callText = callText;
    this.companyNameText = companyNameText;
    this.copyText = copyText;
    this.createTimeText = createTimeText;
    this.deliveredTimeText = deliveredTimeText;
    this.distributionModeLayout = distributionModeLayout;
    this.distributionMoneyText = distributionMoneyText;
    this.freightImage = freightImage;
    this.goodLayout = goodLayout;
    this.nameText = nameText;
    this.noteEdit = noteEdit;
    this.noteLayout = noteLayout;
    this.orderSnText = orderSnText;
    this.payTimeText = payTimeText;
    this.phoneText = phoneText;
    this.recyclerView = recyclerView;
    this.shopImage = shopImage;
    this.shopNameText = shopNameText;
    this.signContentText = signContentText;
    this.signForLayout = signForLayout;
    this.signTimeText = signTimeText;
    this.tipText = tipText;
    this.titleLayout = titleLayout;
    this.transactionTimeText = transactionTimeText;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the layout class without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for, so the root's
   * layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityBusinessOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving a parent lets the inflater build layout parameters of the parent's type for the root.
   * attachToParent true requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityBusinessOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that inflate returns the layout's own root rather
    // than the parent; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_business_order_detail, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so it stays in the parent even if bind then throws for
      // a missing ID.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, since findViewById searches rootView and its descendants. A view that
   * is present but of a different class from its field fails with a ClassCastException at its
   * assignment, not with the missing-view error.
   */
  @NonNull
  public static ActivityBusinessOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // A break skips the return at the end of this block and falls through to the code after it,
    // which builds the error from id, replacing a chain of nested ifs.
    missingId: {
      // Lookups run in field order. If several views are missing, only the first one checked is
      // reported; for example, if actualPayText and tipText are both absent, the message names
      // actualPayText.
      id = R.id.actualPayText;
      TextView actualPayText = rootView.findViewById(id);
      if (actualPayText == null) {
        break missingId;
      }

      id = R.id.addressImage;
      ImageView addressImage = rootView.findViewById(id);
      if (addressImage == null) {
        break missingId;
      }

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

      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.buyPhoneText;
      TextView buyPhoneText = rootView.findViewById(id);
      if (buyPhoneText == null) {
        break missingId;
      }

      id = R.id.callText;
      TextView callText = rootView.findViewById(id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = rootView.findViewById(id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.copyText;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.createTimeText;
      TextView createTimeText = rootView.findViewById(id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.deliveredTimeText;
      TextView deliveredTimeText = rootView.findViewById(id);
      if (deliveredTimeText == null) {
        break missingId;
      }

      id = R.id.distributionModeLayout;
      LinearLayout distributionModeLayout = rootView.findViewById(id);
      if (distributionModeLayout == null) {
        break missingId;
      }

      id = R.id.distributionMoneyText;
      TextView distributionMoneyText = rootView.findViewById(id);
      if (distributionMoneyText == null) {
        break missingId;
      }

      id = R.id.freightImage;
      ImageView freightImage = rootView.findViewById(id);
      if (freightImage == null) {
        break missingId;
      }

      id = R.id.goodLayout;
      RelativeLayout goodLayout = rootView.findViewById(id);
      if (goodLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.noteEdit;
      EditText noteEdit = rootView.findViewById(id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      LinearLayout noteLayout = rootView.findViewById(id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.orderSnText;
      TextView orderSnText = rootView.findViewById(id);
      if (orderSnText == null) {
        break missingId;
      }

      id = R.id.payTimeText;
      TextView payTimeText = rootView.findViewById(id);
      if (payTimeText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shopImage;
      ImageView shopImage = rootView.findViewById(id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shopNameText;
      TextView shopNameText = rootView.findViewById(id);
      if (shopNameText == null) {
        break missingId;
      }

      id = R.id.signContentText;
      TextView signContentText = rootView.findViewById(id);
      if (signContentText == null) {
        break missingId;
      }

      id = R.id.signForLayout;
      RelativeLayout signForLayout = rootView.findViewById(id);
      if (signForLayout == null) {
        break missingId;
      }

      id = R.id.signTimeText;
      TextView signTimeText = rootView.findViewById(id);
      if (signTimeText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.transactionTimeText;
      TextView transactionTimeText = rootView.findViewById(id);
      if (transactionTimeText == null) {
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

      // This cast succeeds only if the given root is a RelativeLayout. A layout with any other
      // root type makes bind fail with a ClassCastException, after all the child lookups have
      // already passed.
      return new ActivityBusinessOrderDetailBinding((RelativeLayout) rootView, actualPayText,
          addressImage, addressLayout, addressText, avatarImage, bgImage, buyPhoneText,
          callText, companyNameText, copyText, createTimeText, deliveredTimeText,
          distributionModeLayout, distributionMoneyText, freightImage, goodLayout, nameText,
          noteEdit, noteLayout, orderSnText, payTimeText, phoneText, recyclerView, shopImage,
          shopNameText, signContentText, signForLayout, signTimeText, tipText, titleLayout,
          transactionTimeText, tvBack, tvTitle);
    }
    // Reached only through a break, with id still holding the lookup that returned null. The
    // resource name, for example "com.ixsazo.ggzj:id/noteEdit", makes the message name the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it, and a caller that wants
    // to recover must catch NullPointerException explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
