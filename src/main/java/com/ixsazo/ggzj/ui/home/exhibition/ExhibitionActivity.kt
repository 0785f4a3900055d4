/*
 * Runs an exhibition screen where four tab images each swap one of four reusable child views into
 * `containerLayout`, while looping background music plays under a spinning icon. `initData` builds
 * fourteen presenters and starts the price, hall, exhibitor, goods, share-link and VR requests;
 * results come back through the contract `show*` callbacks, which push data into the child views.
 * Tab listeners are installed only once `showExhibitionInfo` learns whether the user is an
 * exhibitor, because that decides which tabs are visible and whether the goods tab opens. Profile
 * edits and sign-up can go through a multi-file upload first, and `showMultiTypeUploadSuccess`
 * routes the result by map key to the matching follow-up request. After sign-up succeeds, payment
 * is sent to WeChat, Alipay or the wallet according to the chosen pay way.
 */
package com.ixsazo.ggzj.ui.home.exhibition

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import com.lxj.xpopup.XPopup
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.GetShareLinkContract
import com.ixsazo.ggzj.contract.common.OssUploadContract
import com.ixsazo.ggzj.contract.exhibition.AddVrContract
import com.ixsazo.ggzj.contract.exhibition.DeleteVrContract
import com.ixsazo.ggzj.contract.exhibition.EditExhibitionInfoContract
import com.ixsazo.ggzj.contract.exhibition.ExhibitionDeleteGoodContract
import com.ixsazo.ggzj.contract.exhibition.ExhibitionSignUpContract
import com.ixsazo.ggzj.contract.exhibition.GetExhibitHallListContract
import com.ixsazo.ggzj.contract.exhibition.GetExhibitionGoodListContract
import com.ixsazo.ggzj.contract.exhibition.GetExhibitionInfoContract
import com.ixsazo.ggzj.contract.exhibition.GetExhibitorListContract
import com.ixsazo.ggzj.contract.exhibition.GetSignUpPriceContract
import com.ixsazo.ggzj.contract.exhibition.GetVrListContract
import com.ixsazo.ggzj.contract.exhibition.SwitchGoodStateContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.common.ShareLinkInfo
import com.ixsazo.ggzj.data.distribution.ExhibitionInfo
import com.ixsazo.ggzj.data.event.AddExhibitorGoodEvent
import com.ixsazo.ggzj.data.exhibition.ExhibitHallInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionGoodInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionSignUpPriceInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionVrInfo
import com.ixsazo.ggzj.databinding.ActivityExhibitionBinding
import com.ixsazo.ggzj.manager.PayManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.model.ExhibitionModel
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.GetShareLinkPresenter
import com.ixsazo.ggzj.presenter.common.OssUploadPresenter
import com.ixsazo.ggzj.presenter.exhibition.AddVrPresenter
import com.ixsazo.ggzj.presenter.exhibition.DeleteVrPresenter
import com.ixsazo.ggzj.presenter.exhibition.EditExhibitionInfoPresenter
import com.ixsazo.ggzj.presenter.exhibition.ExhibitionDeleteGoodPresenter
import com.ixsazo.ggzj.presenter.exhibition.ExhibitionSignUpPresenter
import com.ixsazo.ggzj.presenter.exhibition.GetExhibitHallListPresenter
import com.ixsazo.ggzj.presenter.exhibition.GetExhibitionGoodListPresetner
import com.ixsazo.ggzj.presenter.exhibition.GetExhibitionInfoPresenter
import com.ixsazo.ggzj.presenter.exhibition.GetExhibitorListPresenter
import com.ixsazo.ggzj.presenter.exhibition.GetSignUpPricePresenter
import com.ixsazo.ggzj.presenter.exhibition.GetVrListPresenter
import com.ixsazo.ggzj.presenter.exhibition.SwitchGoodStatePresenter
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.ui.home.exhibition.view.AddVrPopup
import com.ixsazo.ggzj.ui.home.exhibition.view.ExhibitionInviteSharePopup
import com.ixsazo.ggzj.ui.home.exhibition.view.ExhibitionPayPopup
import com.ixsazo.ggzj.ui.home.exhibition.view.ExhibitionSignUpView
import com.ixsazo.ggzj.ui.home.exhibition.view.ExhibitorGoodsView
import com.ixsazo.ggzj.ui.home.exhibition.view.ExhibitorInfoView
import com.ixsazo.ggzj.ui.home.exhibition.view.ExhibitorListView
import com.ixsazo.ggzj.ui.mine.wallet.WalletPayActivity
import com.ixsazo.ggzj.ui.shortvideo.LiveListActivity
import com.ixsazo.ggzj.utils.GgzjUtil
import com.ixsazo.ggzj.utils.LoginHelper
import com.ixsazo.ggzj.utils.ShareHelper
import com.ixsazo.ggzj.utils.getDp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the View for fourteen contracts, one per presenter field below, so every presenter
 * created in `initData` is built with `this` and reports back here.
 */
class ExhibitionActivity : BaseActivity(), ExhibitionSignUpContract.View, GetSignUpPriceContract.View, GetExhibitHallListContract.View,
    GetExhibitionInfoContract.View, GetExhibitorListContract.View, EditExhibitionInfoContract.View,
    GetShareLinkContract.View, GetExhibitionGoodListContract.View, ExhibitionDeleteGoodContract.View,
    SwitchGoodStateContract.View, GetVrListContract.View, DeleteVrContract.View, AddVrContract.View, OssUploadContract.View {
    private lateinit var binding: ActivityExhibitionBinding
    /**
     * The four child views are created once in `initUI` and then only detached and re-added by the
     * tab listeners, so their contents persist across tab switches.
     */
    private lateinit var exhibitionSignUpView: ExhibitionSignUpView
    private lateinit var exhibitorListView: ExhibitorListView
    private lateinit var exhibitorInfoView: ExhibitorInfoView
    private lateinit var exhibitorGoodsView: ExhibitorGoodsView
    private lateinit var signUpPresenter: ExhibitionSignUpPresenter
    private lateinit var signUpPricePresenter: GetSignUpPricePresenter
    private lateinit var hallPresenter: GetExhibitHallListPresenter
    private lateinit var exhibitorListPresenter: GetExhibitorListPresenter
    private lateinit var infoPresenter: GetExhibitionInfoPresenter
    private lateinit var editExhibitionPresenter: EditExhibitionInfoPresenter
    private lateinit var sharePresenter: GetShareLinkPresenter
    private lateinit var goodListPresenter: GetExhibitionGoodListPresetner
    private lateinit var deleteGoodPresenter: ExhibitionDeleteGoodPresenter
    private lateinit var switchPresenter: SwitchGoodStatePresenter
    private lateinit var deleteVrPresenter: DeleteVrPresenter
    private lateinit var vrListPresenter: GetVrListPresenter
    private lateinit var addVrPresenter: AddVrPresenter
    /**
     * Internal rather than private, so other classes in this module can reach it; its upload
     * results arrive in `showMultiTypeUploadSuccess`.
     */
    internal lateinit var ossPresenter: OssUploadPresenter

    /**
     * Assigned in `initUI` and cancelled unconditionally in `onDestroy`, so `initUI` must have run
     * before the activity is destroyed.
     */
    private lateinit var rotateAnimator: ObjectAnimator
    /**
     * Nullable because `MediaPlayer.create` returns null when the player cannot be built; every
     * use goes through `?.`, so a failed create silently disables music.
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * The user's mute choice. `onStop` and `onResume` only pause or restart playback while this is
     * true, so a muted player stays paused across lifecycle changes.
     */
    private var enableMusic = true

    /**
     * Held as a `Double` from the server; only its truncated `Int` form reaches the sign-up view.
     */
    private var signUpPrice: Double? = null
    private var hallList: List<ExhibitHallInfo>? = null
    /**
     * Holds the edited profile while its local images upload; `showMultiTypeUploadSuccess` writes
     * the uploaded URLs into this same object before saving it.
     */
    private var editExhibitionInfo: ExhibitionInfo? = null
    /**
     * Set only in `showExhibitionInfo`, so every `onResume` re-requests the info until a response
     * has arrived once.
     */
    private var hasGetExhibitionInfo = false

    /**
     * Never advanced in this class; the exhibitor list is fetched as page 1 with a page size of
     * 500.
     */
    private var page = 1
    /**
     * Empty until `showShareLink` stores a link; the share button uses emptiness to decide between
     * refetching and opening the dialog.
     */
    private var shareStr = ""

    /**
     * The binding must be inflated here before `initUI` or any callback touches `binding`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Paired with the `unregister` in `onDestroy`; the registration is what delivers
        // `AddExhibitorGoodEvent` to `onAddGoodSuccessEvent`.
        EventBus.getDefault().register(this)
        val context = this
        StatusBarUtil.setTransparent(context)
        setTitleBar()
        binding.tvBack.setOnClickListener {
            finish()
        }
        exhibitionSignUpView = ExhibitionSignUpView(context)
        exhibitorListView = ExhibitorListView(context)
        exhibitorInfoView = ExhibitorInfoView(context)
        exhibitorGoodsView = ExhibitorGoodsView(context)

        // One full 0 to 360 degree turn every 3000 ms, repeated forever with a linear
        // interpolator, gives a constant spin with no easing at the seam.
        rotateAnimator = ObjectAnimator.ofFloat(binding.musicImage, View.ROTATION, 0f, 360f)
        rotateAnimator.apply {
            duration = 3000 // 旋转一次的时间（毫秒）
            repeatCount = ObjectAnimator.INFINITE // 无限循环
            interpolator = LinearInterpolator() // 设置匀速旋转
        }

        // Starts regardless of `enableMusic`; the music toggle swaps the icon image but does not
        // pause this animation.
        rotateAnimator.start()
    }

    override fun initData() {
        // Every presenter is constructed with this activity as its view and then handed to
        // `addPresenter`; all but `addVrPresenter` share a model with at least one other
        // presenter.
        sharePresenter = GetShareLinkPresenter(this, CommonModel)
        addPresenter(sharePresenter)
        signUpPresenter = ExhibitionSignUpPresenter(this, ExhibitionModel)
        signUpPricePresenter = GetSignUpPricePresenter(this, ExhibitionModel)
        hallPresenter = GetExhibitHallListPresenter(this, ExhibitionModel)
        ossPresenter = OssUploadPresenter(this, CommonModel)
        infoPresenter = GetExhibitionInfoPresenter(this, ExhibitionModel)
        exhibitorListPresenter = GetExhibitorListPresenter(this, ExhibitionModel)
        editExhibitionPresenter = EditExhibitionInfoPresenter(this, ExhibitionModel)
        goodListPresenter = GetExhibitionGoodListPresetner(this, ExhibitionModel)
        deleteGoodPresenter = ExhibitionDeleteGoodPresenter(this, ExhibitionModel)
        switchPresenter = SwitchGoodStatePresenter(this, ExhibitionModel)
        vrListPresenter = GetVrListPresenter(this, ExhibitionModel)
        deleteVrPresenter = DeleteVrPresenter(this, ExhibitionModel)
        // The only presenter built on `HomeModel`.
        addVrPresenter = AddVrPresenter(this, HomeModel)

        addPresenter(ossPresenter)
        addPresenter(addVrPresenter)
        addPresenter(deleteVrPresenter)
        addPresenter(vrListPresenter)
        addPresenter(switchPresenter)
        addPresenter(deleteGoodPresenter)
        addPresenter(goodListPresenter)
        addPresenter(editExhibitionPresenter)
        addPresenter(exhibitorListPresenter)
        addPresenter(infoPresenter)
        addPresenter(hallPresenter)
        addPresenter(signUpPricePresenter)
        addPresenter(signUpPresenter)

        binding.scrollerLayout.setOnVerticalScrollChangeListener { _, _, _, _ -> }

        // Music starts before any data request, so it plays while the screen is still loading.
        playMusic()

        // The submit callbacks are wired before any data arrives, so both child views can submit
        // as soon as the user fills them in.
        setForSignUp()
        setExhibitiorInfoView()

        // Six requests go out at once here; the exhibition info request is left to `onResume`,
        // which repeats it until it succeeds.
        signUpPricePresenter.getSignUpPrice()
        hallPresenter.getExhibitHallList()
        exhibitorListPresenter.getExhibitorList(page, 500)
        // Goods are requested with an empty first argument, page 1 and page size 100; the response
        // also installs the delete and switch callbacks.
        goodListPresenter.getGoodList("", 1, 100)
        // The share button's retry uses the same argument, so both paths fill `shareStr` the same
        // way.
        sharePresenter.getShareLink(7)
        vrListPresenter.getVrList()
    }

    /**
     * Called from `showExhibitionInfo` with the exhibitor flag captured in each closure; calling
     * it again replaces every listener, so the latest info decides tab behaviour.
     */
    private fun setListener(isExhibitor: Boolean) {
        binding.exhibitorImage.setOnClickListener {
            // The selected tab shows its `_off` image and the other three show `_on`; each tab
            // listener repeats this pattern with a different tab selected.
            binding.exhibitorImage.setImageResource(R.mipmap.ic_exhibition_exhibitor_off)
            binding.signUpImage.setImageResource(R.mipmap.ic_exhibition_sign_up_on)
            binding.exhibitsImage.setImageResource(R.mipmap.ic_exhibition_exhibits_on)
            binding.companyInfoImage.setImageResource(R.mipmap.ic_exhibition_company_on)
            // The container is cleared and refilled only when this view is not already its child,
            // so tapping the current tab again keeps the view as it is.
            if (binding.containerLayout.indexOfChild(exhibitorListView) == -1) {
                binding.containerLayout.removeAllViews()
                binding.containerLayout.addView(exhibitorListView)
            }
            // Any tab other than goods turns the data button into a share shortcut.
            handleDataSee(false, isExhibitor)
        }

        binding.signUpImage.setOnClickListener {
            binding.exhibitorImage.setImageResource(R.mipmap.ic_exhibition_exhibitor_on)
            binding.signUpImage.setImageResource(R.mipmap.ic_exhibition_sign_up_off)
            binding.exhibitsImage.setImageResource(R.mipmap.ic_exhibition_exhibits_on)
            binding.companyInfoImage.setImageResource(R.mipmap.ic_exhibition_company_on)
            if (binding.containerLayout.indexOfChild(exhibitionSignUpView) == -1) {
                binding.containerLayout.removeAllViews()
                binding.containerLayout.addView(exhibitionSignUpView)
            }
            handleDataSee(false, isExhibitor)
        }

        binding.exhibitsImage.setOnClickListener {
            // Non-exhibitors get a toast and the selection does not change, so the goods view is
            // never shown to them.
            if (!isExhibitor) {
                ToastUtils.showShort("您还不是展商，请先报名成为展商！")
                return@setOnClickListener
            }
            binding.exhibitorImage.setImageResource(R.mipmap.ic_exhibition_exhibitor_on)
            binding.signUpImage.setImageResource(R.mipmap.ic_exhibition_sign_up_on)
            binding.exhibitsImage.setImageResource(R.mipmap.ic_exhibition_exhibits_off)
            binding.companyInfoImage.setImageResource(R.mipmap.ic_exhibition_company_on)
            if (binding.containerLayout.indexOfChild(exhibitorGoodsView) == -1) {
                binding.containerLayout.removeAllViews()
                binding.containerLayout.addView(exhibitorGoodsView)
            }
            // Only this tab passes true, which turns the data button into the data-viewing entry.
            handleDataSee(true, isExhibitor)
        }

        binding.companyInfoImage.setOnClickListener {
            binding.exhibitorImage.setImageResource(R.mipmap.ic_exhibition_exhibitor_on)
            binding.signUpImage.setImageResource(R.mipmap.ic_exhibition_sign_up_on)
            binding.exhibitsImage.setImageResource(R.mipmap.ic_exhibition_exhibits_on)
            binding.companyInfoImage.setImageResource(R.mipmap.ic_exhibition_company_off)
            if (binding.containerLayout.indexOfChild(exhibitorInfoView) == -1) {
                binding.containerLayout.removeAllViews()
                binding.containerLayout.addView(exhibitorInfoView)
            }
            handleDataSee(false, isExhibitor)
        }

        // Flips `enableMusic` and pauses or resumes the player to match; the lifecycle methods
        // then respect the new value.
        binding.musicImage.setOnClickListener {
            if (enableMusic) {
                enableMusic = false
                binding.musicImage.setImageResource(R.mipmap.ic_exhibitio_music_off)
                mMediaPlayer?.pause()
            } else {
                enableMusic = true
                binding.musicImage.setImageResource(R.mipmap.ic_exhibitio_music_on)
                mMediaPlayer?.start()
            }
        }

        binding.liveText.setOnClickListener {
            LiveListActivity.startActivity(this)
        }

        binding.entranceText.setOnClickListener {
            WatchExhibitionActivity.startActivity(this)
        }

        // The listener object receives the exhibitor flag captured at the time `setListener` ran.
        binding.addGoodImage.setOnClickListener(ExhibitorOnlyClickListener(this, isExhibitor))

        binding.keFuText.setOnClickListener {
            GgzjUtil.callPhone(this, "12300000000")
        }

        // When the link has not arrived yet, this only refetches it; `showShareLink` stores the
        // result without opening the dialog, so the user has to tap again.
        binding.shareText.setOnClickListener {
            if (shareStr.isEmpty()) {
                sharePresenter.getShareLink(7)
            } else {
                ShareHelper.showShareDialog(this, shareStr, "广告之家邀请您参加第一届网络广告“四新”秋季展",
                    "这是一场品牌盛宴，又是一次巅峰盛会，广告无界，大咖云集！")
            }
        }

        binding.phoneText.setOnClickListener {
            // `ACTION_DIAL` only opens the dialer with the number filled in; it does not place the
            // call itself.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:12300000000")
            startActivity(intent)
        }
    }

    /**
     * Looping is set before `start`, so the track repeats until it is paused or released.
     */
    private fun playMusic() {
        mMediaPlayer = MediaPlayer.create(this, R.raw.music)
        mMediaPlayer?.isLooping = true
        mMediaPlayer?.start()
    }

    /**
     * Pauses only when music is enabled and actually playing; a muted player is already paused, so
     * it is left alone.
     */
    override fun onStop() {
        super.onStop()
        if (enableMusic) {
            if (mMediaPlayer?.isPlaying == true) {
                mMediaPlayer?.pause()
            }
        }
    }

    /**
     * `infoPresenter` is lateinit, so `initData` must have run before the first resume. Playback
     * restarts only if music is enabled and the player exists but is not playing.
     */
    override fun onResume() {
        super.onResume()
        if (!hasGetExhibitionInfo) {
            infoPresenter.getExhibitionInfo()
        }

        if (enableMusic) {
            if (mMediaPlayer?.isPlaying == false) {
                mMediaPlayer?.start()
            }
        }
    }

    /**
     * Unregisters from EventBus first so no event reaches the views during teardown, then stops
     * and releases the player and cancels the animator before the base class is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mMediaPlayer?.stop()
        mMediaPlayer?.release()
        rotateAnimator.cancel()

        super.onDestroy()
    }

    /**
     * The title bar is pushed down by the status-bar height, and the background grows by the same
     * amount. For example, a 72 px status bar and a `getDp(68f)` value of 204 give a background
     * height of 276 px.
     */
    private fun setTitleBar() {
        val paramsStatus = binding.titleBarLayout.layoutParams as RelativeLayout.LayoutParams
        paramsStatus.setMargins(0, StatusBarUtil.getHeight(this), 0, 0)
        binding.titleBarLayout.layoutParams = paramsStatus // 设置标题栏页边距

        val paramsBg = binding.bgView.layoutParams as RelativeLayout.LayoutParams
        paramsBg.height = StatusBarUtil.getHeight(this) + getDp(68f)  //设置当前控件布局的高度
        paramsBg.width = ViewGroup.LayoutParams.MATCH_PARENT  //设置当前控件布局的宽度
        binding.bgView.layoutParams = paramsBg // 设置背景图尺寸
    }

    /**
     * A null info is treated the same as a non-exhibitor. Either way the listeners are reinstalled
     * with the computed flag, and `performClick` selects the exhibitor-list tab, so each response
     * resets the selection.
     */
    override fun showExhibitionInfo(info: ExhibitionInfo?) {
        hasGetExhibitionInfo = true
        var isExhibitor = false
        if (info != null) {
            setSharePoster(info)
            // Only a non-null status equal to "0" counts as exhibitor; that hides the sign-up tab,
            // shows the company tab and fills its view.
            if (info.status != null && info.status == "0") {
                isExhibitor = true
                binding.signUpImage.visibility = View.GONE // 报名
                binding.companyInfoImage.visibility = View.VISIBLE // 展商信息
                exhibitorInfoView.setData(info)
            } else {
                binding.signUpImage.visibility = View.VISIBLE // 报名
                binding.companyInfoImage.visibility = View.GONE // 展商信息
            }
        } else {
            binding.signUpImage.visibility = View.VISIBLE // 报名
            binding.companyInfoImage.visibility = View.GONE // 展商信息
        }

        setListener(isExhibitor)
        binding.exhibitorImage.performClick()
    }

    /**
     * The poster button gets a listener only when info is non-null, so it does nothing before the
     * first non-null response.
     */
    private fun setSharePoster(info: ExhibitionInfo) {
        binding.sharePosterText.setOnClickListener {
            XPopup.Builder(this).asCustom(ExhibitionInviteSharePopup(this, info)).show()
        }
    }

    /**
     * Total and list are passed through unchanged; the view handles the display.
     */
    override fun showExhibitorList(pageInfo: PageInfo<ExhibitionInfo>) {
        exhibitorListView.setData(pageInfo.total, pageInfo.list)
    }

    private fun setForSignUp() {
        // 先上传报名资料文件，上传成功后再提交报名信息
        exhibitionSignUpView.setSubmitBlock { info ->
            signInfo = info
            // `signInfo` is stored before the pay popup opens, because both
            // `showMultiTypeUploadSuccess` and `showSignUpSuccess` read it later; the popup's
            // result goes to `SignUpPayWayHandler` along with the same info.
            XPopup.Builder(this).asCustom(ExhibitionPayPopup(this).apply { setResultBlock(SignUpPayWayHandler(this@ExhibitionActivity, info)) }).show()
        }
    }

    /**
     * The pay method follows `signInfo.payWay`: "wx" goes to WeChat, "zfb" to Alipay, and any
     * other value falls through to the wallet. With no stored `signInfo`, only the toast appears.
     */
    override fun showSignUpSuccess(payInfo: PayInfo) {
        ToastUtils.showShort("提交报名信息成功!")

        signInfo?.let {
            if (it.payWay == "wx") {
                doWxPay(payInfo) // 微信支付
            } else if (it.payWay == "zfb") {
                doAliPay(payInfo) // 支付宝支付
            } else {
                doWalletPay(payInfo) // 余额支付
            }
        }
    }

    /**
     * `toInt` truncates, so a price of 99.9 shows as 99, and a null price shows as 0.
     */
    override fun showSignUpPrice(priceInfo: ExhibitionSignUpPriceInfo) {
        signUpPrice = priceInfo.price
        exhibitionSignUpView.setSignUpPrice(signUpPrice?.toInt() ?: 0)
    }

    /**
     * The same hall list feeds both the sign-up view and the company info view.
     */
    override fun showHallList(list: List<ExhibitHallInfo>) {
        hallList = list
        exhibitionSignUpView.setList(list)
        exhibitorInfoView.setHallList(list)
    }

    /**
     * Both `amount` and `sign` from `ggzj` must be present; otherwise an error is shown. On
     * success the wallet screen opens and this activity finishes.
     */
    private fun doWalletPay(payInfo: PayInfo) {
        val amount = payInfo.ggzj?.amount
        val sign = payInfo.ggzj?.sign
        if (amount == null || sign == null) {
            showError("数据出错！")
        } else {
            WalletPayActivity.startActivity(this, amount, sign)
            finish()
        }
    }

    /**
     * Expects `payInfo.wxInfo` to be present, since each field is read with `!!`. Only success
     * finishes the activity; cancel and failure leave the user here with a toast.
     */
    private fun doWxPay(payInfo: PayInfo) {
        PayManager.getInstance().doWxPay(this, payInfo.wxInfo!!.prepayId, payInfo.wxInfo!!.nonceStr,
            payInfo.wxInfo!!.timeStamp, payInfo.wxInfo!!.sign, object : PayManager.OnPayResultListener {
                override fun onPaySuccess() {
                    ToastUtils.showShort("支付成功")
                    finish()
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
     * Same result handling as the WeChat path, but the whole order string is passed as one value.
     */
    private fun doAliPay(payInfo: PayInfo) {
        PayManager.getInstance().doAliPay(this, payInfo.orderInfo, object : PayManager.OnPayResultListener {
            override fun onPaySuccess() {
                ToastUtils.showShort("支付成功")
                finish()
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
     * Only values that do not start with "http" are collected for upload, each under its own key.
     * With nothing to upload, the info is saved directly; otherwise the upload runs and
     * `showMultiTypeUploadSuccess` finishes the save.
     */
    private fun setExhibitiorInfoView() {
        exhibitorInfoView.setSubmitBlock { info ->
            editExhibitionInfo = info

            val map = HashMap<String, List<String>>()

            // A logo or image value without the "http" prefix is treated as a local path that
            // needs uploading.
            info.logoUrl?.let {
                if (!it.startsWith("http")) {
                    map["info_logo"] = listOf(it)
                }
            }

            info.imageUrl?.let {
                if (!it.startsWith("http")) {
                    map["info_image"] = listOf(it)
                }
            }

            // `pics` is a comma-separated list. For example, three entries where only the middle
            // one lacks the "http" prefix yield a one-item banner list; a single entry is checked
            // on its own.
            info.pics?.let {
                if (it.isNotEmpty()) {
                    if (it.contains(",")) {
                        val list = it.split(",").filter { str ->
                            !str.startsWith("http")
                        }
                        if (list.isNotEmpty()) {
                            map["info_banner"] = list
                        }
                    } else {
                        if (!it.startsWith("http")) {
                            map["info_banner"] = listOf(it)
                        }
                    }
                }
            }

            if (map.isEmpty()) {
                editExhibitionPresenter.editExhibitionInfo(info)
            } else {
                ossPresenter.uploadMultiTypeFiles(map)
            }
        }
    }

    /**
     * A null response still shows the toast but leaves the view's data as it was.
     */
    override fun showEditExhibitionSuccess(info: ExhibitionInfo?) {
        ToastUtils.showShort("修改成功")
        info?.let {
            exhibitorInfoView.setData(it)
        }
    }

    /**
     * A null response leaves `shareStr` as it was; a null link inside the response resets it to
     * empty.
     */
    override fun showShareLink(info: ShareLinkInfo?) {
        info?.let {
            shareStr = it.linkUrl ?: ""
        }
    }

    /**
     * Delivered on the main thread, so the goods view can be updated directly with the newly added
     * good.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddGoodSuccessEvent(event: AddExhibitorGoodEvent) {
        event.goodInfo?.let {
            exhibitorGoodsView.updateData(it)
        }
    }

    /**
     * The delete and switch callbacks are set only when the list is non-null, and each response
     * sets them again.
     */
    override fun showGoodList(pageInfo: PageInfo<ExhibitionGoodInfo>?) {
        pageInfo?.let {
            if (it.list != null) {
                exhibitorGoodsView.setData(it.list!!)
                exhibitorGoodsView.deleteBlock = { goodId ->
                    deleteGoodPresenter.deleteGood(goodId)
                }
                exhibitorGoodsView.switchBlock = { goodId ->
                    switchPresenter.switchGoodState(goodId)
                }
            }
        }
    }

    /**
     * The view is told only that the deletion succeeded; it decides which entry to remove.
     */
    override fun showDeleteGoodSuccess() {
        ToastUtils.showShort("删除展品成功")
        exhibitorGoodsView.deleteSuccess()
    }

    override fun showSwitchGoodSuccess() {
        exhibitorGoodsView.switchSuccess()
    }

    /**
     * Rewires the shared data button on every tab change. On the goods tab it opens data viewing,
     * re-checking the exhibitor flag; on any other tab it simulates a tap on the share button,
     * including that button's refetch behaviour.
     */
    private fun handleDataSee(isMyExhibiborGood: Boolean, isExhibitor: Boolean) {
        if (isMyExhibiborGood) {
            binding.datatText.text = "数据查看"
            binding.datatText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_exhibition_see_data, 0, 0)
            binding.datatText.setOnClickListener {
                if (isExhibitor) {
                    ExhibitionDataSeeActivity.startActivity(this)
                } else {
                    ToastUtils.showShort("您还不是展商，请先报名成为展商！")
                }
            }
        } else {
            binding.datatText.text = "分享"
            binding.datatText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_exhibition_watch_share, 0, 0)
            binding.datatText.setOnClickListener {
                binding.shareText.performClick()
            }
        }
    }

    /**
     * The VR delete callback is installed only when the list is non-null.
     */
    override fun showExhibitorVrList(list: List<ExhibitionVrInfo>?) {
        list?.let {
            exhibitorGoodsView.setVrData(it)
            exhibitorGoodsView.vrDeleteBlock = { vrId ->
                deleteVrPresenter.deleteVr(vrId)
            }
        }
    }

    override fun showDeleteVrSuccess() {
        ToastUtils.showShort("删除成功")
        exhibitorGoodsView.vrDeleteSuccess()
    }

    /**
     * Refetches the whole VR list after adding, so the view is refreshed from the server.
     */
    override fun showAddVrSuccess() {
        ToastUtils.showShort("添加vr信息成功")
        vrListPresenter.getVrList()
    }

    /**
     * Internal so other classes in the module can set them before an upload;
     * `showMultiTypeUploadSuccess` reads them to choose the follow-up request.
     */
    internal var signInfo: ExhibitionSignUpView.SignUpInfo? = null
    internal var addVrInfo: AddVrPopup.AddVrInfo? = null
    /**
     * Keys are checked in a fixed order: "vr", then "sign", then the three info keys. Only the
     * first match whose pending object is non-null runs, and the vr and sign paths use only the
     * first uploaded URL.
     */
    override fun showMultiTypeUploadSuccess(resultMap: HashMap<String, List<String>>) {
        if (resultMap.containsKey("vr") && addVrInfo != null) {
            addVrInfo?.let {
                addVrPresenter.addVr(it.vrName, it.companyName, it.phone, resultMap["vr"]!![0])
            }
        } else if (resultMap.containsKey("sign") && signInfo != null) {
            signInfo?.let {
                signUpPresenter.exhibitionSignUp(it.name, it.address, it.leaderName, it.leaderPhone,
                    it.hallId, resultMap["sign"]!![0], it.desc, it.payWay, it.money)
            }
        } else if ((resultMap.containsKey("info_logo") || resultMap.containsKey("info_image") ||
            resultMap.containsKey("info_banner")) && editExhibitionInfo != null) {
            editExhibitionInfo?.let {
                if (resultMap.containsKey("info_logo")) {
                    it.logoUrl = resultMap["info_logo"]!![0]
                }

                if (resultMap.containsKey("info_image")) {
                    it.imageUrl = resultMap["info_image"]!![0]
                }

                // Existing entries with the "http" prefix are kept in their order, local ones are
                // dropped, and the uploaded URLs are appended. For example, remote A, local L and
                // remote B, with L uploaded as U, becomes "A,B,U".
                if (resultMap.containsKey("info_banner")) {
                    val list = mutableListOf<String>()
                    it.pics?.let { pics ->
                        if (pics.isNotEmpty()) {
                            if (pics.contains(",")) {
                                pics.split(",").filter { str ->
                                    str.startsWith("http")
                                }.forEach { str ->
                                    list.add(str)
                                }
                            } else {
                                if (pics.startsWith("http")) {
                                    list.add(pics)
                                }
                            }
                        }
                    }

                    list.addAll(resultMap["info_banner"]!!)
                    it.pics = list.joinToString(",")
                }

                // Saves once, after every uploaded field has been merged into the pending info.
                editExhibitionPresenter.editExhibitionInfo(it)
            }
        }
    }

    override fun showUploadSuccess(list: List<String>) {

    }

    companion object {
        /**
         * Logged-out users go to login instead of this screen. `FLAG_ACTIVITY_CLEAR_TOP` reuses an
         * existing instance in the task and clears any activities above it.
         */
        fun startActivity(context: Context) {
            if (UserManager.isLogin()) {
                val intent = Intent(context, ExhibitionActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            } else {
                LoginHelper.toLogin(context)
            }
        }
    }
}
