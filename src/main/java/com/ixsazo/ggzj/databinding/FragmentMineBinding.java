/*
 * Holds direct references to the views of the fragment_mine layout, so callers read them as fields
 * instead of searching the view tree. A caller either inflates the layout through one of the
 * inflate methods, which all end in bind, or passes an already inflated root to bind directly.
 * bind resolves each child id under the root and stops at the first id that is absent by throwing.
 * Otherwise it builds the holder in one constructor call, wrapping the view found under
 * recommendLayout in its own LayoutMineRecommendBinding. The root must be a LinearLayout, because
 * bind casts it to that type.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.ui.mine.view.BusinessCenterView;
import com.ixsazo.ggzj.ui.mine.view.MyOrderView;

/**
 * Every field is final and set only by the private constructor. bind reaches that constructor only
 * after each view lookup has returned non-null, so a caller can read the view fields without a
 * null check.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is the same object that
   * was passed to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final BusinessCenterView businessCenterView;

  @NonNull
  public final TextView cartCountText;

  @NonNull
  public final TextView cartInfoText;

  @NonNull
  public final TextView cartText;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView followShopText;

  @NonNull
  public final ImageView fundImage;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final TextView liveIncomeText;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView myFundText;

  @NonNull
  public final MyOrderView myOrderView;

  @NonNull
  public final TextView myWalletText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView officialText;

  @NonNull
  public final LinearLayout oneLayout;

  /**
   * Not a view but a nested binding built from the view with id recommendLayout. The children of
   * that subtree are reached through this object.
   */
  @NonNull
  public final LayoutMineRecommendBinding recommendLayout;

  @NonNull
  public final TextView redPacketText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView settingImage;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView switchTitleText;

  @NonNull
  public final TextView unreadText;

  /**
   * Private, so only bind in this class calls it. It stores each argument as given and checks
   * nothing itself.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsText,
      @NonNull ImageView avatarImage, @NonNull TextView balanceText,
      @NonNull BusinessCenterView businessCenterView, @NonNull TextView cartCountText,
      @NonNull TextView cartInfoText, @NonNull TextView cartText, @NonNull TextView coinsText,
      @NonNull TextView collectText, @NonNull TextView couponText, @NonNull TextView feedbackText,
      @NonNull TextView followShopText, @NonNull ImageView fundImage, @NonNull TextView historyText,
      @NonNull TextView liveIncomeText, @NonNull ImageView messageImage,
      @NonNull RelativeLayout messageLayout, @NonNull TextView myFundText,
      @NonNull MyOrderView myOrderView, @NonNull TextView myWalletText, @NonNull TextView nameText,
      @NonNull TextView officialText, @NonNull LinearLayout oneLayout,
      @NonNull LayoutMineRecommendBinding recommendLayout, @NonNull TextView redPacketText,
      @NonNull TextView roleText, @NonNull ImageView scanImage, @NonNull NestedScrollView scrollView,
      @NonNull ImageView settingImage, @NonNull View statusView, @NonNull TextView switchText,
      @NonNull TextView switchTitleText, @NonNull TextView unreadText) {
    this.rootView = rootView;
    this.aboutUsText = aboutUsText;
    this.avatarImage = avatarImage;
    this.balanceText = balanceText;
    this.businessCenterView = businessCenterView;
    this.cartCountText = cartCountText;
    this.cartInfoText = cartInfoText;
    this.cartText = cartText;
    this.coinsText = coinsText;
    this.collectText = collectText;
    this.couponText = couponText;
    this.feedbackText = feedbackText;
    this.followShopText = followShopText;
    this.fundImage = fundImage;
    this.historyText = historyText;
    this.liveIncomeText = liveIncomeText;
    this.messageImage = messageImage;
    this.messageLayout = messageLayout;
    this.myFundText = myFundText;
    this.myOrderView = myOrderView;
    this.myWalletText = myWalletText;
    this.nameText = nameText;
    this.officialText = officialText;
    this.oneLayout = oneLayout;
    this.recommendLayout = recommendLayout;
    this.redPacketText = redPacketText;
    this.roleText = roleText;
    this.scanImage = scanImage;
    this.scrollView = scrollView;
    this.settingImage = settingImage;
    this.statusView = statusView;
    this.switchText = switchText;
    this.switchTitleText = switchTitleText;
    this.unreadText = unreadText;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get
   * layout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_mine and binds it in one step. parent may be null only when attachToParent
   * is false, because the attach branch calls addView on it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because inflate returns parent when it attaches itself, and bind needs the new
    // root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Adds the root as the parent's last child. This happens before bind, so if bind then throws
    // for a missing id, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a null parent the inflater sets no layout params on the root, so the root's layout_
   * attributes in the XML have no effect, and nothing is attached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * rootView must be a LinearLayout that holds every required id. findViewById searches rootView
   * and all its descendants, so the ids may sit at any depth.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each lookup, so on break it still holds the id that came back
    // null. The labeled block lets every failure share the single throw after it.
    missingId: {
      // Lookups run in field order, and when several ids are absent only the first one in this
      // order is reported. Example: with aboutUsText and avatarImage found but balanceText
      // missing, the block exits at the third check with id equal to R.id.balanceText.
      id = R.id.aboutUsText;
      TextView aboutUsText = rootView.findViewById(id);
      if (aboutUsText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.businessCenterView;
      BusinessCenterView businessCenterView = rootView.findViewById(id);
      if (businessCenterView == null) {
        break missingId;
      }

      id = R.id.cartCountText;
      TextView cartCountText = rootView.findViewById(id);
      if (cartCountText == null) {
        break missingId;
      }

      id = R.id.cartInfoText;
      TextView cartInfoText = rootView.findViewById(id);
      if (cartInfoText == null) {
        break missingId;
      }

      id = R.id.cartText;
      TextView cartText = rootView.findViewById(id);
      if (cartText == null) {
        break missingId;
      }

      id = R.id.coinsText;
      TextView coinsText = rootView.findViewById(id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.collectText;
      TextView collectText = rootView.findViewById(id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.couponText;
      TextView couponText = rootView.findViewById(id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      TextView feedbackText = rootView.findViewById(id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.followShopText;
      TextView followShopText = rootView.findViewById(id);
      if (followShopText == null) {
        break missingId;
      }

      id = R.id.fundImage;
      ImageView fundImage = rootView.findViewById(id);
      if (fundImage == null) {
        break missingId;
      }

      id = R.id.historyText;
      TextView historyText = rootView.findViewById(id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.liveIncomeText;
      TextView liveIncomeText = rootView.findViewById(id);
      if (liveIncomeText == null) {
        break missingId;
      }

      id = R.id.messageImage;
      ImageView messageImage = rootView.findViewById(id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      RelativeLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.myFundText;
      TextView myFundText = rootView.findViewById(id);
      if (myFundText == null) {
        break missingId;
      }

      id = R.id.myOrderView;
      MyOrderView myOrderView = rootView.findViewById(id);
      if (myOrderView == null) {
        break missingId;
      }

      id = R.id.myWalletText;
      TextView myWalletText = rootView.findViewById(id);
      if (myWalletText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.officialText;
      TextView officialText = rootView.findViewById(id);
      if (officialText == null) {
        break missingId;
      }

      id = R.id.oneLayout;
      LinearLayout oneLayout = rootView.findViewById(id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.recommendLayout;
      View recommendLayout = rootView.findViewById(id);
      if (recommendLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the remaining lookups.
      // An exception from LayoutMineRecommendBinding.bind is not caught here, so it passes out
      // without the missing-id message below.
      LayoutMineRecommendBinding binding_recommendLayout = LayoutMineRecommendBinding.bind(recommendLayout);

      id = R.id.redPacketText;
      TextView redPacketText = rootView.findViewById(id);
      if (redPacketText == null) {
        break missingId;
      }

      id = R.id.roleText;
      TextView roleText = rootView.findViewById(id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.scanImage;
      ImageView scanImage = rootView.findViewById(id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingImage;
      ImageView settingImage = rootView.findViewById(id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.switchText;
      TextView switchText = rootView.findViewById(id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.switchTitleText;
      TextView switchTitleText = rootView.findViewById(id);
      if (switchTitleText == null) {
        break missingId;
      }

      id = R.id.unreadText;
      TextView unreadText = rootView.findViewById(id);
      if (unreadText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to LinearLayout then throws
      // ClassCastException if rootView is of another class.
      return new FragmentMineBinding((LinearLayout) rootView, aboutUsText, avatarImage, balanceText,
          businessCenterView, cartCountText, cartInfoText, cartText, coinsText, collectText, couponText,
          feedbackText, followShopText, fundImage, historyText, liveIncomeText, messageImage,
          messageLayout, myFundText, myOrderView, myWalletText, nameText, officialText, oneLayout,
          binding_recommendLayout, redPacketText, roleText, scanImage, scrollView, settingImage,
          statusView, switchText, switchTitleText, unreadText);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry. In the example
    // above that name ends in id/balanceText, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate methods return bind's result directly, so their callers see this
    // NullPointerException too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
