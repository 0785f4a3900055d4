/*
 * Binds the views of the activity_evaluate_good_v2 layout to typed fields: a check box, an
 * EditText, two RecyclerViews, several LinearLayouts and four nested bindings. inflate builds the
 * tree and hands its root to bind. bind finds each id under that root, wraps the three rating
 * subtrees in LayoutEvaluateRatingBinding and the title subtree in LayoutTitleWhiteBinding, and
 * only then calls the private constructor. A lookup that returns null ends binding with a
 * NullPointerException naming the id, so the constructor never gets an unchecked view.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class ActivityEvaluateGoodV2Binding implements ViewBinding {
  /**
   * Root of the bound tree, cast to LinearLayout by bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox anonymousCheckBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final RecyclerView goodRV;

  /**
   * goodRatingLayout, logisticsRatingLayout and serviceRatingLayout share the
   * LayoutEvaluateRatingBinding type, but each is built from a different view found under its own
   * id, so they are three independent objects.
   */
  @NonNull
  public final LayoutEvaluateRatingBinding goodRatingLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final RecyclerView imageRV;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LayoutEvaluateRatingBinding logisticsRatingLayout;

  @NonNull
  public final LayoutEvaluateRatingBinding serviceRatingLayout;

  /**
   * Here titleLayout is a nested LayoutTitleWhiteBinding, while ActivityFillInOrderBinding has a
   * plain RelativeLayout field of the same name.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  /**
   * Private; only bind calls it, after every view it passes has been found.
   */
  private ActivityEvaluateGoodV2Binding(@NonNull LinearLayout rootView,
      @NonNull CheckBox anonymousCheckBox, @NonNull LinearLayout container,
      @NonNull EditText contentEdit, @NonNull RecyclerView goodRV,
      @NonNull LayoutEvaluateRatingBinding goodRatingLayout, @NonNull LinearLayout imageLayout,
      @NonNull RecyclerView imageRV, @NonNull LinearLayout layout,
      @NonNull LayoutEvaluateRatingBinding logisticsRatingLayout,
      @NonNull LayoutEvaluateRatingBinding serviceRatingLayout,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.anonymousCheckBox = anonymousCheckBox;
    this.container = container;
    this.contentEdit = contentEdit;
    this.goodRV = goodRV;
    this.goodRatingLayout = goodRatingLayout;
    this.imageLayout = imageLayout;
    this.imageRV = imageRV;
    this.layout = layout;
    this.logisticsRatingLayout = logisticsRatingLayout;
    this.serviceRatingLayout = serviceRatingLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateGoodV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateGoodV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that this call returns the layout root rather than parent; the
    // optional addView below attaches it while keeping that return value.
    View root = inflater.inflate(R.layout.activity_evaluate_good_v2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order and reports the first one absent; e.g. if both imageRV and
   * titleLayout are missing, the exception names imageRV, which is checked earlier.
   */
  @NonNull
  public static ActivityEvaluateGoodV2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.anonymousCheckBox;
      CheckBox anonymousCheckBox = rootView.findViewById(id);
      if (anonymousCheckBox == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.goodRV;
      RecyclerView goodRV = rootView.findViewById(id);
      if (goodRV == null) {
        break missingId;
      }

      // For the three rating views and the title view, the found View goes to a nested binding's
      // bind right after its null check, so a nested bind is only ever given a view that exists.
      id = R.id.goodRatingLayout;
      View goodRatingLayout = rootView.findViewById(id);
      if (goodRatingLayout == null) {
        break missingId;
      }
      LayoutEvaluateRatingBinding binding_goodRatingLayout = LayoutEvaluateRatingBinding.bind(goodRatingLayout);

      id = R.id.imageLayout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageRV;
      RecyclerView imageRV = rootView.findViewById(id);
      if (imageRV == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.logisticsRatingLayout;
      View logisticsRatingLayout = rootView.findViewById(id);
      if (logisticsRatingLayout == null) {
        break missingId;
      }
      LayoutEvaluateRatingBinding binding_logisticsRatingLayout = LayoutEvaluateRatingBinding.bind(logisticsRatingLayout);

      id = R.id.serviceRatingLayout;
      View serviceRatingLayout = rootView.findViewById(id);
      if (serviceRatingLayout == null) {
        break missingId;
      }
      LayoutEvaluateRatingBinding binding_serviceRatingLayout = LayoutEvaluateRatingBinding.bind(serviceRatingLayout);

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // All eleven lookups passed; the cast requires the layout's root to be a LinearLayout, or it
      // throws ClassCastException.
      return new ActivityEvaluateGoodV2Binding((LinearLayout) rootView, anonymousCheckBox,
          container, contentEdit, goodRV, binding_goodRatingLayout, imageLayout, imageRV, layout,
          binding_logisticsRatingLayout, binding_serviceRatingLayout, binding_titleLayout);
    }
    // id keeps the value of the lookup that failed, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
