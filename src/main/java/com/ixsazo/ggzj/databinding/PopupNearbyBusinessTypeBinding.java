/*
 * Binds the popup_nearby_business_type layout: it resolves its root LinearLayout, a plain View, a
 * RecyclerView and a Button into final fields. Both inflate paths hand the root to bind, which
 * returns a binding only when all three children are found.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

/**
 * Instances are created only by bind through the private constructor.
 */
public final class PopupNearbyBusinessTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button submitButton;

  private PopupNearbyBusinessTypeBinding(@NonNull LinearLayout rootView, @NonNull View closeImage,
      @NonNull RecyclerView recyclerView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNearbyBusinessTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNearbyBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout root for bind. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.popup_nearby_business_type, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNearbyBusinessTypeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups run closeImage, then recyclerView, then submitButton. If recyclerView is absent,
    // for example, the break leaves id at R.id.recyclerView and submitButton is never searched.
    missingId: {
      id = R.id.closeImage;
      View closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new PopupNearbyBusinessTypeBinding((LinearLayout) rootView, closeImage, recyclerView,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
