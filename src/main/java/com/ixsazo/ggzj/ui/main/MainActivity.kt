/*
 * Runs the app's main screen. Five checkable tab buttons each carry a fragment class name as their
 * tag; checking one adds or shows that fragment in contentLayout, and unchecking hides it.
 * initData builds six presenters, starts location once permission use is agreed, and loads the
 * cart and IM conversations. Each onResume re-requests topics, the share link, the open-screen ad,
 * the popup ad and the message count until the matching callback sets its done flag. Location
 * results are saved, trigger push topic subscription and notify HomeFragmentV2, and then location
 * stops; EventBus events keep the cart badge current or switch to the message tab.
 */
package com.ixsazo.ggzj.ui.main

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.manager.DownloadManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.base.BaseApplication
import com.ixsazo.commonlib.utils.LogUtil
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.MyApplication
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.GetShareLinkContract
import com.ixsazo.ggzj.contract.common.GetOpenAdContract
import com.ixsazo.ggzj.contract.good.GetCartContract
import com.ixsazo.ggzj.contract.home.GetHomePopupAdContract
import com.ixsazo.ggzj.contract.home.GetTopicContract
import com.ixsazo.ggzj.data.UserLocationInfo
import com.ixsazo.ggzj.data.common.ShareLinkInfo
import com.ixsazo.ggzj.data.event.CartCountChangeEvent
import com.ixsazo.ggzj.data.event.CartUpdateEvent
import com.ixsazo.ggzj.data.event.IMUnreadEvent
import com.ixsazo.ggzj.data.event.InviteCodeEvent
import com.ixsazo.ggzj.data.event.JumpHomeMessageEvent
import com.ixsazo.ggzj.data.event.LoginEvent
import com.ixsazo.ggzj.data.good.CartInfo
import com.ixsazo.ggzj.data.home.HomeAdInfo
import com.ixsazo.ggzj.data.home.HomeMessageCountInfo
import com.ixsazo.ggzj.data.home.OpenAdInfo
import com.ixsazo.ggzj.databinding.ActivityMainBinding
import com.ixsazo.ggzj.manager.AMapManager
import com.ixsazo.ggzj.manager.BuglyManager
import com.ixsazo.ggzj.manager.CartManager
import com.ixsazo.ggzj.manager.HWPushManager
import com.ixsazo.ggzj.manager.IMManager
import com.ixsazo.ggzj.manager.MiPushManager
import com.ixsazo.ggzj.manager.PushManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.GetShareLinkPresenter
import com.ixsazo.ggzj.presenter.common.GetOpenAdPresenter
import com.ixsazo.ggzj.presenter.good.GetCartPresenter
import com.ixsazo.ggzj.presenter.home.GetHomeMessageCountContract
import com.ixsazo.ggzj.presenter.home.GetHomeMessageCountPresenter
import com.ixsazo.ggzj.presenter.home.GetHomePopupAdPresenter
import com.ixsazo.ggzj.presenter.home.GetTopicPresenter
import com.ixsazo.ggzj.ui.home.HomeFragmentV2
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.utils.TCUserMgr
import com.ixsazo.ggzj.ui.vr.VRFragment
import com.ixsazo.ggzj.utils.AdHelper
import com.ixsazo.ggzj.utils.BadgeUtil
import com.ixsazo.ggzj.utils.JumpUtil
import com.ixsazo.ggzj.utils.PermissionHelper
import com.ixsazo.ggzj.view.HomeAdPopup
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implementing each presenter contract's View lets the presenters built in initData call back into
 * this activity; those show* callbacks set the has* flags that onResume checks before requesting
 * again.
 */
class MainActivity : BaseActivity(),CompoundButton.OnCheckedChangeListener, AMapLocationListener,
                    ConversationManagerKit.MessageUnreadWatcher,GetTopicContract.View, GetCartContract.View, GetShareLinkContract.View,
                    GetOpenAdContract.View, GetHomeMessageCountContract.View, GetHomePopupAdContract.View {

    /** 两次点击返回键时间*/
    private var touchTime = 0L

    /** 是否是第一次跳转GPS设置页*/
    private var isFirstToGpsSetting = true

    /** 标记是否已经获取过专题*/
    private var hasGetTopic = false

    /** 标记是否已经获取过升级信息*/
    private var hasGetUpgradeInfo = false

    /** 标记是否已经获取过开屏广告信息*/
    private var hasGetAdInfo = false

    /** 标识是否已经获取消息数量*/
    private var hasGetMessageCount = false

    /**
     * Set by the first showHomeAdInfo reply whether or not that reply held an ad, so the popup ad
     * is requested and shown at most once per activity instance.
     */
    private var hasShowAdPopup = false

    /**
     * Stays null until showShareLink receives a non-null value; while it is null, onResume keeps
     * requesting the share link.
     */
    private var shareInfo: ShareLinkInfo? = null

    private lateinit var binding: ActivityMainBinding

    /**
     * The button checked last; showFragment unchecks it before switching, and that unchecking is
     * what hides the old tab's fragment.
     */
    private var selectView: CompoundButton? = null

    private lateinit var topicPresenter: GetTopicPresenter       //获取专题分类

    private lateinit var sharePresenter: GetShareLinkPresenter   //获取分享信息

    private lateinit var adPresenter: GetOpenAdPresenter         //获取广告信息

    private lateinit var messageCountPresenter: GetHomeMessageCountPresenter

    private lateinit var getCartPresenter: GetCartPresenter

    private lateinit var homeAdPresenter: GetHomePopupAdPresenter

    companion object{

        /**
         * Set true in onResume and false in onDestroy of this class; it lives in the companion, so
         * it is shared across instances.
         */
        var isMainActivityOn = false

        /**
         * 标记当前显示的fragment
         */
        var currentTag = HomeFragmentV2.TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every binding field used below comes from this inflated layout.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        PushManager.initHWPush()
    }

    override fun initUI() {

        EventBus.getDefault().register(this)

        // Fragment.instantiate in showFragment takes these tags as class names, so each TAG
        // constant must be the fragment's full class name.
        binding.homeButton.tag = HomeFragmentV2.TAG

        binding.messageButton.tag = HomeMessageFragment.TAG

        binding.vRButton.tag = VRFragment.TAG

        binding.mineButton.tag = MineFragment.TAG

        binding.cartButton.tag = CartFragment.TAG

        // Runs 500 ms later on the shared main handler; onDestroy clears that handler, so
        // finishing within the delay skips push handling.
        MyApplication.mainHandler.postDelayed({
            //处理推送内容
            handlePushContent()
        },500)
    }

    override fun initData() {

        topicPresenter = GetTopicPresenter(this, HomeModel)

        sharePresenter = GetShareLinkPresenter(this, CommonModel)

        adPresenter = GetOpenAdPresenter(this, CommonModel)

        messageCountPresenter = GetHomeMessageCountPresenter(this, HomeModel)

        getCartPresenter = GetCartPresenter(this, GoodModel)

        homeAdPresenter = GetHomePopupAdPresenter(this, HomeModel)

        addPresenter(homeAdPresenter)

        addPresenter(getCartPresenter)

        addPresenter(messageCountPresenter)

        addPresenter(adPresenter)

        addPresenter(sharePresenter)

        addPresenter(topicPresenter)

        // All five buttons share this activity as their listener, so one onCheckedChanged drives
        // every tab switch.
        binding.homeButton.setOnCheckedChangeListener(this)
        binding.messageButton.setOnCheckedChangeListener(this)
        binding.vRButton.setOnCheckedChangeListener(this)
        binding.mineButton.setOnCheckedChangeListener(this)
        binding.cartButton.setOnCheckedChangeListener(this)

        // The listeners are attached first so that this check fires onCheckedChanged and adds
        // HomeFragmentV2 as the first tab.
        binding.homeButton.isChecked = true

        // Location starts only after agreement is stored; refusing finishes the activity, and a
        // stored agreement starts location at once.
        if (!UserManager.hasAgreePermission()){

            PopupHelper.showPermissionTipPopup(this, agree = {
                //同意权限使用
                UserManager.saveAgreePermission(true)
                doLocation()
            }, refuse = {
                //不同意，退出app
                finish()
            })
        }else{
            doLocation()
        }

        // Only logged-in users have a cart to load; showCart then refreshes the badge.
        if (UserManager.isLogin()) {
            getCartPresenter.getCartList()
        }

        IMManager.addUnreadWatcher(this)
        // Loading conversations lets IM report unread counts to the watcher registered just above,
        // which reach updateUnread.
        ConversationManagerKit.getInstance().loadConversation(null)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Each switch produces two calls: true for the newly checked button and false for the one
        // showFragment unchecks.
        if (isChecked) {
            showFragment(buttonView)
        }else{
            hideFragment(buttonView)
        }
    }

    /**
     * 根据点击动态加载fragment，当前fragment隐藏，加载新fragment之前，优先判断是否已经加载过
     * @param curView CompoundButton
     */
    private fun showFragment(curView:CompoundButton){

        if (null != selectView) {
            // CompoundButton calls its listener inside setChecked, so hideFragment for the
            // previous tab runs before the new transaction is built.
            selectView!!.isChecked = false
        }

        selectView = curView
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        currentTag = curView.tag as String
        // The first visit creates and adds the fragment. Later visits only show it if hidden and
        // then call onResume by hand, because show alone does not resume it.
        if (fragmentManager.findFragmentByTag(currentTag) == null) {
            val fragment = Fragment.instantiate(this@MainActivity, currentTag)
            fragmentTransaction.add(R.id.contentLayout,fragment,currentTag)
            fragmentTransaction.commitAllowingStateLoss()
        } else {
            if (fragmentManager.findFragmentByTag(currentTag)!!.isHidden) {
                fragmentTransaction.show(fragmentManager.findFragmentByTag(currentTag)!!)
                fragmentTransaction.commitAllowingStateLoss()
                fragmentManager.findFragmentByTag(currentTag)!!.onResume()
            }
        }

        // Opening the message tab clears its count badge.
        if (currentTag == binding.messageButton.tag) {
            binding.messageCountText.visibility = View.GONE
        }
    }

    private fun hideFragment(lastView: CompoundButton){
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val lastTag = lastView.tag as String
        val fragment = fragmentManager.findFragmentByTag(lastTag)
        // Skips a tab whose fragment was never created or is already hidden.
        if (fragment != null && !fragment.isHidden) {
            fragmentTransaction.hide(fragment)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }




/***************************************   定位   ********************************************/

    //定位回调
    override fun onLocationChanged(aMapLocation: AMapLocation?) {

        if (null == aMapLocation) {
            return
        }

        // The dialog appears at most once per activity instance, because the flag is cleared
        // before it shows. Error codes other than 12 and 0 are ignored, and location keeps
        // running.
        if (aMapLocation.errorCode == 12 && isFirstToGpsSetting) {
            isFirstToGpsSetting = false
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("开启位置服务，获取精准定位")
                .setCancelable(false)
                .setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton("去开启") { _, _ ->
                    JumpUtil.toGpsSetting(this@MainActivity)
                }
                .show()
        }else if (aMapLocation.errorCode == 0){

            // Code 0 is the success branch; the fix's region names and coordinates are copied into
            // UserLocationInfo.
            val location = UserLocationInfo(
                aMapLocation.province,
                aMapLocation.city,
                aMapLocation.district,
                aMapLocation.address,
                aMapLocation.latitude,
                aMapLocation.longitude)

            // The location is saved before subscribing and notifying the home tab, so both can
            // read it from UserManager.
            UserManager.saveLocation(location)

            //定位成功，订阅topic
            PushManager.subscribeTopic()

            //通知首页更新位置信息
            onLocationSuccess()

            //移除监听
            AMapManager.getInstance().removeLocationListener(this)
            //停止定位
            AMapManager.getInstance().stopLocation()

            // The listener is already removed and location stopped, so later fixes are not
            // handled.
            LogUtil.e(aMapLocation.toString())
        }
    }

    /**
     * 定位成功后的操作，通知首页位置已更新
     */
    private fun onLocationSuccess(){

        // If the home fragment has not been created yet, nothing is notified.
        val fragment = supportFragmentManager.findFragmentByTag(HomeFragmentV2.TAG)
        if (fragment != null) {
            val homeFragment: HomeFragmentV2 = fragment as HomeFragmentV2
            homeFragment.onLocationChange()
        }
    }

    private fun doLocation(){

        // The callback flag says whether permission was granted; the listener is added before
        // startLocation so that the first result reaches onLocationChanged.
        PermissionHelper.locationPermission(this) { repeatallow ->

            if (repeatallow) {

                //开始定位
                AMapManager.getInstance().addLocationListener(this)
                AMapManager.getInstance().startLocation()
            }else {
                ToastUtils.showShort("您当前未设置位置相关权限")
            }
        }
    }


/****************************************** 界面处理 ********************************************/

    /**
     * 处理返回键，不能直接退出
     *
     */
    override fun onBackPressed() {
        // Back never finishes this activity: it opens the launcher home screen and leaves the
        // activity alive.
        toDesktop()
    }

    /**
     * 返回键时跳转到桌面
     */
    private fun toDesktop(){
        val intent = Intent()
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_HOME)
        startActivity(intent)
    }


/****************************************** 事件总线处理 ******************************************/


    /**
     * 购物车更新事件
     * @param event CartUpdateEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdateEvent(event: CartUpdateEvent){

        // The count comes from CartManager, not from the event: 0 hides the badge, 5 shows "5" and
        // 150 shows "99+".
        val cartSize = CartManager.getCartCount()

        if (cartSize == 0){
            binding.cartCountText.visibility = View.GONE
            return
        }

        binding.cartCountText.visibility = View.VISIBLE

        if (cartSize > 99){
            binding.cartCountText.text = "99+"
        }else{
            binding.cartCountText.text = cartSize.toString()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartCountChangeEvent(event: CartCountChangeEvent){

        // Both cart events share one badge update.
        val e = CartUpdateEvent()
        onCartUpdateEvent(e)
    }

    /**
     * 登录成功回调
     * @param event LoginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent){
    }

    /**
     * 获取邀请码事件
     * @param event InviteCodeEvent
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun onInviteCodeEvent(event: InviteCodeEvent){

        // The event is sticky, so a code posted before registration is still delivered here.
        if (UserManager.isLogin()) {
            Log.e("lxx", "主页面接收到code = ${event.inviteCode}")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpHomeMessageEvent(event: JumpHomeMessageEvent){

        // Checking the button runs onCheckedChanged, which shows the message tab and clears its
        // badge.
        binding.messageButton.isChecked = true
    }

/************************************** 其他生命周期处理 ********************************************/


    /**
     * onResume
     */
    override fun onResume() {

        isMainActivityOn = true

        // Each request below repeats on every resume until its callback sets the flag or field it
        // guards.
        if (!hasGetTopic) {
            //获取专题分类信息
            topicPresenter.getTopic()
        }

        if (null == shareInfo) {
            //获取分享开关信息
            sharePresenter.getShareLink(3)
        }

        val userMgr = TCUserMgr.getInstance()

        // Logs into the live-streaming user manager whenever local login has not succeeded.
        if (!userMgr.isLocalLoginSuccess) {
            //若腾讯云直播没有登录则直接登录
            userMgr.directLogin()
        }

        super.onResume()

        // Exceptions from the update check are caught and printed, so a failed check does not stop
        // the rest of onResume.
        try {

            //检查版本
            checkUpdate()

        }catch ( e: Exception){
            e.printStackTrace()
        }

        if (!hasGetAdInfo) {
            //获取广告信息
            adPresenter.getOpenAd()
        }

        if (!hasShowAdPopup) {

            homeAdPresenter.getHomePopupAd()
        }

        // The message count is requested only for logged-in users, and only until showMessageCount
        // first answers.
        if (!hasGetMessageCount && UserManager.isLogin()) {
            messageCountPresenter.getHomeMessageCount()
        }

        if (PushManager.isHuaWei()) {
            // Clears the launcher badge count on Huawei devices each time the screen resumes.
            BadgeUtil.setHuaweiBadge(0, this)
        }

        // 上传推送token
        PushManager.uploadPushToken()

        // 华为推送
        if (PushManager.isHuaWei()) {
            HWPushManager.subscribeTopic()
        }
    }

    /**
     * onDestroy
     */
    override fun onDestroy() {

        // Undoes the registrations made in initUI and initData: EventBus, the location listener
        // and the IM watcher.
        isMainActivityOn = false

        EventBus.getDefault().unregister(this)

        AMapManager.getInstance().removeLocationListener(this)

        AMapManager.getInstance().stopLocation()

        IMManager.removeUnreadWatcher(this)

        // Passing null removes every pending callback on the shared handler, including delayed
        // push handling and topic subscription.
        MyApplication.mainHandler.removeCallbacksAndMessages(null)

        super.onDestroy()
    }

    /**
     * IM 未读消息数量回调
     * @param count Int
     */
    override fun updateUnread(count: Int) {

        // Posts the IM unread count as an event for any subscriber.
        EventBus.getDefault().post(IMUnreadEvent(count))
    }

    /**
     * 推送处理，交给推送管理类处理透传内容
     */
    private fun handlePushContent(){

        if (!UserManager.isLogin()) {
            // Push content is handled only for logged-in users.
            return
        }

        //来自其他推送平台，处理其他推送平台的信息
        val content = intent.getStringExtra("push_content")?:""
        // A missing extra becomes an empty string and is skipped.
        if (content.isNotEmpty()) {
            MiPushManager.getInstance().handleContent(BaseApplication.application, content)
        }
    }

    /**
     * 获取专题分类
     *
     */
    override fun showTopic(list: List<String>?) {

        // A null or empty list leaves hasGetTopic false, so the next onResume asks again.
        if (list == null || list.isEmpty()) {
            return
        }
        hasGetTopic = true
        //topic订阅
        UserManager.updateTopic(list)
        // Subscription is delayed 2000 ms after the topics are stored; onDestroy cancels it if it
        // is still pending.
        MyApplication.mainHandler.postDelayed({
             PushManager.subscribeTopic()
        },2000)

    }

    /**
     * 检查版本更新
     */
    private fun checkUpdate(){

        // Once upgrade info has been read, later resumes skip the check.
        if (hasGetUpgradeInfo) {
            return
        }

        BuglyManager.getInstance().checkUpgrade(false, true)

        val upgradeInfo = BuglyManager.getInstance().upgradeInfo

        // If upgradeInfo is null the flag stays false, and the next resume checks again.
        upgradeInfo?.let {

            hasGetUpgradeInfo = true
            val versionCode = it.versionCode

            // Versions up to 379 stop here; for example, 380 continues to the download.
            if (379 >= versionCode) {
                //已是最新版本，或获取信息有误，不做处理
                return
            }

            val instance = DownloadManager.getInstance(this@MainActivity)
            //custom apkName
            instance.setApkName("广告之家" + upgradeInfo.versionName + ".apk")
            //custom downloadUrl
            instance.setApkUrl(it.apkUrl)
            //smallIconId
            instance.setSmallIcon(R.mipmap.ic_app_logo)
            //versionCode >version
            instance.setApkVersionCode(versionCode)
            //description
            instance.setApkDescription(it.newFeature)
            //version
            instance.setApkVersionName(it.versionName)
            //apk md5
            instance.setApkMD5(it.apkMd5)

            var updateConfiguration = UpdateConfiguration()
            // upgradeType 2 makes the update forced; any other value leaves it optional.
            updateConfiguration.isForcedUpgrade = it.upgradeType == 2
            instance.setConfiguration(updateConfiguration)

            // Starts the download with the name, URL, version, description and MD5 set above.
            instance.download()
        }
    }

/****************************************** 其他信息处理 ********************************************/

    /**
     * 显示首页广告弹窗
     * @param info HomeAdInfo
     */
    private fun showHomeAdDialog(info: HomeAdInfo){

        // Shows HomeAdPopup with a scale-and-fade animation from the centre.
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(HomeAdPopup(this,info))
            .show()
    }

    /**
     * 获取分享链接信息
     *
     */
    override fun showShareLink(info: ShareLinkInfo?) {

        // A null reply leaves shareInfo null, so onResume requests again; a null linkUrl is saved
        // as an empty string.
        this.shareInfo = info

        shareInfo?.let {

            UserManager.saveShareDownloadLink(it.linkUrl?:"")
        }
    }

    /**
     * 展示广告信息
     * @param info OpenAdInfo
     */
    override fun showAdInfo(info: OpenAdInfo?) {

        // The flag is set only for an ad with a non-empty image URL. Exceptions from AdHelper are
        // swallowed, and the flag stays set.
        if (info != null && info.imageUrl?.isNotEmpty() == true) {

            hasGetAdInfo = true

            try {
                //本地若没有保存过广告图片或者广告id改变，需要重新下载
                if (AdHelper.needUpdateAd(info.imageUrl ?: "", info.refId ?: "")) {

                    AdHelper.downloadAdToLocal(info)
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * 显示消息数量
     * @param info HomeMessageCountInfo?
     */
    override fun showMessageCount(info: HomeMessageCountInfo?) {

        Log.e("lxx","行业头条消息数量=" + info?.count)

        // The flag is set even for a null reply, so the count is not requested again; a null count
        // is treated as 0 and hides the badge.
        hasGetMessageCount = true

        info?.let {

            val count = it.count?:0

            if (count == 0) {
                binding.messageCountText.visibility = View.GONE
                return
            }

            binding.messageCountText.visibility = View.VISIBLE

            // A count of 120 shows "99+"; a count of 7 shows "7".
            if (count > 99){
                binding.messageCountText.text = "99+"
            }else{
                binding.messageCountText.text = count.toString()
            }

        }

    }

    /**
     * 显示购物车数量
     * @param list List<CartInfo>
     */
    override fun showCart(list: List<CartInfo>) {

        //展示购物车数量
        Log.e("lxx","已在首页获取购物车信息")
        // The badge reads CartManager's count, not the list passed in.
        onCartUpdateEvent(CartUpdateEvent())
    }

    override fun showHomeAdInfo(list: List<HomeAdInfo>?) {

        if (hasShowAdPopup) {
            return
        }

        // Set before the list is checked, so an empty or null reply also ends further requests.
        hasShowAdPopup = true

        if (list != null && list.isNotEmpty()) {

            // Only the first ad is used, and only if it has an image URL.
            val info = list[0]
            if (!TextUtils.isEmpty(info.imageUrl)) {
                // 如果有再显示弹窗广告，然后不再显示
                showHomeAdDialog(info)
            }
        }
    }
}
