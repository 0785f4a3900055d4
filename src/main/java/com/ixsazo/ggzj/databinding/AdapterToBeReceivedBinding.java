/*
 * Binds the adapter_to_be_received layout: a RelativeLayout root holding ten TextViews, a shop
 * ImageView, a nested RecyclerView and a Space, each kept in a public final field. inflate creates
 * the tree from the layout resource and passes the root to bind, which finds the thirteen views by
 * id one after another and constructs the binding only after all are found. A single missing view
 * aborts the whole bind with a NullPointerException that names it, so no caller ever receives a
 * binding with a null field.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class AdapterToBeReceivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView logisticsText;

  @NonNull
  public final TextView needPayText;

  @NonNull
  public final TextView orderStateText;

  @NonNull
  public final TextView priceInfoText;

  /**
   * bind only finds this nested list by id; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refundText;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopNameText;

  /**
   * Held as a required field like the others, so removing this Space from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tipText;

  private AdapterToBeReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceText, @NonNull TextView confirmText, @NonNull TextView contactText,
      @NonNull TextView logisticsText, @NonNull TextView needPayText,
      @NonNull TextView orderStateText, @NonNull TextView priceInfoText,
      @NonNull RecyclerView recyclerView, @NonNull TextView refundText,
      @NonNull ImageView shopImage, @NonNull TextView shopNameText, @NonNull Space space,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.confirmText = confirmText;
    this.contactText = contactText;
    this.logisticsText = logisticsText;
    this.needPayText = needPayText;
    this.orderStateText = orderStateText;
    this.priceInfoText = priceInfoText;
    this.recyclerView = recyclerView;
    this.refundText = refundText;
    this.shopImage = shopImage;
    this.shopNameText = shopNameText;
    this.space = space;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterToBeReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-built layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterToBeReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here; with attachToParent true the root is added afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_to_be_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterToBeReceivedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The thirteen lookups run in alphabetical field order and the first null one ends the
      // block; with confirmText and space both missing, the exception reports confirmText.
      id = R.id.balanceText;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.contactText;
      TextView contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.logisticsText;
      TextView logisticsText = rootView.findViewById(id);
      if (logisticsText == null) {
        break missingId;
      }

      id = R.id.needPayText;
      TextView needPayText = rootView.findViewById(id);
      if (needPayText == null) {
        break missingId;
      }

      id = R.id.orderStateText;
      TextView orderStateText = rootView.findViewById(id);
      if (orderStateText == null) {
        break missingId;
      }

      id = R.id.priceInfoText;
      TextView priceInfoText = rootView.findViewById(id);
      if (priceInfoText == null) {
        break missingId;
      }

      // The null test does not catch a wrong type: if this id names a view that is not a
      // RecyclerView, the assignment throws ClassCastException.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refundText;
      TextView refundText = rootView.findViewById(id);
      if (refundText == null) {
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

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast requires the root element to be a
      // RelativeLayout.
      return new AdapterToBeReceivedBinding((RelativeLayout) rootView, balanceText, confirmText,
          contactText, logisticsText, needPayText, orderStateText, priceInfoText, recyclerView,
          refundText, shopImage, shopNameText, space, tipText);
    }
    // Translates the int id into its package:type/entry resource name, for example
    // package:id/space, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
