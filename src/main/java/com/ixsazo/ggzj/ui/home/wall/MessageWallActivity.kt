/*
 * Runs a scrollable wall of messages where users post, like, comment on, delete and reward
 * messages and send red packets, each backed by its own presenter that calls back into this
 * activity through its contract view methods. Lists load page by page: loadType records whether
 * the last list request was a refresh or a load-more, and both showMessageWallList and
 * hideProgress branch on it. Row actions store the row position in a field before calling a
 * presenter, and the matching success callback reads it back to patch that row. Reward and
 * red-packet payments keep separate pay-way fields so the two pay-info callbacks can each pick the
 * wx, zfb or wallet path, and EventBus events update comment counts and close the red-packet popup
 * after wallet payment.
 */
package com.ixsazo.ggzj.ui.home.wall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.home.AddMessageWallContract
import com.ixsazo.ggzj.contract.home.AddMessageWallCountContract
import com.ixsazo.ggzj.contract.home.DeleteMessageWallContract
import com.ixsazo.ggzj.contract.home.GetMessageWallListContract
import com.ixsazo.ggzj.contract.home.LikeMessageWallContract
import com.ixsazo.ggzj.contract.home.RewardMessageWallContract
import com.ixsazo.ggzj.contract.home.SendMessageWallRedPacketContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.event.MessageWallCommentEvent
import com.ixsazo.ggzj.data.event.WalletPaySuccessEvent
import com.ixsazo.ggzj.data.home.MessageWallInfo
import com.ixsazo.ggzj.databinding.ActivityMessageWallBinding
import com.ixsazo.ggzj.manager.PayManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.presenter.home.AddMessageWallCountPresenter
import com.ixsazo.ggzj.presenter.home.AddMessageWallPresenter
import com.ixsazo.ggzj.presenter.home.DeleteMessageWallPresenter
import com.ixsazo.ggzj.presenter.home.GetMessageWallListPresenter
import com.ixsazo.ggzj.presenter.home.LikeMessageWallPresenter
import com.ixsazo.ggzj.presenter.home.RewardMessageWallPresenter
import com.ixsazo.ggzj.presenter.home.SendMessageWallRedPacketPresenter
import com.ixsazo.ggzj.ui.common.ShopActivity
import com.ixsazo.ggzj.ui.home.exhibition.ExhibitionDetailActivity
import com.ixsazo.ggzj.ui.home.exhibition.view.ExhibitionPayPopup
import com.ixsazo.ggzj.ui.mine.wallet.WalletPayActivity
import com.ixsazo.ggzj.utils.LoginHelper
import com.ixsazo.ggzj.utils.ShareHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageWallActivity : BaseActivity(), AddMessageWallContract.View,
    GetMessageWallListContract.View, DeleteMessageWallContract.View,
    LikeMessageWallContract.View, RewardMessageWallContract.View,
    SendMessageWallRedPacketContract.View, AddMessageWallCountContract.View {
    companion object {
        /**
         * Logged-in users get the wall opened directly; anyone else is sent to the login flow
         * instead and the wall is not opened.
         */
        fun startActivity(context: Context) {
            if (UserManager.isLogin()) {
                context.startActivity(Intent(context, MessageWallActivity::class.java))
            } else {
                LoginHelper.toLogin(context)
            }
        }
    }

    /**
     * Holds the most recently created red-packet popup so the pay-success paths (wx, zfb and the
     * wallet event) can dismiss it; it stays null until the red-packet image is first tapped.
     */
    var redPacketPopup: MessageWallRedPacketPopup? = null

    private lateinit var binding: ActivityMessageWallBinding

    private lateinit var addPresenter: AddMessageWallPresenter
    private lateinit var listPresenter: GetMessageWallListPresenter
    private lateinit var deletePresenter: DeleteMessageWallPresenter

    //点赞
    private lateinit var likePresenter: LikeMessageWallPresenter

    //打赏
    private lateinit var rewardPresenter: RewardMessageWallPresenter

    //发红包
    private lateinit var sendRedPacketPresenter: SendMessageWallRedPacketPresenter

    //统计有多少人参与留言
    private lateinit var addMessageWallCountPresenter: AddMessageWallCountPresenter

    /**
     * 200 marks a refresh that replaces the list and 100 marks a load-more that appends; it is set
     * just before each list request and read when the result and the progress-hide arrive.
     */
    private var loadType: Int = 0
    /**
     * Next page to request on load-more; a refresh always asks for page 1 and then resets this to
     * 2.
     */
    private var page = 1

    private lateinit var adapter: MyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageWallBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Registered here and unregistered in onDestroy, so both subscriber methods below only
        // receive events while the activity exists.
        EventBus.getDefault().register(this)
        StatusBarUtil.setTransparent(this)
        binding.backImage.setOnClickListener {
            finish()
        }

        // Posted so the root view has been measured before its height is read; the list area is
        // then sized as fractions of that height, e.g. a 1000 px root gives a 209 px top margin
        // and a 640 px height.
        binding.rootView.post {
            var parentHeight = binding.rootView.height
            (binding.refreshLayout.layoutParams as RelativeLayout.LayoutParams).apply {
                topMargin = (0.2093596f * parentHeight).toInt()
                height = (0.6403941f * parentHeight).toInt()
                binding.refreshLayout.layoutParams = this
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        //设置为非实时点赞
        binding.likeLayout.setForLive(false)

        GlideHelper.loadImage(
            this,
            binding.leftLanternImage,
            "file:///android_asset/ic_festival_lantern.gif"
        )
        GlideHelper.loadImage(
            this,
            binding.rightLanternImage,
            "file:///android_asset/ic_festival_lantern.gif"
        )
        GlideHelper.loadImage(
            this,
            binding.grabRedPacketImage,
            "file:///android_asset/ic_grab_red_packet.gif"
        )

    }

    override fun initData() {
        addPresenter = AddMessageWallPresenter(this, HomeModel)
        listPresenter = GetMessageWallListPresenter(this, HomeModel)
        deletePresenter = DeleteMessageWallPresenter(this, HomeModel)
        likePresenter = LikeMessageWallPresenter(this, HomeModel)
        rewardPresenter = RewardMessageWallPresenter(this, HomeModel)
        sendRedPacketPresenter = SendMessageWallRedPacketPresenter(this, HomeModel)

        addMessageWallCountPresenter = AddMessageWallCountPresenter(this, HomeModel)


        // Each presenter is handed to the base class through addPresenter.
        addPresenter(addMessageWallCountPresenter)
        addPresenter(sendRedPacketPresenter)
        addPresenter(rewardPresenter)
        addPresenter(likePresenter)
        addPresenter(deletePresenter)
        addPresenter(listPresenter)
        addPresenter(addPresenter)


        // Starts with no data; rows arrive only through showMessageWallList.
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter

        // Pull-to-refresh always reloads from page 1 with 20 per page, and the 200 flag makes the
        // result replace the current rows.
        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            listPresenter.getMessageWallList(1, 20)
        }
        // Load-more requests the page held in the page field, which showMessageWallList advances
        // after each appended result.
        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            listPresenter.getMessageWallList(page, 20)
        }

        //分享
        binding.shareImage.setOnClickListener {
            ShareHelper.showShareDialog(
                this,
                "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WX_APP_ID&redirect_uri=https://www.message-wall.example/h5/pages/meswall/show&response_type=code&scope=snsapi_userinfo&state=STATE#wechat_redirect",
                "祝福留言墙 互动拜年 抢红包",
                "2021，许下您新年的愿望，给他（她）留下美好的祝福！"
            )
        }

        //消息通知
        binding.noticeMessageImage.setOnClickListener {
            MessageWallNoticeListActivity.startActivity(this)
        }
        // Empty input only shows a toast; any non-empty text is posted, and success comes back
        // through showAddSuccess.
        binding.messageEditText.setOnClickListener {
            PopupHelper.showInputConfirmDialog(
                this,
                "祝福语",
                "",
                hint = "输入祝福语(严禁发政治敏感有关的话题)",
                confirmBlock = { content ->
                    if (content.isEmpty()) {
                        ToastUtils.showShort("请输入祝福语")
                    } else {
                        addPresenter.addMessageWall(content)
                    }
                }
            )
        }

        binding.grabRedPacketImage.setOnClickListener {
            // A fresh popup is built on every tap and kept in redPacketPopup, replacing the
            // earlier one.
            redPacketPopup = MessageWallRedPacketPopup(this)
            // The chosen pay way is stored before the request so showRedPacketPayInfo can route
            // the returned pay info to the matching payment path.
            redPacketPopup?.sendRedPacketBlock = { totalMoney, num, title, payWay ->
                sendRedPacketPayWay = payWay
                sendRedPacketPresenter.sendRedPacket(totalMoney, num, title, sendRedPacketPayWay)
            }
            XPopup.Builder(this).asCustom(redPacketPopup).show()
        }


        // The first page is loaded through the refresh layout rather than by calling the presenter
        // directly, so it goes through the refresh listener with loadType 200.
        binding.refreshLayout.autoRefresh()

        //统计有多少人参与留言
        addMessageWallCountPresenter.addMessageWallCount()
    }

    /**
     * After a successful post the list reloads from page 1, so the new message appears in the
     * freshly fetched order.
     */
    override fun showAddSuccess() {
        ToastUtils.showShort("留言成功")
        //刷新界面
        loadType = 200
        listPresenter.getMessageWallList(1, 20)
    }

    override fun showDeleteSuccess() {
        ToastUtils.showShort("删除留言成功")
        // The -1 check skips removal when no row position has been recorded from a long-press
        // delete.
        if (deletePosition != -1) {
            adapter.remove(deletePosition)

        }
    }

    /**
     * With a total of 45 and 20 per page: a refresh shows 20 and sets page to 2, load-more adds
     * page 2 for 40 and sets page to 3, and one more load gives 45, at which point load-more is
     * switched off because the total is no longer above the item count.
     */
    override fun showMessageWallList(datas: PageInfo<MessageWallInfo>) {
        if (loadType == 200) {
            adapter.setNewData(datas.list)
            page = 2
        } else {
            adapter.addData(datas.list)
            page += 1
        }
        binding.refreshLayout.setEnableLoadMore(datas.total > adapter.itemCount)

    }

    /**
     * Set from the row's adapter position when delete is confirmed; showDeleteSuccess removes that
     * row.
     */
    private var deletePosition = -1

    /**
     * Set from the row's adapter position when its like text is tapped; showLikeMsgSuccess bumps
     * that row's count.
     */
    private var likePosition = -1
    override fun showLikeMsgSuccess() {
        if (likePosition != -1) {
            // The count is increased locally instead of reloading the list; a null praiseNum is
            // treated as 0, so it becomes 1.
            adapter.data[likePosition].praiseNum =
                (adapter.data[likePosition].praiseNum ?: 0) + 1

            adapter.notifyItemChanged(likePosition)
        }
    }


    /**
     * Ends whichever indicator matches the last list request, using whatever value loadType holds
     * at that moment.
     */
    override fun hideProgress() {
        super.hideProgress()
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageWallCommentEvent(event: MessageWallCommentEvent) {
        // Every row whose id matches the event gets event.num added to its comment count, with
        // null counts treated as 0, and is then redrawn.
        adapter.data.forEachIndexed { index, messageWallInfo ->
            if (messageWallInfo.id == event.id) {
                messageWallInfo.commentNum = (messageWallInfo.commentNum ?: 0) + event.num
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Inner class so row callbacks can read and write the activity's position fields, pay way and
     * presenters directly.
     */
    inner class MyAdapter(data: MutableList<MessageWallInfo>?) :
        BaseQuickAdapter<MessageWallInfo, BaseViewHolder>(R.layout.adapter_message_wall_item, data) {
        override fun convert(helper: BaseViewHolder, item: MessageWallInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            val contentText = helper.getView<TextView>(R.id.contentText)
            val likeText = helper.getView<TextView>(R.id.likeText)
            val commentText = helper.getView<TextView>(R.id.commentText)
            val rewardText = helper.getView<TextView>(R.id.rewardText)
            val nameText = helper.getView<TextView>(R.id.nameText)

            GlideHelper.loadImage(mContext, avatarImage, item.avatar)
            contentText.text = item.content
            likeText.text = "${item.praiseNum ?: 0}点赞"
            commentText.text = "${item.commentNum ?: 0}评论"
            rewardText.text = "包红包"
            nameText.text = item.nickname ?: ""

            avatarImage.setOnClickListener {
                when {
                    // toType "1" with a refId opens the shop page and "2" opens the exhibition
                    // detail; every other combination only shows a toast.
                    item.toType == "1" && item.refId != null -> {
                        ShopActivity.startActivity(mContext, item.refId ?: "")
                    }
                    item.toType == "2" && item.refId != null -> {
                        ExhibitionDetailActivity.startActivity(mContext, item.refId ?: "")
                    }
                    else -> {
                        ToastUtils.showShort("这个人太懒了，什么都没留下！")
                    }
                }
            }
            // On each touch-down the shared like layout's listener is pointed at this row's like
            // text, so a like gesture on it clicks the row that was touched last.
            contentText.setOnTouchListener { _, event ->
                event?.let { theEvent ->
                    if (theEvent.action == MotionEvent.ACTION_DOWN) {
                        binding.likeLayout.setOnLikeListener {
                            likeText.performClick()
                        }
                        binding.likeLayout.handle(theEvent.rawX, theEvent.rawY)
                    }
                }
                // Returning false leaves the touch unconsumed, so the long-click listener below
                // still fires.
                false
            }
            contentText.setOnLongClickListener {
                // Only the author, whose userId equals the current user name, gets the delete
                // dialog; for anyone else the long press is still consumed and nothing appears.
                if (item.userId == UserManager.getUserName()) {
                    PopupHelper.showCenterListDialog(
                        mContext,
                        "",
                        arrayOf("     删除留言")
                    ) { _, _ ->
                        deletePosition = helper.adapterPosition
                        deletePresenter.deleteMessageWall(item.id ?: "")
                    }
                }

                true
            }
            likeText.setOnClickListener {
                // isFastClick throttles taps, so a second like within 2 seconds sends no request.
                if (!isFastClick()) {
                    //点赞
                    likePosition = helper.adapterPosition
                    // The second argument is always 1 here; the count change happens in
                    // showLikeMsgSuccess.
                    likePresenter.likeMessageWall(item.id ?: "", 1)

                }
            }
            // The popup receives the message id and author; comment count changes come back
            // through MessageWallCommentEvent rather than from this listener.
            commentText.setOnClickListener {
                val popup = MessageWallCommentPopup(
                    this@MessageWallActivity,
                    item.id ?: "",
                    item.userId ?: ""
                )
                XPopup.Builder(this@MessageWallActivity).asCustom(popup).show()
            }
            // Reward runs as two chained popups: the amount popup hands its amount to a pay-method
            // popup, which stores payWay and sends the reward request; the resulting pay info
            // arrives in showPayInfo.
            rewardText.setOnClickListener {
                //打赏
                XPopup.Builder(mContext)
                    .autoOpenSoftInput(true)
                    .asCustom(
                        MessageWallRewardPopup(mContext).apply {
                            resultBlock = { money ->
                                XPopup.Builder(mContext)
                                    .asCustom(
                                        ExhibitionPayPopup(mContext).apply {
                                            setResultBlock { payWay ->
                                                this@MessageWallActivity.payWay = payWay
                                                rewardPresenter.rewardMessageWall(
                                                    item.id ?: "",
                                                    money,
                                                    this@MessageWallActivity.payWay
                                                )
                                            }
                                        }
                                    )
                                    .show()
                            }
                        }
                    )
                    .show()


            }
        }
    }


    /**
     * Pay way picked for the latest reward; read only by showPayInfo.
     */
    private var payWay: String = ""
    /**
     * Pay way picked for the latest red packet; read only by showRedPacketPayInfo.
     */
    private var sendRedPacketPayWay: String = ""

    private var mLastClickTime: Long = 0
    /**
     * Returns true when less than 2 seconds have passed since the previous call; e.g. last 1000 ms
     * and now 2500 ms gives true, now 3500 ms gives false. The timestamp updates on every call, so
     * repeated fast taps keep extending the window, and the first call (last time 0) returns
     * false.
     */
    fun isFastClick(): Boolean {
        var flag = true
        val currentClickTime: Long = System.currentTimeMillis()
        // 系统时间被回拨时不视为快速点击
        if (mLastClickTime > currentClickTime) {
            mLastClickTime = currentClickTime
            return false
        }
        if (currentClickTime - mLastClickTime >= 2000L) {
            flag = false
        }
        mLastClickTime = currentClickTime
        return flag
    }


    /**
     * Reward pay info: "wx" and "zfb" go to their SDK paths and any other pay way falls through to
     * the wallet.
     */
    override fun showPayInfo(payInfo: PayInfo) {
        if (payWay == "wx") {
            doWxPay(payInfo)
        } else if (payWay == "zfb") {
            doAliPay(payInfo)
        } else {
            doWalletPay(payInfo)
        }
    }

    private fun doWalletPay(payInfo: PayInfo) {
        // Both amount and sign must be present to open the wallet payment screen; if either is
        // missing an error is shown and no payment starts.
        if (payInfo.ggzj?.amount != null && payInfo.ggzj?.sign != null) {
            WalletPayActivity.startActivity(
                this,
                payInfo.ggzj?.amount ?: "",
                payInfo.ggzj?.sign ?: ""
            )
        } else {
            showError("数据出错！")
        }
    }


    /**
     * Wallet payments finish in another screen, and a successful result comes back here to close
     * the red-packet popup if one exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletPaySuccessEvent(event: WalletPaySuccessEvent?) {
        event?.let {
            if (it.isPaySuccess) {
                redPacketPopup?.dismiss()

            }
        }
    }

    /**
     * The wx result listener only shows toasts and, on success, dismisses the red-packet popup;
     * the list is not reloaded.
     */
    private fun doWxPay(payInfo: PayInfo) {
        PayManager.getInstance().doWxPay(
            this, payInfo.wxInfo!!.prepayId,
            payInfo.wxInfo!!.nonceStr, payInfo.wxInfo!!.timeStamp, payInfo.wxInfo!!.sign,
            object : PayManager.OnPayResultListener {
                override fun onPaySuccess() {
                    ToastUtils.showShort("支付成功")
                    redPacketPopup?.dismiss()
                }

                override fun onPayCancel() {
                    ToastUtils.showShort("取消支付了")
                }

                override fun onPayFailure(errCode: Int) {
                    ToastUtils.showShort("支付失败：$errCode")
                }
            }
        )
    }

    private fun doAliPay(payInfo: PayInfo) {
        PayManager.getInstance().doAliPay(
            this,
            payInfo.orderInfo,
            object : PayManager.OnPayResultListener {
                override fun onPaySuccess() {
                    ToastUtils.showShort("支付成功")
                    redPacketPopup?.dismiss()
                }

                override fun onPayCancel() {
                    ToastUtils.showShort("取消支付了")
                }

                override fun onPayFailure(errCode: Int) {
                    ToastUtils.showShort("支付失败：$errCode")
                }
            })

    }

    /**
     * Same routing as showPayInfo but keyed on the red-packet pay way, so a reward choice cannot
     * redirect a red-packet payment.
     */
    override fun showRedPacketPayInfo(payInfo: PayInfo) {
        if (sendRedPacketPayWay == "wx") {
            doWxPay(payInfo)
        } else if (sendRedPacketPayWay == "zfb") {
            doAliPay(payInfo)
        } else {
            doWalletPay(payInfo)
        }
    }

    /**
     * The count request's result needs no UI change, so this is left empty.
     */
    override fun showAddMessageWallCountSuccess() {
    }

    /**
     * Unregistering before super.onDestroy stops events from reaching this activity while it is
     * being torn down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


}
