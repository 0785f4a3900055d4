/*
 * Shows the user's personal page: profile, counters, order badges, money figures, a role badge, a
 * shop entry and links to other screens. Two presenters fetch the page data and the cart list.
 * Their callbacks, showMinePageInfo and showCart, write the results into the view binding and into
 * the fund fields that showFund and hideFund display. Data is fetched in onResume when the user is
 * logged in and again on a login event, and a logout event resets the page to zeros. EventBus
 * events, registered in initUI and unregistered in onDestroy, also drive the unread-message dot.
 */
package com.ixsazo.ggzj.ui.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.GetMinePageDataContract
import com.ixsazo.ggzj.contract.good.GetCartContract
import com.ixsazo.ggzj.data.event.IMUnreadEvent
import com.ixsazo.ggzj.data.event.LoginEvent
import com.ixsazo.ggzj.data.event.LoginOutEvent
import com.ixsazo.ggzj.data.good.CartInfo
import com.ixsazo.ggzj.data.good.OrderCountInfo
import com.ixsazo.ggzj.data.mine.MineInfo
import com.ixsazo.ggzj.databinding.FragmentMineBinding
import com.ixsazo.ggzj.manager.IMManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.GetMinePageDataPresenter
import com.ixsazo.ggzj.presenter.good.GetCartPresenter
import com.ixsazo.ggzj.ui.cart.CartActivity
import com.ixsazo.ggzj.ui.home.MessageCenterActivity
import com.ixsazo.ggzj.ui.mine.FeedbackActivity
import com.ixsazo.ggzj.ui.mine.FollowShopListActivity
import com.ixsazo.ggzj.ui.mine.HistoryActivity
import com.ixsazo.ggzj.ui.mine.MyCollectActivity
import com.ixsazo.ggzj.ui.mine.OpenShopTipActivity
import com.ixsazo.ggzj.ui.mine.PersonalInfoActivity
import com.ixsazo.ggzj.ui.mine.business.OpenShopActivity
import com.ixsazo.ggzj.ui.mine.business.SelectAdGoodActivity
import com.ixsazo.ggzj.ui.mine.distribution.MemberCenterActivity
import com.ixsazo.ggzj.ui.mine.distribution.NonMemberCenterActivity
import com.ixsazo.ggzj.ui.mine.distribution.PartnerActivity
import com.ixsazo.ggzj.ui.mine.distribution.PartnerDetailActivity
import com.ixsazo.ggzj.ui.mine.message.PersonalMessageActivity
import com.ixsazo.ggzj.ui.mine.redpacket.RedPacketListActivity
import com.ixsazo.ggzj.ui.mine.setting.AboutActivity
import com.ixsazo.ggzj.ui.mine.setting.SettingActivity
import com.ixsazo.ggzj.ui.mine.wallet.MyWalletActivity
import com.ixsazo.ggzj.utils.LoginHelper
import com.ixsazo.ggzj.utils.SpanUtils
import com.ixsazo.ggzj.utils.getSafePhone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat

/**
 * 我的
 */
class MineFragment : BaseFragment(), View.OnClickListener, GetMinePageDataContract.View,
    GetCartContract.View {

    companion object {
        var TAG: String = MineFragment::class.java.name

    }

    /**
     * Inflated in onCreateView and used by every other method, so no method here may run before
     * the view exists.
     */
    private lateinit var binding: FragmentMineBinding
    /**
     * It is lateinit and only assigned in initData, so initData must run before onResume or any
     * login event. Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var minePresenter: GetMinePageDataPresenter
    /**
     * Filled by showMinePageInfo and reset by onLoginOutEvent. showFund and hideFund only read
     * these four values, so they show whatever the last response or reset left here.
     */
    private var balance = 0.0 //余额
    private var liveMoney = 0.0 //直播累计收入
    private var redPacketMoney = 0.0 //累计红包
    private var coins = 0 //广告币数量
    /**
     * Stays empty until showMinePageInfo has run. While it is empty, the official customer service
     * click does nothing.
     */
    private var platformAccount: String = "" //平台客服环信账号

    private lateinit var getCartPresenter: GetCartPresenter //购物车

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMineBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Runs again from both login events. Its steps must therefore be safe to repeat, which is why
     * EventBus registration is guarded.
     */
    override fun initUI() {

        // EventBus throws if the same subscriber registers twice, and initUI can be called more
        // than once on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setTitleBar()
        // There is no logged-in branch here. Avatar, name and role stay as they are until
        // showMinePageInfo fills them.
        if (!UserManager.isLogin()) {
            binding.avatarImage.setImageResource(R.mipmap.ic_default_avatar)
            binding.nameText.text = "登录/注册"
            binding.roleText.visibility = View.GONE
        }
        // Reads the current unread total once at start. Later changes arrive through
        // onIMUnreadEvent.
        updateUnreadUi(IMManager.getUnreadTotal())
    }

    override fun initData() {
        minePresenter = GetMinePageDataPresenter(this, CommonModel)
        getCartPresenter = GetCartPresenter(this, GoodModel)

        addPresenter(getCartPresenter)
        addPresenter(minePresenter)

        binding.avatarImage.setOnClickListener(this)
        binding.nameText.setOnClickListener(this)
        binding.messageImage.setOnClickListener(this)
        binding.settingImage.setOnClickListener(this)

        // Shows the initial zero values in plain form. For example, balance 0.0 appears as "0.00".
        showFund()
        binding.recommendLayout.publishMessageText.setOnClickListener {
            PersonalMessageActivity.startActivity(context!!, UserManager.getUserName())
        }
        //意见反馈
        binding.feedbackText.setOnClickListener {
            if (!UserManager.isLogin()) {
                LoginHelper.toLogin(context!!)
                return@setOnClickListener
            }
            startActivity(Intent(context, FeedbackActivity::class.java))
        }
        //我的收藏
        binding.collectText.setOnClickListener {
            MyCollectActivity.startActivity(context!!)
        }
        //最近浏览
        binding.historyText.setOnClickListener {
            startActivity(Intent(context, HistoryActivity::class.java))
        }
        //关注店铺
        binding.followShopText.setOnClickListener {
            FollowShopListActivity.startActivity(context!!)
        }
        binding.myWalletText.setOnClickListener {
            MyWalletActivity.startActivity(context!!)
        }
        // The view tag holds the masked state. A null tag means the figures are shown, and any
        // non-null tag (here an empty string) means they are masked. showMinePageInfo reads the
        // same tag, so a refresh keeps the user's choice.
        binding.fundImage.setOnClickListener {
            if (binding.fundImage.tag == null) {
                binding.fundImage.setImageResource(R.mipmap.ic_mine_fund_hide)
                binding.fundImage.tag = ""
                hideFund()
            } else {
                binding.fundImage.setImageResource(R.mipmap.ic_mine_fund_eye)
                binding.fundImage.tag = null
                showFund()
            }
        }
        //关于我们
        binding.aboutUsText.setOnClickListener {
            startActivity(Intent(context, AboutActivity::class.java))
        }
        //官方客服
        binding.officialText.setOnClickListener {
            if (!UserManager.isLogin()) {
                LoginHelper.toLogin(context!!)
                return@setOnClickListener
            }
            // If the user is logged in but IM is not, or no platform account has arrived yet, the
            // click is silently ignored.
            if (UserManager.isLogin() && IMManager.isLogin() && platformAccount.isNotEmpty()) {
                IMManager.startOfficialCustomerService(context!!, platformAccount)
            }
        }

        binding.cartInfoText.setOnClickListener {
            CartActivity.startActivity(context!!)
        }
    }

    /**
     * 隐藏资金
     */
    private fun hideFund() {
        // Only the value line is replaced by asterisks. The stored fields are untouched, so
        // showFund can restore the real numbers without a new request.
        binding.balanceText.text = SpanUtils()
            .append("可用余额(元)\n")
            .append("******")
            .setForegroundColor(Color.parseColor("#FFFF4A58"))
            .setBold()
            .create()
        binding.liveIncomeText.text = SpanUtils()
            .append("直播累计收入(元)\n")
            .append("******")
            .setForegroundColor(Color.parseColor("#FFFF8E61"))
            .setBold()
            .create()
        binding.redPacketText.text = SpanUtils()
            .append("累计红包(元)\n")
            .append("******")
            .setForegroundColor(Color.parseColor("#FF2789EF"))
            .setBold()
            .create()
        binding.coinsText.text = SpanUtils()
            .append("广告币（个）\n")
            .append("******")
            .setForegroundColor(Color.parseColor("#FF2789EF"))
            .setBold()
            .create()

    }

    /**
     * 展示资金
     */
    private fun showFund() {
        // Only the balance is fixed to two decimals, for example 12.5 becomes "12.50". The other
        // three use plain toString, so 12.5 stays "12.5", 3.0 shows "3.0", and coins 7 shows "7".
        val formatDouble = DecimalFormat("0.00")
        binding.balanceText.text = SpanUtils()
            .append("可用余额(元)\n")
            .append(formatDouble.format(balance))
            .setForegroundColor(Color.parseColor("#FFFF4A58"))
            .setBold()
            .create()
        binding.liveIncomeText.text = SpanUtils()
            .append("直播累计收入(元)\n")
            .append(liveMoney.toString())
            .setForegroundColor(Color.parseColor("#FFFF4A58"))
            .setBold()
            .create()
        binding.redPacketText.text = SpanUtils()
            .append("累计红包(元)\n")
            .append(redPacketMoney.toString())
            .setForegroundColor(Color.parseColor("#FFFF4A58"))
            .setBold()
            .create()
        binding.coinsText.text = SpanUtils()
            .append("广告币（个）\n")
            .append(coins.toString())
            .setForegroundColor(Color.parseColor("#FFFF4A58"))
            .setBold()
            .create()
    }

    private fun setTitleBar() {
        // The cast requires statusView's parent to be a LinearLayout, or a ClassCastException is
        // thrown. The height is set to the status bar height so the content starts below it.
        val params = binding.statusView.layoutParams as LinearLayout.LayoutParams
        params.height = StatusBarUtil.getHeight(context)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.statusView.layoutParams = params
    }

    override fun onClick(v: View) {
        // One shared listener for the four views registered in initData. Any other id falls
        // through and does nothing.
        when (v.id) {
            R.id.avatarImage -> {
                PersonalInfoActivity.startActivity(context!!)
            }
            R.id.nameText -> {
                // When the user is already logged in, tapping the name does nothing.
                if (!UserManager.isLogin()) {
                    LoginHelper.toLogin(context!!)
                }
            }
            R.id.messageImage -> {
                MessageCenterActivity.startActivity(context!!)
            }
            R.id.settingImage -> {
                SettingActivity.startActivity(context!!)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        initUI()
        minePresenter.getMinePageData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent) {
        // initUI only resets avatar, name and role if UserManager.isLogin() already returns false
        // when this event is handled.
        initUI()
        binding.collectText.text = "0\n我的收藏"
        binding.followShopText.text = "0\n关注的店铺"
        binding.historyText.text = "0\n浏览历史"
        binding.cartInfoText.text = "0\n购物车"
        // On logout, the order badges and the counters are reset to zero. Otherwise they
        // would keep showing the last user's numbers.
        val info = OrderCountInfo(0, 0, 0, 0)
        binding.myOrderView.setData(info)

        balance = 0.0 //余额
        liveMoney = 0.0 //直播累计收入
        redPacketMoney = 0.0 //累计红包
        coins = 0 //广告币数量
        // Calls showFund directly, so the zeros appear even when the eye tag says masked. The next
        // showMinePageInfo call applies the mask again.
        showFund()

    }

    /**
     *    desc   : IM未读数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMUnreadEvent(event: IMUnreadEvent) {
        updateUnreadUi(event.count)
    }

    /**
     * INVISIBLE keeps the dot's layout space when there is nothing unread. Any count of 0 or below
     * hides it.
     */
    private fun updateUnreadUi(count: Int) {
        if (count > 0) {
            binding.unreadText.visibility = View.VISIBLE
        } else {
            binding.unreadText.visibility = View.INVISIBLE
        }
    }

    override fun showCart(list: List<CartInfo>) {
        // Counts list entries, not item quantities. For example, a list of 3 entries shows "3"
        // above the label.
        binding.cartInfoText.text = "${list.size}\n购物车"
    }

    override fun onResume() {
        super.onResume()
        //状态栏深色文字
        StatusBarUtil.setTextDark(context, true)
        // When logged out, nothing is fetched. The page keeps whatever initUI or onLoginOutEvent
        // last set.
        if (UserManager.isLogin()) {
            minePresenter.getMinePageData()
            getCartPresenter.getCartList()
        }

    }

    /**
     * Undoes the registration made in initUI, so events stop reaching this fragment once it is
     * destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun showMinePageInfo(info: MineInfo?) {
        // A null response leaves every field and view as it was.
        if (info == null)
            return
        // Cached in UserManager as well as in the field, with a null account stored as an empty
        // string.
        platformAccount = info.platformAccount ?: ""
        UserManager.updatePlatformAccount(platformAccount)

        if (UserManager.getNickName() != info.nickname) {
            UserManager.updateNickName(info.nickname ?: "")
        }
        setBusinessCenter(info)
        binding.collectText.text = "${info.collectCount ?: 0}\n我的收藏"
        binding.followShopText.text = "${info.focusShopCount ?: 0}\n关注的店铺"
        binding.historyText.text = "${info.historyCount ?: 0}\n浏览历史"
        GlideHelper.loadCircleImage(
            context,
            binding.avatarImage,
            info.avatar,
            R.mipmap.ic_default_avatar
        )
        binding.nameText.text = info.nickname ?: ""
        val orderInfo = OrderCountInfo(
            info.waitPayCount,
            info.waitOutCount,
            info.waitReceiveCount,
            info.waitCommentCount
        )
        binding.myOrderView.setData(orderInfo)
        // Missing numbers become zero. The tag check below then decides whether they are displayed
        // or masked.
        balance = info.balance ?: 0.0
        liveMoney = info.live ?: 0.0
        redPacketMoney = info.redPacket ?: 0.0
        coins = info.coins ?: 0
        if (binding.fundImage.tag == null) {
            showFund()
        } else {
            hideFund()
        }

        //分销角色的展示
        val memberType = info.memberType
        // The distribution role is stored in UserManager, with a null role saved as an empty
        // string.
        UserManager.saveMemberType(memberType ?: "")

        //成为合伙人
        binding.recommendLayout.toBePartner.setOnClickListener {
            if (!UserManager.isLogin()) {
                LoginHelper.toLogin(context!!)
                return@setOnClickListener
            }
            if (memberType == "2") {
                PartnerDetailActivity.startActivity(context!!)
            } else {
                PartnerActivity.startActivity(context!!)
            }
        }

        //会员中心
        binding.recommendLayout.memberCenterText.setOnClickListener {
            if (!UserManager.isLogin()) {
                LoginHelper.toLogin(context!!)
                return@setOnClickListener
            }
            if (memberType == "1" || memberType == "2") {
                MemberCenterActivity.startActivity(context!!)
            } else {
                NonMemberCenterActivity.startActivity(context!!)
            }
        }

        // Role "2" shows the partner badge and "1" the member badge. Any other value, including
        // null, shows the getSafePhone text of the stored phone with no icon.
        if (memberType == "2") {
            binding.roleText.visibility = View.VISIBLE
            binding.roleText.setText("合伙人")
            binding.roleText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_partner_role,
                0,
                0,
                0
            )
            binding.roleText.setTextColor(Color.parseColor("#2D71F2"))
        } else if (memberType == "1") {
            binding.roleText.visibility = View.VISIBLE
            binding.roleText.setText("会员")
            binding.roleText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_distribution_member_role,
                0,
                0,
                0
            )
            binding.roleText.setTextColor(Color.parseColor("#FFA846"))
        } else {
            binding.roleText.visibility = View.VISIBLE
            binding.roleText.text = UserManager.getUserPhone().getSafePhone()
            binding.roleText.setTextColor(Color.parseColor("#666666"))
            binding.roleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        //红包
        binding.recommendLayout.redPacketText.setOnClickListener {
            RedPacketListActivity.startActivity(context!!)
        }
        //广告主
        binding.recommendLayout.toAdText.setOnClickListener {
            SelectAdGoodActivity.startActivity(context!!)
        }

        // Any non-null status, whatever its value, counts as having applied, and it is passed on
        // to the tip screen.
        val status = info.auditStatus
        // 没有审核状态时表示尚未申请开店
        if (status == null) {
            binding.recommendLayout.openShopText.text = "申请开店"
            binding.recommendLayout.openShopText.setOnClickListener {
                OpenShopActivity.startActivity(context!!,null)
            }
        } else {
            binding.recommendLayout.openShopText.text = "我的店铺"
            binding.recommendLayout.openShopText.setOnClickListener {
                OpenShopTipActivity.startActivity(context!!,status)
            }
        }

        // The advertiser entry is visible only when status is exactly "3". For a null status it is
        // hidden.
        if (status == "3") {
            binding.recommendLayout.toAdText.visibility = View.VISIBLE
        } else {
            binding.recommendLayout.toAdText.visibility = View.GONE
        }
    }

    /**
     * 商家中心数据
     */
    private fun setBusinessCenter(info: MineInfo) {
        // A null shopType hides the business center. Otherwise the view is updated from shopType
        // and the same info.
        if (info.shopType == null) {
            binding.businessCenterView.visibility = View.GONE
        } else {
            binding.businessCenterView.visibility = View.VISIBLE
            binding.businessCenterView.update(info.shopType!!)
            binding.businessCenterView.handleGrant(info)
        }
        // The flag is rewritten on every response, so it becomes false again as soon as shopType
        // is anything other than "2", including null.
        if (info.shopType == "2") {
            UserManager.updateQualityBusiness(true)
        } else {
            UserManager.updateQualityBusiness(false)
        }
    }

    /**
     * Request progress is not shown on this page.
     */
    override fun showProgress(message: String) {
    }

}
