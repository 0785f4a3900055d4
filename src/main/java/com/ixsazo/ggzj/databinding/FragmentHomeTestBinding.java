/*
 * Holds typed references to the thirty-four named views of the fragment_home_test layout. These
 * cover stock widgets, Material and third-party scrolling and refresh containers, and views from
 * the ui.home.view package. inflate builds the tree from the layout and always funnels into bind.
 * bind resolves the ids one after another against the root and either throws for the first one
 * absent or passes all of them to the private constructor. getRoot hands back the same
 * RelativeLayout that bind was given.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ixsazo.commonlib.view.MarqueeView;
import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.ui.home.view.HomeBannerView;
import com.ixsazo.ggzj.ui.home.view.HomeFestivalBannerView;
import com.ixsazo.ggzj.ui.home.view.HomeLiveView;
import com.ixsazo.ggzj.ui.home.view.HomeMessageView;
import com.ixsazo.ggzj.ui.home.view.HomePurchaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeTestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView exhibitionEntranceText;

  @NonNull
  public final ConsecutiveViewPager feedsViewPager;

  /**
   * The three festival banners share one custom type and differ only by id, so bind must pair each
   * id with its matching field. Swapping two of these ids would still compile.
   */
  @NonNull
  public final HomeFestivalBannerView festivalBannerLeft;

  @NonNull
  public final HomeFestivalBannerView festivalBannerRightBottom;

  @NonNull
  public final HomeFestivalBannerView festivalBannerRightTop;

  @NonNull
  public final TextView findPersonText;

  /**
   * Its layout id is float_ad_close_btn. bind maps the snake_case ids float_ad_close_btn,
   * home_float_layout, home_refresh_layout and login_layout to camelCase fields, so renaming one
   * of these ids in the layout means changing the matching R.id reference in bind.
   */
  @NonNull
  public final ImageView floatAdCloseBtn;

  @NonNull
  public final HomeBannerView homeBannerView;

  @NonNull
  public final FrameLayout homeFloatLayout;

  @NonNull
  public final HomeLiveView homeLiveView;

  @NonNull
  public final HomeMessageView homeMessageView;

  @NonNull
  public final SmartRefreshLayout homeRefreshLayout;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final TextView liveText;

  /**
   * Declared as a TextView, so the element with id loginButton must be a TextView or a subclass
   * such as Button. Any other class fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView nearbyShopText;

  @NonNull
  public final ImageView noticeImage;

  @NonNull
  public final TextView openShopText;

  @NonNull
  public final TextView partnerText;

  @NonNull
  public final HomePurchaseView promotionLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView selfShopText;

  /**
   * Resolved from R.id.tabLayout, not the R.id.tab_layout used by FragmentHomeMessageBinding, so
   * each layout must spell the id its own binding expects.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final ImageView toTopImage;

  @NonNull
  public final TextView unreadText;

  @NonNull
  public final TextView watchExhibitionText;

  /**
   * Takes every view by position. Thirteen of the parameters are TextView and several other types
   * repeat, so a reordering here or in the call at the end of bind still compiles but wires views
   * to the wrong fields. Only bind calls it, after all lookups succeed.
   */
  private FragmentHomeTestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adImageView,
      @NonNull TextView cityText, @NonNull TextView exhibitionEntranceText,
      @NonNull ConsecutiveViewPager feedsViewPager,
      @NonNull HomeFestivalBannerView festivalBannerLeft,
      @NonNull HomeFestivalBannerView festivalBannerRightBottom,
      @NonNull HomeFestivalBannerView festivalBannerRightTop, @NonNull TextView findPersonText,
      @NonNull ImageView floatAdCloseBtn, @NonNull HomeBannerView homeBannerView,
      @NonNull FrameLayout homeFloatLayout, @NonNull HomeLiveView homeLiveView,
      @NonNull HomeMessageView homeMessageView, @NonNull SmartRefreshLayout homeRefreshLayout,
      @NonNull TextView inviteText, @NonNull TextView liveText, @NonNull TextView loginButton,
      @NonNull RelativeLayout loginLayout, @NonNull MarqueeView marqueeView,
      @NonNull TextView memberText, @NonNull ImageView messageImage,
      @NonNull TextView nearbyShopText, @NonNull ImageView noticeImage,
      @NonNull TextView openShopText, @NonNull TextView partnerText,
      @NonNull HomePurchaseView promotionLayout, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull LinearLayout searchLayout, @NonNull TextView selfShopText,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout titleBarLayout,
      @NonNull ImageView toTopImage, @NonNull TextView unreadText,
      @NonNull TextView watchExhibitionText) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.cityText = cityText;
    this.exhibitionEntranceText = exhibitionEntranceText;
    this.feedsViewPager = feedsViewPager;
    this.festivalBannerLeft = festivalBannerLeft;
    this.festivalBannerRightBottom = festivalBannerRightBottom;
    this.festivalBannerRightTop = festivalBannerRightTop;
    this.findPersonText = findPersonText;
    this.floatAdCloseBtn = floatAdCloseBtn;
    this.homeBannerView = homeBannerView;
    this.homeFloatLayout = homeFloatLayout;
    this.homeLiveView = homeLiveView;
    this.homeMessageView = homeMessageView;
    this.homeRefreshLayout = homeRefreshLayout;
    this.inviteText = inviteText;
    this.liveText = liveText;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.marqueeView = marqueeView;
    this.memberText = memberText;
    this.messageImage = messageImage;
    this.nearbyShopText = nearbyShopText;
    this.noticeImage = noticeImage;
    this.openShopText = openShopText;
    this.partnerText = partnerText;
    this.promotionLayout = promotionLayout;
    this.scrollerLayout = scrollerLayout;
    this.searchLayout = searchLayout;
    this.selfShopText = selfShopText;
    this.tabLayout = tabLayout;
    this.titleBarLayout = titleBarLayout;
    this.toTopImage = toTopImage;
    this.unreadText = unreadText;
    this.watchExhibitionText = watchExhibitionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree. With no parent, the root's own layout_ attributes have no
   * container to build layout params from.
   */
  @NonNull
  public static FragmentHomeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so both paths return the same binding through bind.
    View root = inflater.inflate(R.layout.fragment_home_test, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, so callers
      // asking for attachment must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids somewhere below rootView, since findViewById
   * walks the full subtree. If two descendants share an id, the traversal returns one of them and
   * the other is never bound.
   */
  @NonNull
  public static FragmentHomeTestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Every failed lookup jumps straight to the error path with id already set to the view that
    // failed, so no separate flag or nested ifs are needed.
    missingId: {
      id = R.id.adImageView;
      // findViewById takes its return type from the assignment target, so the cast happens here.
      // If adImageView names an element that is not an ImageView, the lookup throws
      // ClassCastException before the null check. The same holds for each lookup below.
      ImageView adImageView = rootView.findViewById(id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.exhibitionEntranceText;
      TextView exhibitionEntranceText = rootView.findViewById(id);
      if (exhibitionEntranceText == null) {
        break missingId;
      }

      id = R.id.feedsViewPager;
      ConsecutiveViewPager feedsViewPager = rootView.findViewById(id);
      if (feedsViewPager == null) {
        break missingId;
      }

      id = R.id.festivalBannerLeft;
      HomeFestivalBannerView festivalBannerLeft = rootView.findViewById(id);
      if (festivalBannerLeft == null) {
        break missingId;
      }

      id = R.id.festivalBannerRightBottom;
      HomeFestivalBannerView festivalBannerRightBottom = rootView.findViewById(id);
      if (festivalBannerRightBottom == null) {
        break missingId;
      }

      id = R.id.festivalBannerRightTop;
      HomeFestivalBannerView festivalBannerRightTop = rootView.findViewById(id);
      if (festivalBannerRightTop == null) {
        break missingId;
      }

      id = R.id.findPersonText;
      TextView findPersonText = rootView.findViewById(id);
      if (findPersonText == null) {
        break missingId;
      }

      id = R.id.float_ad_close_btn;
      ImageView floatAdCloseBtn = rootView.findViewById(id);
      if (floatAdCloseBtn == null) {
        break missingId;
      }

      id = R.id.homeBannerView;
      HomeBannerView homeBannerView = rootView.findViewById(id);
      if (homeBannerView == null) {
        break missingId;
      }

      id = R.id.home_float_layout;
      FrameLayout homeFloatLayout = rootView.findViewById(id);
      if (homeFloatLayout == null) {
        break missingId;
      }

      id = R.id.homeLiveView;
      HomeLiveView homeLiveView = rootView.findViewById(id);
      if (homeLiveView == null) {
        break missingId;
      }

      id = R.id.homeMessageView;
      HomeMessageView homeMessageView = rootView.findViewById(id);
      if (homeMessageView == null) {
        break missingId;
      }

      // SmartRefreshLayout and the two consecutive scroller types come from third-party libraries.
      // The layout must declare exactly these classes, or subclasses of them, under the matching
      // ids.
      id = R.id.home_refresh_layout;
      SmartRefreshLayout homeRefreshLayout = rootView.findViewById(id);
      if (homeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.inviteText;
      TextView inviteText = rootView.findViewById(id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.liveText;
      TextView liveText = rootView.findViewById(id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_layout;
      RelativeLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.memberText;
      TextView memberText = rootView.findViewById(id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.messageImage;
      ImageView messageImage = rootView.findViewById(id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.nearbyShopText;
      TextView nearbyShopText = rootView.findViewById(id);
      if (nearbyShopText == null) {
        break missingId;
      }

      id = R.id.noticeImage;
      ImageView noticeImage = rootView.findViewById(id);
      if (noticeImage == null) {
        break missingId;
      }

      id = R.id.openShopText;
      TextView openShopText = rootView.findViewById(id);
      if (openShopText == null) {
        break missingId;
      }

      id = R.id.partnerText;
      TextView partnerText = rootView.findViewById(id);
      if (partnerText == null) {
        break missingId;
      }

      id = R.id.promotionLayout;
      HomePurchaseView promotionLayout = rootView.findViewById(id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = rootView.findViewById(id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.selfShopText;
      TextView selfShopText = rootView.findViewById(id);
      if (selfShopText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      LinearLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.toTopImage;
      ImageView toTopImage = rootView.findViewById(id);
      if (toTopImage == null) {
        break missingId;
      }

      id = R.id.unreadText;
      TextView unreadText = rootView.findViewById(id);
      if (unreadText == null) {
        break missingId;
      }

      id = R.id.watchExhibitionText;
      TextView watchExhibitionText = rootView.findViewById(id);
      if (watchExhibitionText == null) {
        break missingId;
      }

      // No earlier step checks the root's class, so a root that is not a RelativeLayout fails here
      // with ClassCastException even though every child lookup succeeded.
      return new FragmentHomeTestBinding((RelativeLayout) rootView, adImageView, cityText,
          exhibitionEntranceText, feedsViewPager, festivalBannerLeft, festivalBannerRightBottom,
          festivalBannerRightTop, findPersonText, floatAdCloseBtn, homeBannerView, homeFloatLayout,
          homeLiveView, homeMessageView, homeRefreshLayout, inviteText, liveText, loginButton,
          loginLayout, marqueeView, memberText, messageImage, nearbyShopText, noticeImage,
          openShopText, partnerText, promotionLayout, scrollerLayout, searchLayout, selfShopText,
          tabLayout, titleBarLayout, toTopImage, unreadText, watchExhibitionText);
    }
    // id holds the last value assigned, which belongs to the lookup that failed. If several views
    // are missing, only the first in this order is reported; for example, a layout lacking both
    // cityText and toTopImage reports cityText. getResourceName expands the id to
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
