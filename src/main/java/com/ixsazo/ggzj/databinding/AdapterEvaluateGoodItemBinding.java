/*
 * Binds the three child views of the adapter_evaluate_good_item layout, two TextViews and an
 * ImageView, to final fields behind a RelativeLayout root. inflate builds the views and passes
 * them to bind, which returns an instance only if all three are found and otherwise throws with
 * the missing id's name.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

public final class AdapterEvaluateGoodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView goodNameText;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private AdapterEvaluateGoodItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descText, @NonNull ImageView goodImage, @NonNull TextView goodNameText) {
    this.rootView = rootView;
    this.descText = descText;
    this.goodImage = goodImage;
    this.goodNameText = goodNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEvaluateGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's declared layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEvaluateGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; addView below does that, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_evaluate_good_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEvaluateGoodItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are three lookups in a fixed order; the first one that finds nothing jumps past the
    // return to the exception code.
    missingId: {
      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.goodImage;
      ImageView goodImage = rootView.findViewById(id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.goodNameText;
      TextView goodNameText = rootView.findViewById(id);
      if (goodNameText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new AdapterEvaluateGoodItemBinding((RelativeLayout) rootView, descText, goodImage,
          goodNameText);
    }
    // Example: with descText missing, id is still R.id.descText, so the message names descText,
    // even if goodImage and goodNameText are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
