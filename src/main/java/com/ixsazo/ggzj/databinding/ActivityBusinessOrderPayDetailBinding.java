/*
 * Binds the pay-detail screen's layout, R.layout.activity_business_order_pay_detail, to typed
 * references for 21 views under a RelativeLayout root. inflate creates the tree and passes it to
 * bind. bind checks each ID in turn and either builds the binding through the private constructor
 * or throws, naming the first missing view. Many field names match those of the order-detail
 * binding, but this is a separate type with its own lookups, so neither binding can stand in for
 * the other.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class ActivityBusinessOrderPayDetailBinding implements ViewBinding {
  /**
   * Set only by bind's cast of the view it received, and handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actualPayText;

  /**
   * The layout must put a RoundedImageView at this ID; a plain ImageView would make bind fail on
   * assignment.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final LinearLayout distributionModeLayout;

  @NonNull
  public final TextView distributionMoneyText;

  @NonNull
  public final RelativeLayout goodLayout;

  @NonNull
  public final TextView nameText;

  /**
   * The one editable view here, bound like the others; bind reads no text from it.
   */
  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final TextView orderSnText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final RelativeLayout signForLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, after all 21 lookups have succeeded.
   */
  private ActivityBusinessOrderPayDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actualPayText, @NonNull RoundedImageView avatarImage,
      @NonNull ImageView bgImage, @NonNull TextView callText, @NonNull TextView copyText,
      @NonNull TextView createTimeText, @NonNull LinearLayout distributionModeLayout,
      @NonNull TextView distributionMoneyText, @NonNull RelativeLayout goodLayout,
      @NonNull TextView nameText, @NonNull EditText noteEdit, @NonNull LinearLayout noteLayout,
      @NonNull TextView orderSnText, @NonNull TextView phoneText,
      @NonNull RecyclerView recyclerView, @NonNull ImageView shopImage,
      @NonNull TextView shopNameText, @NonNull RelativeLayout signForLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actualPayText = actualPayText;
    this.avatarImage = avatarImage;
    this.bgImage = bgImage;
    this.callText = callText;
    this.copyText = copyText;
    this.createTimeText = createTimeText;
    this.distributionModeLayout = distributionModeLayout;
    this.distributionMoneyText = distributionMoneyText;
    this.goodLayout = goodLayout;
    this.nameText = nameText;
    this.noteEdit = noteEdit;
    this.noteLayout = noteLayout;
    this.orderSnText = orderSnText;
    this.phoneText = phoneText;
    this.recyclerView = recyclerView;
    this.shopImage = shopImage;
    this.shopNameText = shopNameText;
    this.signForLayout = signForLayout;
    this.titleLayout = titleLayout;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout type, so callers need no cast to reach layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no container to resolve
   * against.
   */
  @NonNull
  public static ActivityBusinessOrderPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityBusinessOrderPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root instead of the parent, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_business_order_pay_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing ID still leaves the inflated view inside the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a tree inflated elsewhere, since findViewById covers rootView and all its
   * descendants. A view of the wrong class at an ID causes a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static ActivityBusinessOrderPayDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // A break skips the constructor call and reaches the error code after this block.
    missingId: {
      // Checks run top to bottom and stop at the first gap: if shopImage and tvTitle are both
      // absent, only shopImage is reported.
      id = R.id.actualPayText;
      TextView actualPayText = rootView.findViewById(id);
      if (actualPayText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.callText;
      TextView callText = rootView.findViewById(id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.copyText;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.createTimeText;
      TextView createTimeText = rootView.findViewById(id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.distributionModeLayout;
      LinearLayout distributionModeLayout = rootView.findViewById(id);
      if (distributionModeLayout == null) {
        break missingId;
      }

      id = R.id.distributionMoneyText;
      TextView distributionMoneyText = rootView.findViewById(id);
      if (distributionMoneyText == null) {
        break missingId;
      }

      id = R.id.goodLayout;
      RelativeLayout goodLayout = rootView.findViewById(id);
      if (goodLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.noteEdit;
      EditText noteEdit = rootView.findViewById(id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      LinearLayout noteLayout = rootView.findViewById(id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.orderSnText;
      TextView orderSnText = rootView.findViewById(id);
      if (orderSnText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shopImage;
      ImageView shopImage = rootView.findViewById(id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shopNameText;
      TextView shopNameText = rootView.findViewById(id);
      if (shopNameText == null) {
        break missingId;
      }

      id = R.id.signForLayout;
      RelativeLayout signForLayout = rootView.findViewById(id);
      if (signForLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException, after every
      // child lookup has passed.
      return new ActivityBusinessOrderPayDetailBinding((RelativeLayout) rootView, actualPayText,
          avatarImage, bgImage, callText, copyText, createTimeText, distributionModeLayout,
          distributionMoneyText, goodLayout, nameText, noteEdit, noteLayout, orderSnText,
          phoneText, recyclerView, shopImage, shopNameText, signForLayout, titleLayout, tvBack,
          tvTitle);
    }
    // id still holds the failed lookup, so the message gives a name such as
    // "com.ixsazo.ggzj:id/shopImage".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind declare nothing, and callers see it only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
