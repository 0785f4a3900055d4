/*
 * Builds the home screen and acts as the view for nine presenters, each of which calls back into
 * one show method here to fill one section of the page. A pull-to-refresh starts eight of those
 * requests at once, and initData triggers the first refresh itself. showGoodType then rebuilds the
 * category tabs and their pager pages. The tabs, fragments and homeTypeList lists line up by
 * index, and the tab listener, the pager listener, the adapter and load-more all rely on that.
 * Lifecycle and EventBus callbacks pause and restart the looping views, update the login and
 * unread views, and request data again.
 */
package com.ixsazo.ggzj.ui.home

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.commonlib.view.MarqueeView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.GetMinePageDataContract
import com.ixsazo.ggzj.contract.home.FloatAdContract
import com.ixsazo.ggzj.contract.home.GetHomeBannerContract
import com.ixsazo.ggzj.contract.home.GetHomeGoodTypeContract
import com.ixsazo.ggzj.contract.home.GetHomeMessageTypeListContract
import com.ixsazo.ggzj.contract.home.GetHomeNoticeMsgContract
import com.ixsazo.ggzj.contract.home.GoodPromotionContract
import com.ixsazo.ggzj.contract.home.HomeDirectContract
import com.ixsazo.ggzj.contract.live.HomeLiveListContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.event.HomeLiveEvent
import com.ixsazo.ggzj.data.event.IMUnreadEvent
import com.ixsazo.ggzj.data.event.LiveFocusSuccessEvent
import com.ixsazo.ggzj.data.event.LoginEvent
import com.ixsazo.ggzj.data.event.LoginOutEvent
import com.ixsazo.ggzj.data.good.GoodPromotionInfo
import com.ixsazo.ggzj.data.home.FloatAdInfo
import com.ixsazo.ggzj.data.home.HomeBannerInfo
import com.ixsazo.ggzj.data.home.HomeDirectInfo
import com.ixsazo.ggzj.data.home.HomeNoticeInfo
import com.ixsazo.ggzj.data.home.HomeTypeInfo
import com.ixsazo.ggzj.data.message.HomeMessageTypeInfo
import com.ixsazo.ggzj.data.mine.MineInfo
import com.ixsazo.ggzj.databinding.FragmentHomeTestBinding
import com.ixsazo.ggzj.manager.IMManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.GetMinePageDataPresenter
import com.ixsazo.ggzj.presenter.home.FloatAdPresenter
import com.ixsazo.ggzj.presenter.home.GetHomeBannerPresenter
import com.ixsazo.ggzj.presenter.home.GetHomeGoodTypePresenter
import com.ixsazo.ggzj.presenter.home.GetHomeNoticeMsgPresenter
import com.ixsazo.ggzj.presenter.home.GetMessageTypeListPresenter
import com.ixsazo.ggzj.presenter.home.GoodPromotionPresenter
import com.ixsazo.ggzj.presenter.home.HomeDirectPresenter
import com.ixsazo.ggzj.presenter.live.HomeLiveInfo
import com.ixsazo.ggzj.presenter.live.HomeLiveListPresenter
import com.ixsazo.ggzj.ui.home.exhibition.WatchExhibitionActivity
import com.ixsazo.ggzj.ui.home.find.FindPersonActivity
import com.ixsazo.ggzj.ui.home.fragment.FeedsFragment
import com.ixsazo.ggzj.ui.home.fragment.GuessLikeFragment
import com.ixsazo.ggzj.ui.home.invite.HomeInviteFriendActivity
import com.ixsazo.ggzj.ui.home.nearby.HomeDemandListActivity
import com.ixsazo.ggzj.ui.home.nearby.HomeNoticeDetailActivity
import com.ixsazo.ggzj.ui.home.nearby.NearbyBusinessActivity
import com.ixsazo.ggzj.ui.home.view.HomeBannerView
import com.ixsazo.ggzj.ui.home.view.HomeFestivalBannerView
import com.ixsazo.ggzj.ui.main.HomeFragment
import com.ixsazo.ggzj.ui.main.MainActivity
import com.ixsazo.ggzj.ui.main.live.publish.PublishGgzjLiveActivity
import com.ixsazo.ggzj.ui.mine.OpenShopTipActivity
import com.ixsazo.ggzj.ui.mine.business.OpenShopActivity
import com.ixsazo.ggzj.ui.mine.distribution.MemberCenterActivity
import com.ixsazo.ggzj.ui.mine.distribution.NonMemberCenterActivity
import com.ixsazo.ggzj.ui.mine.distribution.PartnerActivity
import com.ixsazo.ggzj.ui.mine.distribution.PartnerDetailActivity
import com.ixsazo.ggzj.utils.JumpUtil
import com.ixsazo.ggzj.utils.LoginHelper
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zaaach.citypicker.model.LocatedCity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class HomeFragmentV2 : BaseFragment(), View.OnClickListener,GetHomeBannerContract.View,
    GetHomeGoodTypeContract.View,GoodPromotionContract.View,FloatAdContract.View,
    HomeLiveListContract.View,GetHomeNoticeMsgContract.View,HomeDirectContract.View,
    GetMinePageDataContract.View,GetHomeMessageTypeListContract.View{
    companion object {
        var TAG = HomeFragmentV2::class.java.name
    }
    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeTestBinding

    /**
     * The lateinit presenters are assigned only in initData, so the refresh listener and onResume,
     * which call them, need initData to have run first.
     */
    private lateinit var homeBannerPresenter: GetHomeBannerPresenter
    /**
     * Copies of binding views are kept as nullable fields so that onPause and onResume can call
     * them with ?. and skip them until initUI has assigned them.
     */
    private var bannerView: HomeBannerView?=null

    private lateinit var homeGoodTypePresenter: GetHomeGoodTypePresenter

    private lateinit var goodPromotionPresenter: GoodPromotionPresenter

    private lateinit var floatAdPresenter: FloatAdPresenter
    private lateinit var noticeMsgPresenter: GetHomeNoticeMsgPresenter
    private lateinit var directPresenter: HomeDirectPresenter
    private lateinit var minePresenter: GetMinePageDataPresenter
    private lateinit var homeMessagePresenter: GetMessageTypeListPresenter

    /**
     * Nullable, unlike the other presenters; callers use ?., and addPresenter uses !! right after
     * the assignment.
     */
    private var homeLiveListPresenter: HomeLiveListPresenter?=null

    private var festivalBannerLeft: HomeFestivalBannerView?=null
    private var festivalBannerRightBottom: HomeFestivalBannerView?=null
    private var festivalBannerRightTop: HomeFestivalBannerView?=null
   private  var marqueeView: MarqueeView?=null
    //是否关闭吸顶
    private var isCloseAd = false
    /**
     * Read for the first time inside the scroll listener and fixed after that: a scroller 800 px
     * high gives 1600, and later height changes are not seen.
     */
    private val showTopImageHeight by lazy { binding.scrollerLayout.height * 2 }
    /**
     * tabs[i], fragments[i] and homeTypeList[i] describe the same category; only bindTabs rebuilds
     * them.
     */
    private val tabs = ArrayList<TabLayout.Tab>() //tab集合
    private val fragments=ArrayList<Fragment>()
    private var homeTypeList= emptyList<HomeTypeInfo>()

    /**
     * Stays true until the first onResume ends; that first onResume skips the live list request
     * because autoRefresh already makes it.
     */
    private var isFirstRequest=true//首次请求
    /**
     * True only while setFeeds rebuilds the tabs and the adapter; the tab listener ignores select
     * and unselect events while it is set.
     */
    private var isUpdateFeeds = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and not attached to the container; the
        // fragment manager adds the returned root.
        binding = FragmentHomeTestBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTransparent(context)
    }
    override fun initUI() {
       // EventBus throws if an object registers twice, so registration happens only when it is not
       // already in place; onDestroy undoes it.
       if (!EventBus.getDefault().isRegistered(this)) {
           EventBus.getDefault().register(this)
       }
        bannerView=binding.homeBannerView
        festivalBannerLeft=binding.festivalBannerLeft
        festivalBannerRightTop=binding.festivalBannerRightTop
        festivalBannerRightBottom=binding.festivalBannerRightBottom
        marqueeView=binding.marqueeView
        // With no stored location or no city, both the label and currentSelectCity fall back to
        // 贵阳.
        binding.cityText.text=UserManager.getUserLocation()?.city?:"贵阳"

        UserManager.currentSelectCity = UserManager.getUserLocation()?.city?:"贵阳"
        // Must run after binding exists, because it reads the title bar's layout params.
        setTitleBar()

        // Sets the first login state; onLoginEvent and onLoginOutEvent keep it in sync afterwards.
        if (UserManager.isLogin()) {
            binding.loginLayout.visibility = View.GONE
        } else {
            binding.loginLayout.visibility = View.VISIBLE
        }
        //更新消息
        updateUnreadUi(IMManager.getUnreadTotal())
    }

    override fun initData() {
        // Each presenter is built with this fragment as its view and a model object, then handed
        // to BaseFragment through addPresenter below.
        homeBannerPresenter=GetHomeBannerPresenter(this,GoodModel)
        homeGoodTypePresenter=GetHomeGoodTypePresenter(this,HomeModel)
        goodPromotionPresenter=GoodPromotionPresenter(this,HomeModel)
        floatAdPresenter= FloatAdPresenter(this, HomeModel)
        homeLiveListPresenter=HomeLiveListPresenter(this,LiveModel)
        noticeMsgPresenter=GetHomeNoticeMsgPresenter(this, HomeModel)
        directPresenter=HomeDirectPresenter(this,HomeModel)
        minePresenter=GetMinePageDataPresenter(this,CommonModel)
        homeMessagePresenter=GetMessageTypeListPresenter(this,HomeModel)
        addPresenter(homeMessagePresenter)
        addPresenter(minePresenter)
        addPresenter(directPresenter)
        addPresenter(noticeMsgPresenter)
        // The !! cannot fail here, because the field was assigned a few lines above.
        addPresenter(homeLiveListPresenter!!)
        addPresenter(floatAdPresenter)
        addPresenter(goodPromotionPresenter)
        addPresenter(homeGoodTypePresenter)
        addPresenter(homeBannerPresenter)

        binding.cityText.setOnClickListener {
           showCityDialog()
        }
        binding.loginButton.setOnClickListener{
            LoginHelper.toLogin(context!!)
        }
        binding.searchLayout.setOnClickListener(this)
        binding.messageImage.setOnClickListener(this)
        // Installs the refresh listener before autoRefresh below, so the first automatic refresh
        // runs the data requests.
        setListener()

        // This first refresh is what loads every section at start-up.
        binding.homeRefreshLayout.autoRefresh()
        // While the footer is pulled up during load-more, the sticky offset grows by the footer
        // offset so the sticky view moves with the content. For example, with 50dp equal to 150 px
        // and an offset of 30 px, the offset becomes 180 px. Once the ad has been closed the
        // offset stays at 0.
        binding.homeRefreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onFooterMoving(
                footer: RefreshFooter,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
                if (!isCloseAd) {
                    binding.scrollerLayout.stickyOffset = DisplayUtil.dip2px(context!!,
                        50f) + offset
                }
            }
        })
    }

    private fun setListener() {

        // finishRefresh(1000) closes the indicator after one second whether or not the responses
        // have arrived. The eight requests run in parallel, and each one lands in its own show
        // method. Mine page data is not included here; onResume requests it.
        binding.homeRefreshLayout.setOnRefreshListener {
            it.finishRefresh(1000)
            homeBannerPresenter.getHomeBanner()
            homeGoodTypePresenter.getGoodType()
            homeLiveListPresenter?.getHomeLiveList()
            // The same arguments are reused when the promotion countdown ends in
            // showGoodPromotion.
            goodPromotionPresenter.getGoodPromotion(-1,1,6)
            floatAdPresenter.getFloatAd()
            directPresenter.homeDirect()
            noticeMsgPresenter.getHomeNoticeMsg()
            homeMessagePresenter.getMessageTypeList()
        }
        // Loads more for the page now visible. Before the first category response, fragments is
        // empty and nothing happens. The casts rely on bindTabs putting GuessLikeFragment at index
        // 0 and FeedsFragment at every later index.
        binding.homeRefreshLayout.setOnLoadMoreListener{
            it.finishLoadMore(400)
            //加载更多
            if (fragments.isEmpty()) {
                return@setOnLoadMoreListener
            }
            val currentItem = binding.feedsViewPager.currentItem
            if (currentItem == 0) {
                //猜你喜欢
                val fragment = fragments[0] as GuessLikeFragment
                fragment.loadMore()
            } else {
               val fragment = fragments[currentItem] as FeedsFragment
                fragment.loadMore()
            }
        }
        // The starting sticky offset is 50dp. It is reset to 0 for good when the ad bar is closed.
        binding.scrollerLayout.stickyOffset=DisplayUtil.dip2px(context!!,50f)
        // isCloseAd is latched: no code here sets it back to false, so the float bar stays hidden
        // and the sticky listener and footer logic stay off for the life of the fragment.
        binding.floatAdCloseBtn.setOnClickListener {
            isCloseAd = true
            binding.scrollerLayout.stickyOffset = 0
            binding.homeFloatLayout.visibility = View.GONE
        }
        // The float bar is shown while any view is stuck at the top and hidden when none is,
        // unless the user has closed it.
        binding.scrollerLayout.setOnStickyChangeListener { oldView, newStickyView ->
            Log.e("lxx","$oldView     $newStickyView")

            if (isCloseAd == true) return@setOnStickyChangeListener
            if (newStickyView != null) {
                binding.homeFloatLayout.visibility = View.VISIBLE
            } else {
                binding.homeFloatLayout.visibility = View.GONE
            }
        }
        // The to-top button appears once the scroll passes twice the scroller's height. INVISIBLE
        // keeps its layout space, so nothing shifts around it.
        binding.scrollerLayout.setOnVerticalScrollChangeListener { v, scrollY, oldScrollY ->
            if (scrollY > showTopImageHeight) {
                binding.toTopImage.visibility = View.VISIBLE
            } else {
                binding.toTopImage.visibility = View.INVISIBLE
            }
        }
        binding.toTopImage.setOnClickListener {
            // Jumps straight to the top without an animated scroll.
            binding.scrollerLayout.scrollY = 0
        }

        //邀请好友
        binding.inviteText.setOnClickListener {
            HomeInviteFriendActivity.startActivity(context!!)
        }

        //附近商铺
        binding.nearbyShopText.setOnClickListener {
            NearbyBusinessActivity.startActivity(context!!)
        }

        //找人
        binding.findPersonText.setOnClickListener {
            FindPersonActivity.startActivity(context!!)
        }

        //看展
        binding.watchExhibitionText.setOnClickListener {
            WatchExhibitionActivity.startActivity(context!!)
        }

        //去赶展
        binding.exhibitionEntranceText.setOnClickListener {
            HomeDemandListActivity.startActivity(context!!)
        }

        //自营店
        binding.selfShopText.setOnClickListener {
            // Needs at least three pages. It scrolls so that the tab bar sits at the top, then
            // selects page index 2, whatever category that page holds.
            if (fragments.size > 2) {
                binding.scrollerLayout.scrollY = binding.tabLayout.top
                binding.feedsViewPager.currentItem = 2
            }
        }
        binding.liveText.setOnClickListener{
            PublishGgzjLiveActivity.startActivity(context!!)
        }
    }

    /**
     * Does nothing when there is no stored location. A null city shows an empty label and stores
     * "" as currentSelectCity, not the 贵阳 fallback used in initUI.
     */
    fun onLocationChange() {
        val location = UserManager.getUserLocation()
        if (location != null) {
            binding.cityText.text = location.city
            UserManager.currentSelectCity = location.city ?: ""
        }
    }

    /**
     * 显示城市选择dialog
     */
    private fun showCityDialog() {
        // The hot-city list is fixed and is rebuilt each time the dialog opens.
        val list = ArrayList<HotCity>()
        list.add(HotCity("北京", "北京", "101010100"))
        list.add(HotCity("上海", "上海", "101020100"))
        list.add(HotCity("广州", "广东", "101280101"))
        list.add(HotCity("深圳", "广东", "101280601"))
        list.add(HotCity("杭州", "浙江", "101210101"))
        // The located city comes from the stored location, with the same 贵阳/贵州 fallback as initUI.
        val cityName=UserManager.getUserLocation()?.city?:"贵阳"
        val province=UserManager.getUserLocation()?.province?:"贵州"
        // Only 贵阳 is given a specific code; any other located city is passed with "0".
        val code=if(cityName =="贵阳") "101260101" else "0"
        //用当前定位的城市作为定位城市
        CityPicker.from(this)
            .enableAnimation(true)
            .setLocatedCity(LocatedCity(cityName, province, code))
            .setHotCities(list)
            .setOnPickListener(object : OnPickListener {
                // Picking a city changes only the label and currentSelectCity; it does not refresh
                // any data.
                override fun onPick(position: Int, data: City) {
                    binding.cityText.text = data.name
                    UserManager.currentSelectCity = data.name
                    Log.e("lxx", "${data.name}  ${data.province}  ${data.code}")
                }

                // Only shows a toast; no location request is made.
                override fun onLocate() {
                    ToastUtils.showShort("定位！！！！")
                }

                override fun onCancel() {

                }
            })
            .show()
    }

    override fun onClick(v: View) {
        // Only the two views registered with setOnClickListener(this) in initData reach this
        // method; any other id is ignored.
        when (v.id) {
            //搜索
            R.id.searchLayout -> HomeSearchActivity.startActivity(context!!)
            R.id.messageImage -> MessageCenterActivity.startActivity(context!!)
        }
    }

    /**
     * 设置信息流
     */
    private fun setFeeds() {
        // The flag surrounds both the tab rebuild and the adapter swap, so selection events fired
        // during either one do not restyle tabs or move the pager.
        isUpdateFeeds=true
        bindTabs()
        // ViewPager's default limit is 1, so the limit is raised only on the first build. With 5
        // categories it becomes 5 and keeps every page alive; later rebuilds keep that first
        // value.
        if (binding.feedsViewPager.offscreenPageLimit == 1) {
            binding.feedsViewPager.offscreenPageLimit = tabs.size
        }
        // A new adapter each time makes the pager read the freshly rebuilt fragments list; the old
        // page fragments are replaced.
        binding.feedsViewPager.adapter = MyPagerAdapter(childFragmentManager)
        isUpdateFeeds=false
    }

    /**
     * 绑定tab
     */
    private fun bindTabs() {
        // All three collections are rebuilt together so tabs[i], fragments[i] and pager page i
        // keep referring to the same category. Index 0 is always a GuessLikeFragment and every
        // later index a FeedsFragment, and the casts in load-more depend on that.
        tabs.clear()
        fragments.clear()
        binding.tabLayout.removeAllTabs()
        // Index 0 uses the layout that has tabDescText, and its name is not written into the tab.
        // Later tabs get their name set on tabText.
        homeTypeList.forEachIndexed{index,it->
            val tabItem = binding.tabLayout.newTab()
            var tabId=""
            if (index == 0) {
                val tabView =
                    LayoutInflater.from(context).inflate(R.layout.view_home_tab_first, binding.tabLayout, false)
                tabItem.customView = tabView
                // A null category id becomes an empty string before it is passed to the fragment.
                tabId=it.id?:""
                fragments.add(GuessLikeFragment.newInstance(tabId))
            } else {
                // A category counts as the self-run tab by id "self" or by name. Both branches
                // create a FeedsFragment; only the tab layout differs.
                if(it.id=="self"||it.name=="自营店") {
                    val tabView =  LayoutInflater.from(context).inflate(R.layout.view_home_tab_hot, binding.tabLayout, false)
                    val tabText = tabView.findViewById<TextView>(R.id.tabText)
                    tabText.text = it.name
                    tabItem.customView = tabView
                    tabId=it.id?:""
                    fragments.add(FeedsFragment.newInstance(tabId))
                }else {
                    val tabView = LayoutInflater.from(context).inflate(R.layout.view_home_tab, binding.tabLayout, false)
                    val tabText = tabView.findViewById<TextView>(R.id.tabText)
                    tabText.text = it.name

                    tabItem.customView = tabView
                    tabId = it.id ?: ""
                    fragments.add(FeedsFragment.newInstance(tabId))
                }
            }
            tabs.add(tabItem)
            binding.tabLayout.addTab(tabItem)
        }
        // Old listeners are removed first so that repeated rebuilds do not stack duplicate
        // handlers.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The !! relies on every tab getting a custom view in the loop above. A selected tab
            // turns mainColor at 18sp, and tab 0 also colors its description.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (isUpdateFeeds) return
                val tabView = tab.customView!!
                val tabText = tabView.findViewById<TextView>(R.id.tabText)
                tabText.setTextColor(ContextCompat.getColor(context!!, R.color.mainColor))
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                //第一个添加描述
                if (tab.position == 0) {
                    val tabDescText=tabView.findViewById<TextView>(R.id.tabDescText)
                    tabDescText.setTextColor(ContextCompat.getColor(context!!, R.color.mainColor))
                }
                // The tab moves the pager and onPageSelected moves the tab back. The round trip
                // stops because selecting the current tab or the current page fires no new
                // selection.
                binding.feedsViewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (isUpdateFeeds) return
                val tabView = tab.customView!!
                val tabText = tabView.findViewById<TextView>(R.id.tabText)
                // Unselected tabs return to #333333 at 16sp, the reverse of the selected style.
                tabText.setTextColor(Color.parseColor("#333333"))
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                if (tab.position == 0) {
                    val tabDescText=tabView.findViewById<TextView>(R.id.tabDescText)
                    tabDescText.setTextColor(Color.parseColor("#333333"))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        binding.feedsViewPager.clearOnPageChangeListeners()
        binding.feedsViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Uses the same index in tabs as the pager page, which is why the two lists must
                // stay aligned.
                binding.tabLayout.selectTab(tabs[position])

            }
        })
    }

    /**
     * 登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // After login the prompt is hidden and every section reloads through the refresh listener.
        binding.loginLayout.visibility = View.GONE
        binding.homeRefreshLayout.autoRefresh()
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent) {
        // After logout the prompt returns and all sections reload.
        binding.loginLayout.visibility = View.VISIBLE
        binding.homeRefreshLayout.autoRefresh()
    }

    /**
     * 更新未读消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMUnreadEvent(event: IMUnreadEvent) {
        // The count is used only to show or hide the unread dot.
        updateUnreadUi(event.count)
    }

    /**
     * 直播关注通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveFocusSuccessEvent(event: LiveFocusSuccessEvent) {
        binding.homeLiveView.setHasFocus(event.pushId)
    }

    /**
     * 更新直播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeLiveEvent(event: HomeLiveEvent) {
        // Reloads only the live list, not the rest of the page.
        homeLiveListPresenter?.getHomeLiveList()
    }

    /**
     * 更新未读消息UI
     */
    private fun updateUnreadUi(count: Int) {
        // Zero or a negative count hides the dot. INVISIBLE keeps its space in the title bar.
        if (count > 0) {
            binding.unreadText.visibility = View.VISIBLE
        } else {
            binding.unreadText.visibility = View.INVISIBLE
        }
    }
    /**
     * The banner list is passed straight through to the banner view.
     */
    override fun showHomeBanner(list: List<HomeBannerInfo>) {
        binding.homeBannerView.setData(list)
    }

    override fun showGoodType(list: List<HomeTypeInfo>) {
        // An empty response keeps the current tabs and only reports an error. A non-empty one
        // replaces homeTypeList and rebuilds every tab and page.
        if(list.isNotEmpty()){
            homeTypeList=list
            setFeeds()
        }else{
            showError("商品分类返回数据出错")
        }
    }

    /**
     * An empty page hides the promotion block. Each response installs a new countdown handler that
     * requests the same page again when the timer ends.
     */
    override fun showGoodPromotion(pageInfo: PageInfo<GoodPromotionInfo>) {
       val list=pageInfo.list
        if(list.isEmpty()) {
            binding.promotionLayout.visibility = View.GONE
        }else{
            binding.promotionLayout.visibility = View.VISIBLE
            binding.promotionLayout.setData(list)
            binding.promotionLayout.onCountDownFinish = {
                goodPromotionPresenter.getGoodPromotion(-1,1,6)
            }
        }
    }

    override fun showHomeFloatAd(info: FloatAdInfo) {
        // The click listener is replaced on each response, so it always jumps using the latest
        // ad's type and refId.
        GlideHelper.loadImage(context,binding.adImageView,info.imageUrl)
        binding.adImageView.setOnClickListener {
            JumpUtil.handleAdJump(context,info.type,info.refId)
        }
    }

    /**
     * Adds a top margin equal to the status bar height, because the status bar was made
     * transparent. The cast fails unless the title bar's parent is a RelativeLayout.
     */
    private fun setTitleBar(){
        val params=binding.titleBarLayout.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, StatusBarUtil.getHeight(context),0,0)
        binding.titleBarLayout.layoutParams=params
    }
    /**
     * A null list hides the view and reports an error. An empty list is still passed to the view
     * but the view is hidden.
     */
    override fun showHomeLiveList(list: List<HomeLiveInfo>?) {
        if(list!=null){
            binding.homeLiveView.setData(list)
            if(list.isEmpty()){
                binding.homeLiveView.visibility = View.GONE
            }else{
                binding.homeLiveView.visibility = View.VISIBLE
            }
        }else{
            binding.homeLiveView.visibility = View.GONE
            showError("直播数据出错")
        }
    }

    /**
     * A null or empty list leaves the old marquee content and listener in place. Each title maps
     * to one string, with a null title becoming "". Any tap opens the first notice's content, and
     * only if that content is not empty.
     */
    override fun showNoticeMsg(list: List<HomeNoticeInfo>?) {
        if(!list.isNullOrEmpty()){
            binding.marqueeView.setContent(list.map { it.noticeTitle?:"" })
            binding.marqueeView.setOnClickListener {
                val noticeContent=list[0].noticeContent?:""
                if(noticeContent.isNotEmpty()){
                    HomeNoticeDetailActivity.startActivity(context!!,noticeContent)
                }
            }
        }
    }

    override fun showHomeDirect(info: HomeDirectInfo?) {
        // A null response is ignored. A null side list becomes an empty list, so each banner gets
        // data even when its part is missing.
        if(info == null) return
        binding.festivalBannerLeft.setData(info.leftList?:emptyList())
        binding.festivalBannerRightTop.setData(info.rightTopList?:emptyList())
        binding.festivalBannerRightBottom.setData(info.rightBotList?:emptyList())
    }

    override fun hideProgress() {
        super.hideProgress()
        // Closes the refresh indicator as soon as hideProgress is called, instead of waiting for
        // the one-second delay.
        binding.homeRefreshLayout.finishRefresh()
    }

    override fun onPause() {
        super.onPause()
        // The stops run in order inside one try, so an exception from one stop skips the rest and
        // is ignored.
        try {
            binding.homeMessageView.stopLoop()

            bannerView?.stopLoop()
            festivalBannerLeft?.stopLoop()
            festivalBannerRightBottom?.stopLoop()
            festivalBannerRightTop?.stopLoop()
            binding.homeLiveView.currentPlayView?.onPause()
            marqueeView?.stopRoll()
        } catch (e: Exception) {
        }
    }

    /**
     * The loops restart outside the try. The player resumes only when MainActivity reports the
     * home tab as current. Mine data is requested only when the user is logged in. The live list
     * reloads on every resume except the first.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtil.setTextDark(context,false)
        bannerView?.startLoop()
        festivalBannerLeft?.startLoop()
        festivalBannerRightBottom?.startLoop()
        festivalBannerRightTop?.startLoop()
        marqueeView?.continueRoll()
        try {
            binding.homeMessageView.startLoop()
            if(MainActivity.currentTag== HomeFragment.TAG){
                binding.homeLiveView.currentPlayView?.onResume()
            }
            //请求个人信息
            if (UserManager.isLogin()) {
                minePresenter.getMinePageData()
            }
            if(!isFirstRequest) {
                homeLiveListPresenter?.getHomeLiveList()//获取直播
            }
            isFirstRequest=false
        } catch (e: Exception) {
        }

    }

    override fun onDestroy() {
        // Unregisters from EventBus and resets the live player before the base class tears down.
        EventBus.getDefault().unregister(this)
        binding.homeLiveView.currentPlayView?.resetPlayer()
        super.onDestroy()
    }
    /**
     * Reads the shared fragments list directly, so its count and pages follow the latest bindTabs.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount() = fragments.size
    }

    override fun showMessageTypeList(info: HomeMessageTypeInfo?) {
        // A null response hides the message view; otherwise its infoList is passed through.
        if(info == null){
            binding.homeMessageView.visibility = View.GONE
        }else{
            binding.homeMessageView.visibility = View.VISIBLE
            binding.homeMessageView.setData(info.infoList)
        }
    }

    /**
     * A null response is ignored. The values are captured at response time, so each later response
     * replaces the click listeners. Until the first non-null response, this class sets no
     * listeners on these texts.
     */
    override fun showMinePageInfo(info: MineInfo?) {
        if(info == null) return
        val memberType = info.memberType?:""
        UserManager.saveMemberType(memberType)

        binding.partnerText.setOnClickListener {
            if (!UserManager.isLogin()) {
                LoginHelper.toLogin(context!!)
                return@setOnClickListener
            }
            // Member type "2" opens the partner detail page; any other value opens the partner
            // signup page.
            if (memberType == "2") {//已经是合伙人
                PartnerDetailActivity.startActivity(context!!)
            } else {
                PartnerActivity.startActivity(context!!)
            }
        }

        binding.memberText.setOnClickListener {
            if (!UserManager.isLogin()) {
                LoginHelper.toLogin(context!!)
                return@setOnClickListener
            }
            // Member type "1" or "2" opens the member center; any other value opens the non-member
            // page.
            if (memberType == "1" || memberType == "2") {//已经是会员
                MemberCenterActivity.startActivity(context!!)
            } else {
                NonMemberCenterActivity.startActivity(context!!)
            }
        }
        val status = info.auditStatus

        when (status) {
            "0" -> status.equals("0")
            "1" -> status.equals("1")
            "2" -> status.equals("2")
            "3" -> status.equals("3")
        }
        // A null audit status opens the shop-opening page. Any other status, including values
        // outside 0 to 3, opens the tip page with that status.
        binding.openShopText.setOnClickListener {
            if (status == null) {
                OpenShopActivity.startActivity(context!!, null)
            } else {
                OpenShopTipActivity.startActivity(context!!, status)
            }
        }
    }
}
