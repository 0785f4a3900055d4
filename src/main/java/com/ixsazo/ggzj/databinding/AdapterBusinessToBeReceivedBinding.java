/*
 * Binds the eleven child views of the adapter_business_to_be_received layout to final, non-null
 * fields behind a RelativeLayout root. inflate creates the view hierarchy and always finishes by
 * calling bind, and bind can also be called alone on an existing view. bind checks the ids one
 * after another, so a binding is only returned once all eleven views are found; otherwise it
 * throws, naming the first id that was absent. The set and order of fields differ from the
 * to-be-pay binding, for example balanceTipText, logisticsText and updateDeliverText appear only
 * here, so the two classes are not interchangeable.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

/**
 * getRoot narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
 * methods without a cast.
 */
public final class AdapterBusinessToBeReceivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceTipText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView logisticsText;

  @NonNull
  public final TextView needPayText;

  @NonNull
  public final TextView orderSnText;

  @NonNull
  public final TextView priceInfoText;

  /**
   * A nested list whose adapter and layout manager must be attached by the caller; bind only
   * locates it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView updateDeliverText;

  /**
   * All arguments must already be non-null; only bind calls this constructor, after checking each
   * view.
   */
  private AdapterBusinessToBeReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceTipText, @NonNull TextView contactText,
      @NonNull TextView createTimeText, @NonNull TextView logisticsText,
      @NonNull TextView needPayText, @NonNull TextView orderSnText,
      @NonNull TextView priceInfoText, @NonNull RecyclerView recyclerView, @NonNull Space space,
      @NonNull TextView tipText, @NonNull TextView updateDeliverText) {
    this.rootView = rootView;
    this.balanceTipText = balanceTipText;
    this.contactText = contactText;
    this.createTimeText = createTimeText;
    this.logisticsText = logisticsText;
    this.needPayText = needPayText;
    this.orderSnText = orderSnText;
    this.priceInfoText = priceInfoText;
    this.recyclerView = recyclerView;
    this.space = space;
    this.tipText = tipText;
    this.updateDeliverText = updateDeliverText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBusinessToBeReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenient outside a container, but the root gets no parent-derived layout params, so the
    // width and height declared on the root element are not applied as written.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBusinessToBeReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built for that container
    // type; adding the view happens separately below, only when requested.
    View root = inflater.inflate(R.layout.adapter_business_to_be_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBusinessToBeReceivedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findViewById searches the root and all its descendants, so a view nested deep in the layout
    // is still found. The checks run in the order written, so if several views are absent, only
    // the first of them is reported.
    missingId: {
      id = R.id.balanceTipText;
      TextView balanceTipText = rootView.findViewById(id);
      if (balanceTipText == null) {
        break missingId;
      }

      id = R.id.contactText;
      TextView contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.createTimeText;
      TextView createTimeText = rootView.findViewById(id);
      if (createTimeText == null) {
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

      id = R.id.orderSnText;
      TextView orderSnText = rootView.findViewById(id);
      if (orderSnText == null) {
        break missingId;
      }

      id = R.id.priceInfoText;
      TextView priceInfoText = rootView.findViewById(id);
      if (priceInfoText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.updateDeliverText;
      TextView updateDeliverText = rootView.findViewById(id);
      if (updateDeliverText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast still throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new AdapterBusinessToBeReceivedBinding((RelativeLayout) rootView, balanceTipText,
          contactText, createTimeText, logisticsText, needPayText, orderSnText, priceInfoText,
          recyclerView, space, tipText, updateDeliverText);
    }
    // Example: if balanceTipText is absent, the very first check breaks out with id equal to
    // R.id.balanceTipText, and none of the later ids are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
