/*
 * Binds the view_second_spec_item layout, a LinearLayout root with eleven required children: a
 * content LinearLayout, four ImageViews and six TextViews. The two inflate overloads build the
 * hierarchy and pass it to bind. bind resolves every child in a fixed order and stops at the first
 * gap. The binding itself holds only the final references set once in the constructor.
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

import com.ixsazo.ggzj.R;

public final class ViewSecondSpecItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as ImageView, like editText and shrinkText, so text setters do not apply to it despite
   * the name.
   */
  @NonNull
  public final ImageView deleteText;

  @NonNull
  public final TextView depositText;

  @NonNull
  public final ImageView editText;

  @NonNull
  public final TextView formulaText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView shrinkText;

  @NonNull
  public final ImageView specImageView;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  private ViewSecondSpecItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView deleteText,
      @NonNull TextView depositText, @NonNull ImageView editText, @NonNull TextView formulaText,
      @NonNull TextView priceText, @NonNull ImageView shrinkText,
      @NonNull ImageView specImageView, @NonNull TextView stockText, @NonNull TextView titleText,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deleteText = deleteText;
    this.depositText = depositText;
    this.editText = editText;
    this.formulaText = formulaText;
    this.priceText = priceText;
    this.shrinkText = shrinkText;
    this.specImageView = specImageView;
    this.stockText = stockText;
    this.titleText = titleText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecondSpecItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive the root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecondSpecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that once, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_second_spec_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecondSpecItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor's parameters, and each sets id first, so a
    // break leaves id on the missing child. For example, if stockText is absent, eight lookups
    // succeed, the ninth breaks, and the exception names the resource of stockText. A child found
    // with the wrong type, such as a TextView under R.id.editText, throws ClassCastException at
    // its cast instead.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deleteText;
      ImageView deleteText = (ImageView) rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.depositText;
      TextView depositText = (TextView) rootView.findViewById(id);
      if (depositText == null) {
        break missingId;
      }

      id = R.id.editText;
      ImageView editText = (ImageView) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.formulaText;
      TextView formulaText = (TextView) rootView.findViewById(id);
      if (formulaText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.shrinkText;
      ImageView shrinkText = (ImageView) rootView.findViewById(id);
      if (shrinkText == null) {
        break missingId;
      }

      id = R.id.specImageView;
      ImageView specImageView = (ImageView) rootView.findViewById(id);
      if (specImageView == null) {
        break missingId;
      }

      id = R.id.stockText;
      TextView stockText = (TextView) rootView.findViewById(id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = (TextView) rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups find their views. The root must be a LinearLayout,
      // or this cast throws.
      return new ViewSecondSpecItemBinding((LinearLayout) rootView, contentLayout, deleteText,
          depositText, editText, formulaText, priceText, shrinkText, specImageView, stockText,
          titleText, unitText);
    }
    // The name is resolved through the resources of the root view, so the message holds the full
    // resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
