/*
 * Gives typed access to the views of the view_live_explain_good layout: a LinearLayout root with
 * one image view and three text views. inflate creates the layout and passes it to bind, which
 * finds each view by id in a fixed order. bind either returns a binding holding all four views or
 * throws with the resource name of the first one it could not find. The binding keeps no other
 * state, so one instance per inflated layout is enough.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsazo.ggzj.R;

/**
 * Holds the views of R.layout.view_live_explain_good. Every field is non-null after bind() returns.
 */
public final class ViewLiveExplainGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView explainBuyText;

  @NonNull
  public final ImageView explainImageView;

  @NonNull
  public final TextView explainNameText;

  @NonNull
  public final TextView explainPriceText;

  private ViewLiveExplainGoodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView explainBuyText, @NonNull ImageView explainImageView,
      @NonNull TextView explainNameText, @NonNull TextView explainPriceText) {
    this.rootView = rootView;
    this.explainBuyText = explainBuyText;
    this.explainImageView = explainImageView;
    this.explainNameText = explainNameText;
    this.explainPriceText = explainPriceText;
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
  public static ViewLiveExplainGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveExplainGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the root stays
    // unattached, and it is added just below when asked. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_explain_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveExplainGoodBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    // The lookups run in field order, so if both explainBuyText and explainPriceText are missing,
    // the exception names explainBuyText, and explainPriceText is never looked up.
    missingId: {
      id = R.id.explainBuyText;
      TextView explainBuyText = ViewBindings.findChildViewById(rootView, id);
      if (explainBuyText == null) {
        break missingId;
      }

      id = R.id.explainImageView;
      ImageView explainImageView = ViewBindings.findChildViewById(rootView, id);
      if (explainImageView == null) {
        break missingId;
      }

      id = R.id.explainNameText;
      TextView explainNameText = ViewBindings.findChildViewById(rootView, id);
      if (explainNameText == null) {
        break missingId;
      }

      id = R.id.explainPriceText;
      TextView explainPriceText = ViewBindings.findChildViewById(rootView, id);
      if (explainPriceText == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException after all four lookups pass.
      return new ViewLiveExplainGoodBinding((LinearLayout) rootView, explainBuyText,
          explainImageView, explainNameText, explainPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
