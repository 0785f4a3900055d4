/*
 * Binds the layout_non_specification layout: a LinearLayout root holding a name label, a CountView
 * and three SpecificationInputView children. The inflate methods create the root detached, attach
 * it to a parent only on request, and hand it to bind. bind fetches the five children by id and
 * throws at the first missing one, so a returned holder always has all five.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.view.CountView;
import com.ixsazo.ggzj.view.specification.SpecificationInputView;

public final class LayoutNonSpecificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountView countView;

  @NonNull
  public final TextView nameText;

  /**
   * unitPriceView, unitView and valueView share the SpecificationInputView type, so only their ids
   * tell them apart. Swapping these ids in the layout would still bind without error.
   */
  @NonNull
  public final SpecificationInputView unitPriceView;

  @NonNull
  public final SpecificationInputView unitView;

  @NonNull
  public final SpecificationInputView valueView;

  private LayoutNonSpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull CountView countView, @NonNull TextView nameText,
      @NonNull SpecificationInputView unitPriceView, @NonNull SpecificationInputView unitView,
      @NonNull SpecificationInputView valueView) {
    this.rootView = rootView;
    this.countView = countView;
    this.nameText = nameText;
    this.unitPriceView = unitPriceView;
    this.unitView = unitView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNonSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_non_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNonSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * rootView must be a LinearLayout containing countView, nameText, unitPriceView, unitView and
   * valueView, at any depth beneath it.
   */
  @NonNull
  public static LayoutNonSpecificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run in declaration order, so the first absent id in that order is the one reported.
      id = R.id.countView;
      CountView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.unitPriceView;
      SpecificationInputView unitPriceView = rootView.findViewById(id);
      if (unitPriceView == null) {
        break missingId;
      }

      id = R.id.unitView;
      SpecificationInputView unitView = rootView.findViewById(id);
      if (unitView == null) {
        break missingId;
      }

      id = R.id.valueView;
      SpecificationInputView valueView = rootView.findViewById(id);
      if (valueView == null) {
        break missingId;
      }

      // Reached only after all five children are found. The cast to LinearLayout fails if the root
      // is of a different class.
      return new LayoutNonSpecificationBinding((LinearLayout) rootView, countView, nameText,
          unitPriceView, unitView, valueView);
    }
    // Converts the failed id to its resource name for the NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
