/*
 * Binds the promotion-price edit popup layout to typed fields. inflate builds
 * R.layout.popup_edit_promotion_price and passes the root to bind. bind finds five children by id
 * and builds the object through the private constructor, so a returned binding holds no null
 * field. The root must be a LinearLayout. A missing child stops binding with an exception naming
 * the first absent id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.view.specification.AmountEditText;

public final class PopupEditPromotionPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final AmountEditText countEdit;

  @NonNull
  public final AmountEditText priceEdit;

  @NonNull
  public final Space space;

  private PopupEditPromotionPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull AmountEditText countEdit, @NonNull AmountEditText priceEdit,
      @NonNull Space space) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.countEdit = countEdit;
    this.priceEdit = priceEdit;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditPromotionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditPromotionPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params. The root is attached by the addView below,
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.popup_edit_promotion_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditPromotionPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each search, so after a break it names the failed view. For example, if
    // countEdit is found but priceEdit is not, the message names priceEdit.
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.countEdit;
      // Both countEdit and priceEdit are cast to AmountEditText. The views with these ids in the
      // layout must be of that type or a subclass.
      AmountEditText countEdit = (AmountEditText) rootView.findViewById(id);
      if (countEdit == null) {
        break missingId;
      }

      id = R.id.priceEdit;
      AmountEditText priceEdit = (AmountEditText) rootView.findViewById(id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned a view. The root cast throws
      // ClassCastException for any root that is not a LinearLayout.
      return new PopupEditPromotionPriceBinding((LinearLayout) rootView, cancelText, confirmText,
          countEdit, priceEdit, space);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
