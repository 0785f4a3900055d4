/*
 * Binds the rating row layout, a RatingBar with a title TextView. inflate() builds the view tree
 * from the layout resource and passes its root to bind(), which finds both children by id and
 * keeps them with the root in an immutable holder. Layouts that include this one call bind()
 * directly on the included root.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsazo.ggzj.R;

/**
 * Holds the views of R.layout.layout_evaluate_rating. Every field is non-null after bind() returns.
 */
public final class LayoutEvaluateRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView titleText;

  private LayoutEvaluateRatingBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvaluateRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvaluateRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater uses it only for the root's
    // layout parameters. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_evaluate_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvaluateRatingBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    missingId: {
      id = R.id.ratingBar;
      // Lookups run in field order, so if both views are absent the message names ratingBar.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutEvaluateRatingBinding((LinearLayout) rootView, ratingBar, titleText);
    }
    // This is reached only through a break, so id names the failed lookup, for example
    // R.id.titleText when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
