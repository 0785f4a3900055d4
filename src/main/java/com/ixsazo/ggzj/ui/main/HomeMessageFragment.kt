/*
 * Hosts a messages home screen: a tab bar of message categories over a ViewPager of
 * MessageFragment pages, with buttons to publish, search, open personal messages and send a red
 * packet. initData creates the presenters, wires the buttons and asks for the tab list and the
 * channel data; the presenters answer through showMessageTabList and showMessageChannel. bindTabs
 * fills the fragments, titles and tabs lists, which share positions and which the inner adapter
 * reads live. Channel-refresh, login and logout events fetch both lists again. Sending a red
 * packet stores the chosen pay way before the presenter call, and showRedPacketPayInfo later reads
 * it to choose a payment route; a successful payment dismisses the stored popup.
 */
package com.ixsazo.ggzj.ui.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.home.SendMessageWallRedPacketContract
import com.ixsazo.ggzj.contract.message.GetMessageChannelListContract
import com.ixsazo.ggzj.contract.message.GetMessageTypeListContract
import com.ixsazo.ggzj.contract.message.GetNavigateTabListContract
import com.ixsazo.ggzj.data.event.ChannelRefreshEvent
import com.ixsazo.ggzj.data.event.LoginEvent
import com.ixsazo.ggzj.data.event.LoginOutEvent
import com.ixsazo.ggzj.data.event.WalletPaySuccessEvent
import com.ixsazo.ggzj.data.message.MessageChannelWrapper
import com.ixsazo.ggzj.data.message.MessageTabInfo
import com.ixsazo.ggzj.data.message.MessageTypeInfo
import com.ixsazo.ggzj.databinding.FragmentHomeMessageBinding
import com.ixsazo.ggzj.manager.PayManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.model.MessageModel
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.presenter.home.SendMessageWallRedPacketPresenter
import com.ixsazo.ggzj.presenter.message.GetMessageChannelListPresenter
import com.ixsazo.ggzj.presenter.message.GetMessageTypeListPresenter
import com.ixsazo.ggzj.presenter.message.GetNavigateTabListPresenter
import com.ixsazo.ggzj.ui.home.wall.MessageWallRedPacketPopup
import com.ixsazo.ggzj.ui.mine.message.MessageFragment
import com.ixsazo.ggzj.ui.mine.message.MessageMorePopup
import com.ixsazo.ggzj.ui.mine.message.MessageSearchActivity
import com.ixsazo.ggzj.ui.mine.message.PersonalMessageActivity
import com.ixsazo.ggzj.ui.mine.message.PublishMessagePopup
import com.ixsazo.ggzj.ui.mine.wallet.WalletPayActivity
import com.ixsazo.ggzj.utils.LoginHelper

import java.net.URLDecoder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页：信息
 */
class HomeMessageFragment : BaseFragment(), GetNavigateTabListContract.View, GetMessageTypeListContract.View,GetMessageChannelListContract.View ,SendMessageWallRedPacketContract.View{
    private lateinit var typePresnter: GetMessageTypeListPresenter
    private lateinit var tabPresenter: GetNavigateTabListPresenter
    private lateinit var channelPresenter: GetMessageChannelListPresenter
    override fun showMessageTypeList(list: MutableList<MessageTypeInfo>) {

    }
    /**
     * fragments, titles and tabs are parallel lists: index i of each belongs to page i, so they
     * are always cleared and filled together.
     */
    val fragments = arrayListOf<Fragment>()
    val titles = arrayListOf<String>()
    private val tabs = arrayListOf<TabLayout.Tab>()
    lateinit var sendRedPacketPresenter: SendMessageWallRedPacketPresenter
    /**
     * Holds the latest red-packet popup so that payment callbacks and the wallet event can dismiss
     * it after a successful payment.
     */
    var redPacketPopup: MessageWallRedPacketPopup?=null
    /**
     * Set when the popup submits and read when the presenter returns pay info; "wx" and "zfb" pick
     * a route, and any other value goes to the wallet.
     */
    var sendRedPacketPayWay = ""
    companion object{
        var TAG = HomeMessageFragment::class.java.name

    }
    lateinit var binding: FragmentHomeMessageBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so any view access before this line throws.
        binding = FragmentHomeMessageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        // The isRegistered guard lets initUI run again without EventBus rejecting a second
        // registration; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setTitleBar()
        GlideHelper.loadImage(context,binding.grabRedPacketImage,"file:///android_asset/ic_grab_red_packet.gif")

    }


    /**
     * Presenters are created before the listeners and fetch calls that use them. The tab list and
     * channel list are fetched here and fetched again on each subscribed event.
     */
    override fun initData() {
        typePresnter = GetMessageTypeListPresenter(this, MessageModel)
        addPresenter(typePresnter)
        tabPresenter = GetNavigateTabListPresenter(this, MessageModel)
        addPresenter(tabPresenter)
        channelPresenter = GetMessageChannelListPresenter(this, MessageModel)
        addPresenter(channelPresenter)
        sendRedPacketPresenter = SendMessageWallRedPacketPresenter(this, HomeModel)
        addPresenter(sendRedPacketPresenter)
        binding.createImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Same gate as the other buttons: a guest is sent to login and the action stops.
                if (!UserManager.isLogin()) {
                    LoginHelper.toLogin(context!!)
                    return
                }

                XPopup.Builder(context!!).asCustom(
                    PublishMessagePopup(context!!)
                ).show()
            }

        })
        binding.mineImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!UserManager.isLogin()) {
                    LoginHelper.toLogin(context!!)
                    return
                }
                PersonalMessageActivity.startActivity(context!!, UserManager.getUserName())
            }

        })

        binding.searchLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                MessageSearchActivity.startActivity(context!!)
            }

        })
        binding.grabRedPacketImage.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (!UserManager.isLogin()) {
                    LoginHelper.toLogin(context!!)
                    return
                }
                // A new popup is built on every tap and replaces the stored one, so dismissals
                // after payment affect only the most recent popup.
                redPacketPopup =
                    MessageWallRedPacketPopup(context!!)
                redPacketPopup?.let {
                    // The pay way is stored before the request so showRedPacketPayInfo can route
                    // the pay info the presenter returns.
                    it.sendRedPacketBlock = { amount, num, title, payWay ->
                        sendRedPacketPayWay = payWay
                        sendRedPacketPresenter.sendRedPacket(amount, num, title, sendRedPacketPayWay)
                    }
                }
                XPopup.Builder(context!!)
                    .asCustom(
                        redPacketPopup
                    ).show()
            }

        })
        tabPresenter.getNavigateTabList()
        channelPresenter.getMessageChannelList()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChannelEvent(event: ChannelRefreshEvent){
        channelPresenter.getMessageChannelList()
        tabPresenter.getNavigateTabList()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent){
        tabPresenter.getNavigateTabList()
        channelPresenter.getMessageChannelList()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent){
        tabPresenter.getNavigateTabList()
        channelPresenter.getMessageChannelList()
    }

    override fun showMessageChannel(wrapper: MessageChannelWrapper) {
        // With no infoTypes the more button is left as it was, with no listener or the one from an
        // earlier wrapper.
        if (wrapper.infoTypes==null) {
            showError("获取信息类型出错!")
            return
        }
        // Each successful result replaces the listener, so the popup always shows the most recent
        // wrapper.
        binding.moreImage.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (!UserManager.isLogin()) {
                    LoginHelper.toLogin(context!!)
                    return
                }
                // A tapped item opens PersonalMessageActivity with the key "zx" and the tapped
                // position.
                XPopup.Builder(context).asCustom(MessageMorePopup(context!!,wrapper).apply {
                    this.setItemClickBlock { position ->
                        PersonalMessageActivity.startActivity(context!!,"zx",position)
                    }
                }).show()
            }

        })
    }


    override fun showMessageTabList(list: MutableList<MessageTabInfo>?) {
        // Null and empty lists are handled alike, and the existing tabs stay as they are.
        if (list.isNullOrEmpty()) {
            showError("信息导航栏数据出错")
            return
        }
        bindTabs(list)

    }
    /**
     * Builds pages the same way as bindTabs, but lets setupWithViewPager create plain tabs from
     * getPageTitle instead of custom tab views.
     */
    private fun setTab(list: MutableList<MessageTabInfo>){
        titles.clear()
        fragments.clear()
        for(bean in list){
            var title = bean.name ?: ""
            // Only titles containing '%' are URL-decoded; for example "a%20b" becomes "a b".
            if(title.contains("%")) {
                title = URLDecoder.decode(title)
            }
            titles.add(title)
            fragments.add(MessageFragment.newInstance(bean.id ?: ""))
        }
        var limit = fragments.size
        if(limit>5) limit = 5
        // 1 is the ViewPager default, so only the first binding sets the limit, capped at 5: 8
        // pages gives 5, 3 pages gives 3. Later bindings keep that value unless it was left at 1.
        if(binding.viewpager.offscreenPageLimit==1) binding.viewpager.offscreenPageLimit = limit
        binding.viewpager.adapter = MyPagerAdapter(childFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        binding.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewpager))
        var index = -1
        // Opens on the tab named "推荐" if present; otherwise the pager stays on its current item.
        for((i,infoTab) in list.withIndex()){
            if(infoTab.name == "推荐"){
                index = i
                break
            }
        }
        if(index>-1) binding.viewpager.currentItem = index
    }
    /**
     * Rebuilds the tab bar and the pages from scratch and is safe to call on each refresh event.
     * Tabs are added by hand with custom views instead of setupWithViewPager, so the two listeners
     * below keep tab and page in step.
     */
    private fun bindTabs(list: MutableList<MessageTabInfo>){
        titles.clear()
        fragments.clear()
        tabs.clear()

        binding.tabLayout.removeAllTabs()
        for(bean in list){
            var title = bean.name ?: ""
            if(title.contains("%")) {
                // A malformed escape such as "%zz" makes decode throw IllegalArgumentException;
                // the raw title is then kept.
                title = try { URLDecoder.decode(title) } catch (e: IllegalArgumentException) { title }
            }
            titles.add(title)
            val tab = binding.tabLayout.newTab()
            val custom = LayoutInflater.from(context).inflate(R.layout.view_home_message_tab,binding.tabLayout,false)
            val tabTextView = custom.findViewById<TextView>(R.id.tabText)
            tabTextView.text = title
            val tabRedDotView = custom.findViewById<View>(R.id.redDotView)
            // The red dot shows only when todayNew is exactly "1"; selecting the tab hides it.
            tabRedDotView.visibility = if(bean.todayNew=="1") View.VISIBLE else View.GONE
            tab.customView = custom
            tabs.add(tab)
            binding.tabLayout.addTab(tab)
            fragments.add(MessageFragment.newInstance(bean.id ?: ""))
        }
        var limit = fragments.size
        if(limit>5) limit = 5
        if(binding.viewpager.offscreenPageLimit==1) binding.viewpager.offscreenPageLimit = limit
        binding.viewpager.adapter = MyPagerAdapter(childFragmentManager)

        // Old listeners are cleared first so that repeated rebinds do not stack duplicate
        // handlers.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Each tab's customView is set in the loop above, so the !! holds for tabs created
                // here.
                tab.customView!!.findViewById<TextView>(R.id.tabText).setTextColor(Color.parseColor("#666666"))
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<TextView>(R.id.tabText).setTextColor(Color.parseColor("#FFE1251B"))
                val redDotView = tab.customView!!.findViewById<View>(R.id.redDotView)
                redDotView.visibility = View.GONE
                // Tab selection drives the pager. The pager listener then selects the same tab,
                // which reaches onTabReselected and stops there.
                binding.viewpager.currentItem = tab.position

            }

        })
        binding.viewpager.clearOnPageChangeListeners()
        binding.viewpager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The bound check keeps a page position with no matching tab from indexing past
                // the tabs list.
                if (position<tabs.size){
                    binding.tabLayout.selectTab(tabs[position])
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        var index = -1
        for((i,infoTab) in list.withIndex()){
            if(infoTab.name == "推荐"){
                index = i
                break
            }
        }
        if(index>-1) binding.viewpager.currentItem = index
    }
    private fun setTitleBar() {

        // The cast requires the status bar spacer to sit in a RelativeLayout; its height is set to
        // the system status bar height so content starts below it.
        val params = binding.statusBarView.layoutParams as RelativeLayout.LayoutParams
        params.height = StatusBarUtil.getHeight(context)
        binding.statusBarView.layoutParams = params
    }

    /**
     * Reads the fragment's lists on every call, so the counts and titles match whichever binding
     * ran last. A new adapter is set on each rebind.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int) = fragments[position]

        override fun getCount() = fragments.size

        override fun getPageTitle(position: Int) = titles[position]

    }

    override fun onDestroy() {
        // Pairs with the registration in initUI.
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    override fun showRedPacketPayInfo(payInfo: PayInfo) {
        // Routing uses the pay way stored when the popup submitted, not a field of payInfo.
        if(sendRedPacketPayWay == "wx"){
            doWxPay(payInfo)
        }else if(sendRedPacketPayWay == "zfb"){
            doAliPay(payInfo)
        }else {
            doWalletPay(payInfo)
        }
    }
    private fun doWalletPay(payInfo: PayInfo){
        // All of ggzj, amount and sign must be present; otherwise an error is shown and no wallet
        // screen opens.
        if(payInfo.ggzj!=null&& payInfo.ggzj?.amount!=null&& payInfo.ggzj?.sign!=null){
            WalletPayActivity.startActivity(context!!,payInfo.ggzj?.amount?:"",payInfo.ggzj?.sign?:"")
        }else{
            showError("数据出错！")
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletPaySuccessEvent(event: WalletPaySuccessEvent?){
        if(event!=null&& event.isPaySuccess){
            redPacketPopup?.dismiss()
        }
    }
    private fun doWxPay(payInfo: PayInfo) {
        // Requires payInfo.wxInfo to be non-null; its four fields are passed in the order
        // prepayId, nonceStr, timeStamp, sign.
        PayManager.getInstance().doWxPay(
            context!!,
            payInfo.wxInfo!!.prepayId,
            payInfo.wxInfo!!.nonceStr,
            payInfo.wxInfo!!.timeStamp,
            payInfo.wxInfo!!.sign,
            object : PayManager.OnPayResultListener {
                override fun onPaySuccess() {
                    ToastUtils.showShort("支付成功")
                    redPacketPopup?.dismiss()

                }

                override fun onPayCancel() {
                    ToastUtils.showShort("取消支付了")
                }

                override fun onPayFailure(errCode: Int) {
                    // The numeric error code from the pay SDK is appended to the toast as is.
                    ToastUtils.showShort("支付失败：" + errCode)
                }
            }

        )
    }

    private fun doAliPay(payInfo: PayInfo) {
        // Uses the host activity and the order string from payInfo. Success, cancel and failure
        // are handled the same way as for WeChat Pay.
        PayManager.getInstance().doAliPay(
            activity, payInfo.orderInfo,
            object : PayManager.OnPayResultListener {
                override fun onPaySuccess() {
                    ToastUtils.showShort("支付成功")
                    redPacketPopup?.dismiss()
                }

                override fun onPayCancel() {
                    ToastUtils.showShort("取消支付了")
                }

                override fun onPayFailure(errCode: Int) {
                    ToastUtils.showShort("支付失败：" + errCode)
                }
            })
    }
}
