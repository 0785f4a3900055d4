/*
 * Holds typed references to the views of the location-picking layout: a map, a relocate button, a
 * search row, a result list and an included title bar. The inflate overloads load the layout and
 * pass the tree to bind. bind checks each required id in a fixed order and throws on the first one
 * it cannot find. The root RelativeLayout doubles as the latLngContainter field, so getRoot and
 * that field return the same object.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.ixsazo.ggzj.R;

public final class ActivitySelectLatLngBinding implements ViewBinding {
  /**
   * A RelativeLayout here, unlike a LinearLayout root, so bind casts the tree to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageButton ibRelocate;

  /**
   * Always the same object as rootView; bind fills both from one cast of the root rather than from
   * a lookup by id.
   */
  @NonNull
  public final RelativeLayout latLngContainter;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Typed as a plain View, so any view class with this id is accepted with no cast.
   */
  @NonNull
  public final View targetImage;

  /**
   * Nested binding over the included title view, made with LayoutTitleMainColorBinding.
   */
  @NonNull
  public final LayoutTitleMainColorBinding titleLayout;

  @NonNull
  public final TextView tvWorkplace;

  @NonNull
  public final LinearLayout workPlaceLayout;

  private ActivitySelectLatLngBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView centerImage, @NonNull ImageButton ibRelocate,
      @NonNull RelativeLayout latLngContainter, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchLayout,
      @NonNull View targetImage, @NonNull LayoutTitleMainColorBinding titleLayout,
      @NonNull TextView tvWorkplace, @NonNull LinearLayout workPlaceLayout) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.ibRelocate = ibRelocate;
    this.latLngContainter = latLngContainter;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.targetImage = targetImage;
    this.titleLayout = titleLayout;
    this.tvWorkplace = tvWorkplace;
    this.workPlaceLayout = workPlaceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLatLngBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and its layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLatLngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by the addView call below, which fails if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_lat__lng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLatLngBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the first absent view in
    // this order.
    missingId: {
      id = R.id.centerImage;
      ImageView centerImage = (ImageView) rootView.findViewById(id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.ib_relocate;
      ImageButton ibRelocate = (ImageButton) rootView.findViewById(id);
      if (ibRelocate == null) {
        break missingId;
      }

      // The root view itself is the lat/lng container.
      RelativeLayout latLngContainter = (RelativeLayout) rootView;

      // The root cast just above runs without a null check and with no id set for it. A root that
      // is not a RelativeLayout throws ClassCastException there, before the map is ever looked
      // for.
      id = R.id.mapView;
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.targetImage;
      View targetImage = rootView.findViewById(id);
      if (targetImage == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleMainColorBinding binding_titleLayout = LayoutTitleMainColorBinding.bind(titleLayout);

      id = R.id.tv_workplace;
      TextView tvWorkplace = (TextView) rootView.findViewById(id);
      if (tvWorkplace == null) {
        break missingId;
      }

      id = R.id.workPlaceLayout;
      LinearLayout workPlaceLayout = (LinearLayout) rootView.findViewById(id);
      if (workPlaceLayout == null) {
        break missingId;
      }

      // latLngContainter is passed twice, as the root and as the container field, so both end up
      // referring to one view. Reached only when all eight lookups succeed.
      return new ActivitySelectLatLngBinding(latLngContainter, centerImage, ibRelocate,
          latLngContainter, mapView, recyclerView, searchLayout, targetImage, binding_titleLayout,
          tvWorkplace, workPlaceLayout);
    }
    // If only mapView is absent, id is R.id.mapView at the break, and the message ends in
    // package:id/mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
