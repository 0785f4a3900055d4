/*
 * Holds typed references to the ten child views of the adapter_business_to_be_pay layout, whose
 * root must be a RelativeLayout. An instance comes from inflate, which inflates the layout and
 * passes the root to bind, or from calling bind directly on a view that already contains that
 * layout. bind looks up each id in a fixed order and either returns a binding with every field
 * filled or throws. As a result, every public field of a returned instance is non-null, and
 * because the fields are final, none of them changes afterwards.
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
 * Implementing ViewBinding lets generic holder or fragment code reach the root through getRoot
 * without knowing this concrete class.
 */
public final class AdapterBusinessToBePayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView modifyPriceText;

  @NonNull
  public final TextView needPayText;

  @NonNull
  public final TextView orderSnText;

  @NonNull
  public final TextView priceInfoText;

  /**
   * This is a nested list inside the layout; no adapter or layout manager is set on it here, so
   * the caller has to supply both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tipText;

  /**
   * The constructor is private, so bind is the only way to create an instance, and that keeps the
   * non-null guarantee on every field.
   */
  private AdapterBusinessToBePayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactText, @NonNull TextView createTimeText,
      @NonNull TextView detailText, @NonNull TextView modifyPriceText,
      @NonNull TextView needPayText, @NonNull TextView orderSnText,
      @NonNull TextView priceInfoText, @NonNull RecyclerView recyclerView, @NonNull Space space,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.contactText = contactText;
    this.createTimeText = createTimeText;
    this.detailText = detailText;
    this.modifyPriceText = modifyPriceText;
    this.needPayText = needPayText;
    this.orderSnText = orderSnText;
    this.priceInfoText = priceInfoText;
    this.recyclerView = recyclerView;
    this.space = space;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBusinessToBePayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_* attributes on the root element are not resolved against any
    // container; the three-argument form lets a parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBusinessToBePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false and attaches by hand below, so the parent only
    // serves to build layout params; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_business_to_be_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBusinessToBePayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.detailText;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.modifyPriceText;
      TextView modifyPriceText = rootView.findViewById(id);
      if (modifyPriceText == null) {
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

      // The cast assumes the inflated root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new AdapterBusinessToBePayBinding((RelativeLayout) rootView, contactText,
          createTimeText, detailText, modifyPriceText, needPayText, orderSnText, priceInfoText,
          recyclerView, space, tipText);
    }
    // getResourceName turns the id into the full "package:id/name" form. For example, if
    // contactText and createTimeText are found but detailText is not, id still holds
    // R.id.detailText, and the message ends in ":id/detailText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
