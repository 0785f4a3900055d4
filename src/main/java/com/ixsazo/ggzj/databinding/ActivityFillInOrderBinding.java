/*
 * Gives typed access to the views of the activity_fill_in_order layout, whose root is a
 * RelativeLayout. The fields cover address, goods, coupon, deposit, freight and total text, a note
 * EditText, a CountView, a RoundedImageView, three RadioButtons named aliRB, walletRB and
 * weiXinRB, and a RadioGroup with two more buttons. inflate builds the tree from
 * R.layout.activity_fill_in_order and passes its root to bind, which finds forty-one ids in a
 * fixed order before calling the private constructor. This class has no nested binding: every
 * field is a view that is looked up directly. A lookup that returns null ends binding with a
 * NullPointerException naming that id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.view.CountView;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class ActivityFillInOrderBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTipText;

  /**
   * aliRB, walletRB and weiXinRB are three separate RadioButton lookups; whether they are grouped
   * is decided by the layout, not by this binding.
   */
  @NonNull
  public final RadioButton aliRB;

  @NonNull
  public final TextView balancePriceText;

  @NonNull
  public final ImageView bgImage;

  /**
   * Typed as CountView from com.ixsazo.ggzj.view, so the view under R.id.countView must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountView countView;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final LinearLayout depositLayout;

  @NonNull
  public final TextView depositPriceText;

  /**
   * The group and its two RadioButtons are fetched by separate ids from the root; bind does not
   * check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup distributionRadioGroup;

  @NonNull
  public final RadioButton distributionRadioOne;

  @NonNull
  public final RadioButton distributionRadioTwo;

  @NonNull
  public final TextView distributionStyle;

  @NonNull
  public final TextView distributionTipText;

  @NonNull
  public final TextView extraPriceText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout freightLayout;

  @NonNull
  public final TextView freightText;

  @NonNull
  public final RelativeLayout goodLayout;

  @NonNull
  public final TextView goodNameText;

  /**
   * A RoundedImageView from the com.rishabhharit.roundedimageview library, so that class must be
   * on the classpath for the layout and this binding to load.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final ImageView modifyAddressText;

  @NonNull
  public final TextView myCouponText;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView specText;

  @NonNull
  public final TextView tipText;

  /**
   * A plain RelativeLayout, not a nested title binding; tvBack and tvTitle are looked up from the
   * root, not through this layout.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView toPayText;

  @NonNull
  public final TextView totalMoneyText;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView totalTitle;

  /**
   * Bound from R.id.tv_back; the field uses the camel-case form of the snake-case id, and tvTitle
   * comes from R.id.tv_title in the same way.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RadioButton walletRB;

  @NonNull
  public final RadioButton weiXinRB;

  /**
   * Private, with forty-two parameters in the order bind passes them; only bind calls it, after
   * every argument has passed its null check. Many parameters share a type, such as the TextViews,
   * so a swap in either list would still compile while wiring the wrong view to a field; change
   * both lists together.
   */
  private ActivityFillInOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressLayout, @NonNull TextView addressText,
      @NonNull TextView addressTipText, @NonNull RadioButton aliRB,
      @NonNull TextView balancePriceText, @NonNull ImageView bgImage,
      @NonNull CountView countView, @NonNull RelativeLayout couponLayout,
      @NonNull TextView couponTitle, @NonNull LinearLayout depositLayout,
      @NonNull TextView depositPriceText, @NonNull RadioGroup distributionRadioGroup,
      @NonNull RadioButton distributionRadioOne, @NonNull RadioButton distributionRadioTwo,
      @NonNull TextView distributionStyle, @NonNull TextView distributionTipText,
      @NonNull TextView extraPriceText, @NonNull RelativeLayout footerLayout,
      @NonNull RelativeLayout freightLayout, @NonNull TextView freightText,
      @NonNull RelativeLayout goodLayout, @NonNull TextView goodNameText,
      @NonNull RoundedImageView imageView, @NonNull ImageView modifyAddressText,
      @NonNull TextView myCouponText, @NonNull EditText noteEdit, @NonNull TextView phoneText,
      @NonNull TextView priceText, @NonNull ImageView shopImage, @NonNull TextView shopNameText,
      @NonNull TextView specText, @NonNull TextView tipText, @NonNull RelativeLayout titleLayout,
      @NonNull TextView toPayText, @NonNull TextView totalMoneyText,
      @NonNull TextView totalPriceText, @NonNull TextView totalTitle, @NonNull TextView tvBack,
      @NonNull TextView tvTitle, @NonNull RadioButton walletRB, @NonNull RadioButton weiXinRB) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.addressTipText = addressTipText;
    this.aliRB = aliRB;
    this.balancePriceText = balancePriceText;
    this.bgImage = bgImage;
    this.countView = countView;
    this.couponLayout = couponLayout;
    this.couponTitle = couponTitle;
    this.depositLayout = depositLayout;
    this.depositPriceText = depositPriceText;
    this.distributionRadioGroup = distributionRadioGroup;
    this.distributionRadioOne = distributionRadioOne;
    this.distributionRadioTwo = distributionRadioTwo;
    this.distributionStyle = distributionStyle;
    this.distributionTipText = distributionTipText;
    this.extraPriceText = extraPriceText;
    this.footerLayout = footerLayout;
    this.freightLayout = freightLayout;
    this.freightText = freightText;
    this.goodLayout = goodLayout;
    this.goodNameText = goodNameText;
    this.imageView = imageView;
    this.modifyAddressText = modifyAddressText;
    this.myCouponText = myCouponText;
    this.noteEdit = noteEdit;
    this.phoneText = phoneText;
    this.priceText = priceText;
    this.shopImage = shopImage;
    this.shopNameText = shopNameText;
    this.specText = specText;
    this.tipText = tipText;
    this.titleLayout = titleLayout;
    this.toPayText = toPayText;
    this.totalMoneyText = totalMoneyText;
    this.totalPriceText = totalPriceText;
    this.totalTitle = totalTitle;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.walletRB = walletRB;
    this.weiXinRB = weiXinRB;
  }

  /**
   * Returns the same RelativeLayout that bind was given, so callers can use it as the screen's
   * content or add it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with a null parent and no attach; with no parent,
   * LayoutInflater has nothing to build the root's layout params from.
   */
  @NonNull
  public static ActivityFillInOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillInOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but attach is false, so the call returns the
    // root itself rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_fill_in_order, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gives the same result whether or not the root was attached, because findViewById only
    // searches from root downward.
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first id that findViewById cannot find is the one
   * reported; e.g. if noteEdit and weiXinRB are both missing, the message names noteEdit, which is
   * checked earlier.
   */
  @NonNull
  public static ActivityFillInOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.addressLayout;
      RelativeLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.addressTipText;
      TextView addressTipText = rootView.findViewById(id);
      if (addressTipText == null) {
        break missingId;
      }

      id = R.id.aliRB;
      RadioButton aliRB = rootView.findViewById(id);
      if (aliRB == null) {
        break missingId;
      }

      id = R.id.balancePriceText;
      TextView balancePriceText = rootView.findViewById(id);
      if (balancePriceText == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      // findViewById infers its return type from the local's declared type, so a view of another
      // class under this id fails here with ClassCastException, not with the NullPointerException
      // used for absent ids.
      id = R.id.countView;
      CountView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      RelativeLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView couponTitle = rootView.findViewById(id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.depositLayout;
      LinearLayout depositLayout = rootView.findViewById(id);
      if (depositLayout == null) {
        break missingId;
      }

      id = R.id.depositPriceText;
      TextView depositPriceText = rootView.findViewById(id);
      if (depositPriceText == null) {
        break missingId;
      }

      // The group is checked before its two buttons, so a layout missing all three reports
      // distributionRadioGroup.
      id = R.id.distributionRadioGroup;
      RadioGroup distributionRadioGroup = rootView.findViewById(id);
      if (distributionRadioGroup == null) {
        break missingId;
      }

      id = R.id.distributionRadioOne;
      RadioButton distributionRadioOne = rootView.findViewById(id);
      if (distributionRadioOne == null) {
        break missingId;
      }

      id = R.id.distributionRadioTwo;
      RadioButton distributionRadioTwo = rootView.findViewById(id);
      if (distributionRadioTwo == null) {
        break missingId;
      }

      id = R.id.distributionStyle;
      TextView distributionStyle = rootView.findViewById(id);
      if (distributionStyle == null) {
        break missingId;
      }

      id = R.id.distributionTipText;
      TextView distributionTipText = rootView.findViewById(id);
      if (distributionTipText == null) {
        break missingId;
      }

      id = R.id.extraPriceText;
      TextView extraPriceText = rootView.findViewById(id);
      if (extraPriceText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.freightLayout;
      RelativeLayout freightLayout = rootView.findViewById(id);
      if (freightLayout == null) {
        break missingId;
      }

      id = R.id.freightText;
      TextView freightText = rootView.findViewById(id);
      if (freightText == null) {
        break missingId;
      }

      id = R.id.goodLayout;
      RelativeLayout goodLayout = rootView.findViewById(id);
      if (goodLayout == null) {
        break missingId;
      }

      id = R.id.goodNameText;
      TextView goodNameText = rootView.findViewById(id);
      if (goodNameText == null) {
        break missingId;
      }

      // Needs a RoundedImageView or subclass under R.id.imageView; a plain ImageView there would
      // fail with ClassCastException on this line.
      id = R.id.imageView;
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.modifyAddressText;
      ImageView modifyAddressText = rootView.findViewById(id);
      if (modifyAddressText == null) {
        break missingId;
      }

      id = R.id.myCouponText;
      TextView myCouponText = rootView.findViewById(id);
      if (myCouponText == null) {
        break missingId;
      }

      // noteEdit is the only EditText in this binding; like every other view, it must be present
      // for bind to succeed.
      id = R.id.noteEdit;
      EditText noteEdit = rootView.findViewById(id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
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

      id = R.id.specText;
      TextView specText = rootView.findViewById(id);
      if (specText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toPayText;
      TextView toPayText = rootView.findViewById(id);
      if (toPayText == null) {
        break missingId;
      }

      id = R.id.totalMoneyText;
      TextView totalMoneyText = rootView.findViewById(id);
      if (totalMoneyText == null) {
        break missingId;
      }

      id = R.id.totalPriceText;
      TextView totalPriceText = rootView.findViewById(id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      TextView totalTitle = rootView.findViewById(id);
      if (totalTitle == null) {
        break missingId;
      }

      // The lookup uses R.id.tv_back while the local and field are named tvBack; renaming the id
      // in XML means editing this line, not the field.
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

      id = R.id.walletRB;
      RadioButton walletRB = rootView.findViewById(id);
      if (walletRB == null) {
        break missingId;
      }

      id = R.id.weiXinRB;
      RadioButton weiXinRB = rootView.findViewById(id);
      if (weiXinRB == null) {
        break missingId;
      }

      // Reached only after all forty-one lookups succeed; the RelativeLayout cast throws
      // ClassCastException if the layout's root is another type.
      return new ActivityFillInOrderBinding((RelativeLayout) rootView, addressLayout, addressText,
          addressTipText, aliRB, balancePriceText, bgImage, countView, couponLayout, couponTitle,
          depositLayout, depositPriceText, distributionRadioGroup, distributionRadioOne,
          distributionRadioTwo, distributionStyle, distributionTipText, extraPriceText, footerLayout,
          freightLayout, freightText, goodLayout, goodNameText, imageView, modifyAddressText,
          myCouponText, noteEdit, phoneText, priceText, shopImage, shopNameText, specText, tipText,
          titleLayout, toPayText, totalMoneyText, totalPriceText, totalTitle, tvBack, tvTitle,
          walletRB, weiXinRB);
    }
    // id still holds the value of the failing lookup; getResourceName turns it into
    // package:type/entry form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
