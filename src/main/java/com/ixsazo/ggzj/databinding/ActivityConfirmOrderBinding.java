/*
 * Gives callers typed, final references to the views of the activity_confirm_order layout, so they
 * read fields instead of searching the view tree themselves. Either inflate builds the tree from
 * that layout resource and passes it to bind, or a caller hands an existing tree straight to bind.
 * bind looks up each required view by ID in a fixed order. It calls the private constructor only
 * once all of them are found; otherwise it throws, naming the first ID that was not found. Nothing
 * changes after construction, so one instance stays tied to one view tree.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every view field is
 * final and is assigned once, in the constructor.
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to RelativeLayout, so a root of
   * another type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final RadioButton aliRB;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final LinearLayout depositLayout;

  @NonNull
  public final TextView depositMoneyText;

  @NonNull
  public final LinearLayout distributionModeLayout;

  @NonNull
  public final TextView distributionMoneyText;

  @NonNull
  public final TextView distributionTipText;

  @NonNull
  public final TextView footerCountText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout goodLayout;

  /**
   * Declared as an ImageView despite its name; bind assigns the lookup result to that type, so the
   * element with this ID must be an ImageView or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView modifyAddressText;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final TextView payText;

  /**
   * Typed as a FrameLayout, so only FrameLayout methods are available through it; the RadioButton
   * fields aliRB, walletRB and weiXinRB are bound as separate references.
   */
  @NonNull
  public final FrameLayout payWayRG;

  @NonNull
  public final TextView phoneText;

  /**
   * bind only checks that this view exists; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView totalPriceText;

  /**
   * Bound from the resource ID tv_back; the field name is the camel-case form of that ID, as
   * tvTitle is for tv_title.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView waitTipText;

  @NonNull
  public final RadioButton walletRB;

  @NonNull
  public final RadioButton weiXinRB;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivityConfirmOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressLayout, @NonNull TextView addressText,
      @NonNull RadioButton aliRB, @NonNull ImageView bgImage, @NonNull TextView codeText,
      @NonNull TextView copyText, @NonNull TextView createTimeText,
      @NonNull LinearLayout depositLayout, @NonNull TextView depositMoneyText,
      @NonNull LinearLayout distributionModeLayout, @NonNull TextView distributionMoneyText,
      @NonNull TextView distributionTipText, @NonNull TextView footerCountText,
      @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout goodLayout,
      @NonNull ImageView modifyAddressText, @NonNull EditText noteEdit,
      @NonNull LinearLayout noteLayout, @NonNull TextView payText, @NonNull FrameLayout payWayRG,
      @NonNull TextView phoneText, @NonNull RecyclerView recyclerView,
      @NonNull ImageView shopImage, @NonNull TextView shopNameText, @NonNull TextView tipText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView totalPriceText,
      @NonNull TextView tvBack, @NonNull TextView tvTitle, @NonNull TextView waitTipText,
      @NonNull RadioButton walletRB, @NonNull RadioButton weiXinRB) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.aliRB = aliRB;
    this.bgImage = bgImage;
    this.codeText = codeText;
    this.copyText = copyText;
    this.createTimeText = createTimeText;
    this.depositLayout = depositLayout;
    this.depositMoneyText = depositMoneyText;
    this.distributionModeLayout = distributionModeLayout;
    this.distributionMoneyText = distributionMoneyText;
    this.distributionTipText = distributionTipText;
    this.footerCountText = footerCountText;
    this.footerLayout = footerLayout;
    this.goodLayout = goodLayout;
    this.modifyAddressText = modifyAddressText;
    this.noteEdit = noteEdit;
    this.noteLayout = noteLayout;
    this.payText = payText;
    this.payWayRG = payWayRG;
    this.phoneText = phoneText;
    this.recyclerView = recyclerView;
    this.shopImage = shopImage;
    this.shopNameText = shopNameText;
    this.tipText = tipText;
    this.titleLayout = titleLayout;
    this.totalPriceText = totalPriceText;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.waitTipText = waitTipText;
    this.walletRB = walletRB;
    this.weiXinRB = weiXinRB;
  }

  /**
   * Returns the same root that was passed to bind; after inflate(LayoutInflater) that root has no
   * parent until the caller attaches it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * returned detached.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while still returning the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    // Attaching after inflation adds the view with the layout parameters computed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and contains every ID below; findViewById
   * searches the root and all its descendants, so a view may sit at any depth.
   */
  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a failed lookup it still names that ID for the
    // error path below the block.
    int id;
    // The labelled block is the single exit for every failed lookup: break skips the constructor
    // and falls through to the throw, while success returns from inside the block.
    missingId: {
      // Lookups run in this order and stop at the first miss; if both addressLayout and phoneText
      // are absent, only addressLayout's ID is reported.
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

      id = R.id.aliRB;
      RadioButton aliRB = rootView.findViewById(id);
      if (aliRB == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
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

      id = R.id.depositLayout;
      LinearLayout depositLayout = rootView.findViewById(id);
      if (depositLayout == null) {
        break missingId;
      }

      id = R.id.depositMoneyText;
      TextView depositMoneyText = rootView.findViewById(id);
      if (depositMoneyText == null) {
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

      id = R.id.distributionTipText;
      TextView distributionTipText = rootView.findViewById(id);
      if (distributionTipText == null) {
        break missingId;
      }

      id = R.id.footerCountText;
      TextView footerCountText = rootView.findViewById(id);
      if (footerCountText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.goodLayout;
      RelativeLayout goodLayout = rootView.findViewById(id);
      if (goodLayout == null) {
        break missingId;
      }

      id = R.id.modifyAddressText;
      ImageView modifyAddressText = rootView.findViewById(id);
      if (modifyAddressText == null) {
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

      id = R.id.payText;
      TextView payText = rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.payWayRG;
      FrameLayout payWayRG = rootView.findViewById(id);
      if (payWayRG == null) {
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

      id = R.id.totalPriceText;
      TextView totalPriceText = rootView.findViewById(id);
      if (totalPriceText == null) {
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

      id = R.id.waitTipText;
      TextView waitTipText = rootView.findViewById(id);
      if (waitTipText == null) {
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

      // Reached only when every lookup found a view; this cast is the one place the root's type is
      // checked.
      return new ActivityConfirmOrderBinding((RelativeLayout) rootView, addressLayout, addressText,
          aliRB, bgImage, codeText, copyText, createTimeText, depositLayout, depositMoneyText,
          distributionModeLayout, distributionMoneyText, distributionTipText, footerCountText,
          footerLayout, goodLayout, modifyAddressText, noteEdit, noteLayout, payText, payWayRG,
          phoneText, recyclerView, shopImage, shopNameText, tipText, titleLayout, totalPriceText,
          tvBack, tvTitle, waitTipText, walletRB, weiXinRB);
    }
    // Converts the numeric ID into its full resource name for the message, using the Resources
    // from the root's Context.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with a NullPointerException instead of producing a partly filled
    // binding, which keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
