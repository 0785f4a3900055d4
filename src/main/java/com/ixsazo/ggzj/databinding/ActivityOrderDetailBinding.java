/*
 * Gives typed access to the order-detail layout: its address, shop, note, sign-for, time and
 * payment views, plus a RecyclerView. The inflate overloads create R.layout.activity_order_detail
 * and pass the root to bind. Bind resolves twenty-nine IDs in a fixed order and calls the private
 * constructor only when every one is found. The root is a RelativeLayout. The title bar is held as
 * a plain RelativeLayout, with tvBack and tvTitle bound as separate fields, rather than as a
 * nested binding.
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

/**
 * Instances exist only through bind, so each of the twenty-nine public fields is non-null once one
 * is returned.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root it receives to that class before
   * construction.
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

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView deliverCompanyText;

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
   * Only the view itself is bound; this class sets no adapter or layout manager on it, so the
   * caller must supply them before it shows items.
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

  /**
   * A plain RelativeLayout here, looked up like any other view; bind does not bind the views
   * inside it.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView transactionTimeText;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so the only caller is bind, which passes arguments in the same order as the fields;
   * the body just stores each one.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actualPayText, @NonNull ImageView addressImage,
      @NonNull RelativeLayout addressLayout, @NonNull TextView addressText, @NonNull ImageView bgImage,
      @NonNull TextView copyText, @NonNull TextView createTimeText,
      @NonNull TextView deliverCompanyText, @NonNull TextView deliveredTimeText,
      @NonNull LinearLayout distributionModeLayout, @NonNull TextView distributionMoneyText,
      @NonNull ImageView freightImage, @NonNull RelativeLayout goodLayout,
      @NonNull EditText noteEdit, @NonNull LinearLayout noteLayout, @NonNull TextView orderSnText,
      @NonNull TextView payTimeText, @NonNull TextView phoneText, @NonNull RecyclerView recyclerView,
      @NonNull ImageView shopImage, @NonNull TextView shopNameText,
      @NonNull TextView signContentText, @NonNull RelativeLayout signForLayout,
      @NonNull TextView signTimeText, @NonNull TextView tipText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView transactionTimeText,
      @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actualPayText = actualPayText;
    this.addressImage = addressImage;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.bgImage = bgImage;
    this.copyText = copyText;
    this.createTimeText = createTimeText;
    this.deliverCompanyText = deliverCompanyText;
    this.deliveredTimeText = deliveredTimeText;
    this.distributionModeLayout = distributionModeLayout;
    this.distributionMoneyText = distributionMoneyText;
    this.freightImage = freightImage;
    this.goodLayout = goodLayout;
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
   * Overrides the ViewBinding return type with RelativeLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no container layout parameters and stays unattached until the
   * caller places it.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs; a
    // true value would return parent instead.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Calling addView on parent requires it to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated root holding these IDs, but the root itself must be a
   * RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the first absent view.
    // For example, if the first six views exist but createTimeText does not, id is
    // R.id.createTimeText and the remaining twenty-two IDs are never searched. A view whose class
    // does not match its local variable throws ClassCastException at the assignment rather than
    // breaking here.
    missingId: {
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

      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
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

      id = R.id.deliverCompanyText;
      TextView deliverCompanyText = rootView.findViewById(id);
      if (deliverCompanyText == null) {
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

      // The RecyclerView type comes from androidx; a view under this ID that is not a RecyclerView
      // fails with ClassCastException, not with the missing-ID message.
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

      // Unlike a nested binding, this succeeds as soon as a RelativeLayout exists under
      // R.id.titleLayout, whatever views it contains.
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

      // The resource IDs use underscores (tv_back, tv_title), while the fields use the camel-case
      // form.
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

      // The cast ties this binding to a layout whose outermost view is a RelativeLayout; all
      // twenty-nine views are known non-null at this point.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, actualPayText, addressImage,
          addressLayout, addressText, bgImage, copyText, createTimeText, deliverCompanyText,
          deliveredTimeText, distributionModeLayout, distributionMoneyText, freightImage, goodLayout,
          noteEdit, noteLayout, orderSnText, payTimeText, phoneText, recyclerView, shopImage,
          shopNameText, signContentText, signForLayout, signTimeText, tipText, titleLayout,
          transactionTimeText, tvBack, tvTitle);
    }
    // Resolves the failing ID to its package:type/entry name, e.g.
    // com.ixsazo.ggzj:id/createTimeText, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a partial binding, means callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
