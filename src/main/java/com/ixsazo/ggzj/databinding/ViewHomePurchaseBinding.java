/*
 * Gives typed access to the views of the view_home_purchase layout: a LinearLayout root holding
 * two text views and a RecyclerView. inflate builds the layout and passes it to bind, which looks
 * each view up once by id, so callers reach them as fields. bind either returns a binding with
 * every view found or throws with the first id it could not find.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsazo.ggzj.R;

/**
 * Holds the views of R.layout.view_home_purchase. Every field is non-null after bind() returns.
 */
public final class ViewHomePurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seasonText;

  private ViewHomePurchaseBinding(@NonNull LinearLayout rootView, @NonNull TextView moreText,
      @NonNull RecyclerView recyclerView, @NonNull TextView seasonText) {
    this.rootView = rootView;
    this.moreText = moreText;
    this.recyclerView = recyclerView;
    this.seasonText = seasonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ViewHomePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the root stays
    // unattached, and the root is added just below when asked. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePurchaseBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    missingId: {
      id = R.id.moreText;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seasonText;
      TextView seasonText = ViewBindings.findChildViewById(rootView, id);
      if (seasonText == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; binding any other view type
      // throws ClassCastException after all three lookups pass.
      return new ViewHomePurchaseBinding((LinearLayout) rootView, moreText, recyclerView,
          seasonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
