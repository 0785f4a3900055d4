/*
 * Inflates R.layout.activity_exhibition_add_good and keeps typed references to four EditTexts,
 * three RecyclerViews, two TextViews, an ImageView, a Button and the included white title bar.
 * Both inflate overloads delegate to bind. bind checks the twelve required children in
 * alphabetical id order, converts titleLayout into a LayoutTitleWhiteBinding and then calls the
 * private constructor. A missing child stops bind with a NullPointerException whose message
 * carries that id's resource name, so no binding with null fields is returned.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsazo.ggzj.R;

/**
 * Holds the views of R.layout.activity_exhibition_add_good. Every field is non-null after bind() returns.
 */
public final class ActivityExhibitionAddGoodBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as the LinearLayout that bind cast the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText afterSaleDetailEdit;

  /**
   * bannerImageRV, detailImageRV and mainImageRV share the RecyclerView type, so swapping them
   * compiles; only the field names tell them apart.
   */
  @NonNull
  public final RecyclerView bannerImageRV;

  @NonNull
  public final RecyclerView detailImageRV;

  @NonNull
  public final TextView exhibitorText;

  @NonNull
  public final EditText goodDescEdit;

  @NonNull
  public final EditText goodNameEdit;

  @NonNull
  public final RecyclerView mainImageRV;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView tipText;

  /**
   * The included title bar is held as a nested binding, not a raw View.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  @NonNull
  public final ImageView videoImage;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private ActivityExhibitionAddGoodBinding(@NonNull LinearLayout rootView,
      @NonNull EditText afterSaleDetailEdit, @NonNull RecyclerView bannerImageRV,
      @NonNull RecyclerView detailImageRV, @NonNull TextView exhibitorText,
      @NonNull EditText goodDescEdit, @NonNull EditText goodNameEdit,
      @NonNull RecyclerView mainImageRV, @NonNull EditText priceEdit, @NonNull Button submitButton,
      @NonNull TextView tipText, @NonNull LayoutTitleWhiteBinding titleLayout,
      @NonNull ImageView videoImage) {
    // Only stores references; no view is changed here.
    this.rootView = rootView;
    this.afterSaleDetailEdit = afterSaleDetailEdit;
    this.bannerImageRV = bannerImageRV;
    this.detailImageRV = detailImageRV;
    this.exhibitorText = exhibitorText;
    this.goodDescEdit = goodDescEdit;
    this.goodNameEdit = goodNameEdit;
    this.mainImageRV = mainImageRV;
    this.priceEdit = priceEdit;
    this.submitButton = submitButton;
    this.tipText = tipText;
    this.titleLayout = titleLayout;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitionAddGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached, and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitionAddGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_exhibition_add_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitionAddGoodBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before the null check, so a break leaves id naming the first
    // missing view.
    int id;
    // Checks run in alphabetical id order. If goodNameEdit and priceEdit are both absent,
    // goodNameEdit is reported because it is checked first.
    missingId: {
      id = R.id.afterSaleDetailEdit;
      EditText afterSaleDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleDetailEdit == null) {
        break missingId;
      }

      id = R.id.bannerImageRV;
      RecyclerView bannerImageRV = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageRV == null) {
        break missingId;
      }

      id = R.id.detailImageRV;
      RecyclerView detailImageRV = ViewBindings.findChildViewById(rootView, id);
      if (detailImageRV == null) {
        break missingId;
      }

      id = R.id.exhibitorText;
      TextView exhibitorText = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorText == null) {
        break missingId;
      }

      id = R.id.goodDescEdit;
      EditText goodDescEdit = ViewBindings.findChildViewById(rootView, id);
      if (goodDescEdit == null) {
        break missingId;
      }

      id = R.id.goodNameEdit;
      EditText goodNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (goodNameEdit == null) {
        break missingId;
      }

      id = R.id.mainImageRV;
      RecyclerView mainImageRV = ViewBindings.findChildViewById(rootView, id);
      if (mainImageRV == null) {
        break missingId;
      }

      id = R.id.priceEdit;
      EditText priceEdit = ViewBindings.findChildViewById(rootView, id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Bound before videoImage is looked up, so a failure inside the title binding comes ahead of
      // that check.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The RecyclerView slots accept each
      // other's views without a compile error, and so do the EditText slots.
      return new ActivityExhibitionAddGoodBinding((LinearLayout) rootView, afterSaleDetailEdit,
          bannerImageRV, detailImageRV, exhibitorText, goodDescEdit, goodNameEdit, mainImageRV,
          priceEdit, submitButton, tipText, binding_titleLayout, videoImage);
    }
    // This is reached only by a break; the name comes from the last id stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
