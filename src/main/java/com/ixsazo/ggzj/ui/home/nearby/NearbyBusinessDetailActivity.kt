/*
 * Shows one nearby business: logo, texts, picture grid, map link, muted intro video, VR page,
 * shop, phone, chat and share actions, and a short list of its latest comments. initData reads the
 * "id" extra and asks the detail and comment-list presenters for data. The presenters answer
 * through showNearbyBusinessDetail, showCommentList and showCommentSuccess, which fill the binding
 * and attach click listeners. commentAdapter is created in initUI and used by the comment
 * callbacks, so initUI has to run before any comment result arrives. The one SuperPlayerView is
 * lent to MessageVideoPlayActivity for full screen and put back into videoLayout in onResume.
 */
package com.ixsazo.ggzj.ui.home.nearby

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.home.CommentNearbyBusinessContract
import com.ixsazo.ggzj.contract.home.GetNearbyBusinessCommentListContract
import com.ixsazo.ggzj.contract.home.GetNearbyBusinessDetailContract
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.NearbyBusinessCommentInfo
import com.ixsazo.ggzj.data.home.NearbyBusinessDetail
import com.ixsazo.ggzj.databinding.ActivityNearbyBusinessDetailBinding
import com.ixsazo.ggzj.manager.IMManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.home.CommentNearbyBusinessPresenter
import com.ixsazo.ggzj.presenter.home.GetNearbyBusinessCommentListPresenter
import com.ixsazo.ggzj.presenter.home.GetNearbyBusinessDetailPresenter
import com.ixsazo.ggzj.ui.common.GoodCustomerServiceActivity
import com.ixsazo.ggzj.ui.common.ShopActivity
import com.ixsazo.ggzj.ui.common.WebViewActivity
import com.ixsazo.ggzj.ui.home.find.LocationInfoActivity
import com.ixsazo.ggzj.ui.mine.message.MessageVideoPlayActivity
import com.ixsazo.ggzj.utils.AdHelper
import com.ixsazo.ggzj.utils.GgzjUtil
import com.ixsazo.ggzj.utils.LoginHelper
import com.ixsazo.ggzj.utils.ShareHelper
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.utils.getDp
import com.ixsazo.ggzj.utils.itemdecoration.GridSpaceItemDecoration
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig
import com.tencent.liteav.demo.play.SuperPlayerModel
import com.tencent.liteav.demo.play.SuperPlayerView
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import java.text.SimpleDateFormat
import java.util.Locale

class NearbyBusinessDetailActivity : BaseActivity(), GetNearbyBusinessDetailContract.View,
    CommentNearbyBusinessContract.View, GetNearbyBusinessCommentListContract.View {

    companion object {

        /**
         * Upper bound on comments listed in commentRV. Both showCommentList and showCommentSuccess
         * trim to it; the whole list is reached through the comment popup.
         */
        private const val MAX_SHOW_COMMENT_COUNT = 3

        /**
         * Opens the page only for a logged-in user, passing the business id as the "id" extra.
         * Otherwise it sends the user to login and the page is not opened.
         */
        fun startActivity(context: Context, id: String) {
            if (UserManager.isLogin()) {
                val intent = Intent(context, NearbyBusinessDetailActivity::class.java)
                intent.putExtra("id", id)
                context.startActivity(intent)
            } else {
                LoginHelper.toLogin(context)
            }
        }

    }

    /**
     * Business id from the intent, or an empty string when the extra is absent. Comment posting,
     * sharing and the comment popup all use it.
     */
    var id = ""
    lateinit var binding: ActivityNearbyBusinessDetailBinding

    /**
     * Set on the first playBegin so the delayed unmute and play-state toggle in playVideo run
     * once, not on every later begin event.
     */
    var hasAutoPlayVideo = false
    private lateinit var detailPresenter: GetNearbyBusinessDetailPresenter
    lateinit var commentPresenter: CommentNearbyBusinessPresenter
    private lateinit var commentListPresenter: GetNearbyBusinessCommentListPresenter

    private lateinit var commentAdapter: CommentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityNearbyBusinessDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Title bar with only a back action. showNearbyBusinessDetail binds it again with a share
        // action once the detail is known.
        binding.titleLayout.bind("商家信息", null, {
            finish()
        }, null)
        GlideHelper.loadImage(this, binding.vrGoImage, "file:///android_asset/ic_vr_go.gif")
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)


        GlideHelper.loadImage(this, binding.selfAvatarImage, UserManager.getUserAvatar())

        commentAdapter = CommentAdapter(null)
        binding.commentRV.layoutManager = LinearLayoutManager(this)
        binding.commentRV.adapter = commentAdapter
    }

    override fun initData() {
        detailPresenter = GetNearbyBusinessDetailPresenter(this, HomeModel)
        commentPresenter = CommentNearbyBusinessPresenter(this, HomeModel)
        commentListPresenter = GetNearbyBusinessCommentListPresenter(this, HomeModel)
        // Each presenter is created with this activity as its view and HomeModel as its data
        // source, then registered with BaseActivity through addPresenter.
        addPresenter(commentListPresenter)

        addPresenter(detailPresenter)
        addPresenter(commentPresenter)


        val id = intent.getStringExtra("id")
        this.id = id ?: ""

        // Both requests start together. Only the first page of 10 comments is requested, and at
        // most MAX_SHOW_COMMENT_COUNT of them are shown.
        detailPresenter.getNearbyBusinessDetail(this.id)
        commentListPresenter.getNearbyBusinessCommentList(this.id, 1, 10)

        binding.commentText.setOnClickListener {
            PopupHelper.showInputConfirmDialog(
                this,
                "评论",
                "",
                hint = "请输入评论",
                confirmBlock = { text ->
                    if (text.isEmpty()) {
                        ToastUtils.showShort("请输入评论内容")
                    } else {
                        commentPresenter.commentNearbyBusiness(this.id, text, "0", "0")
                    }
                }
            )
        }

    }


    override fun showNearbyBusinessDetail(detail: NearbyBusinessDetail) {
        GlideHelper.loadImage(this, binding.logoImage, detail.logoUrl)
        binding.nameText.text = detail.name
        binding.descText.text = detail.label
        binding.introduceText.text = detail.description
        // pics is a comma-separated list. "a.jpg,,b.jpg" yields ["a.jpg", "b.jpg"] because empty
        // pieces are dropped; "a.jpg" yields one item; null or "" yields none.
        val pics = detail.pics ?: ""
        val list = mutableListOf<String>()
        if (pics.contains(",")) {
            list.addAll(pics.split(",").filter { it.isNotEmpty() })
        } else if (pics.isNotEmpty()) {
            list.add(pics)
        }
        val adapter = ImageAdapter(list)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                getDp(4f),
                false
            ).apply { setEndFromSize(0) }
        )
        // The viewer gets the tapped view, its position and all URLs. Its lambda maps a viewer
        // position back to the grid child at that same index.
        adapter.setOnItemClickListener { _, view, position ->
            PopupHelper.showImagesViewerDialog(
                this, view as ImageView, position, adapter.data
            ) { pos ->
                binding.recyclerView.getChildAt(pos) as ImageView
            }
        }

        binding.addressText.text = detail.address

        // The click listener is set only when location holds a comma. "30.5,114.3" gives latitude
        // 30.5 and longitude 114.3. Pieces after the second are ignored, and a piece that is not a
        // number, as in "30.5,x", is passed as 0.0.
        val location = detail.location
        if (location != null) {
            if (location.isNotEmpty()) {
                if (location.contains(",")) {
                    val (latitude, longitude) = location.split(",")
                    val latitudeDouble = latitude.toDoubleOrNull()
                    val longitudeDouble = longitude.toDoubleOrNull()

                    binding.locationLayout.setOnClickListener {

                        LocationInfoActivity.startActivity(
                            this,
                            detail.name ?: "",
                            detail.address ?: "",
                            latitudeDouble ?: 0.0,
                            longitudeDouble ?: 0.0
                        )
                    }
                }
            }
        }

        // The video area is made visible and playback starts only for a non-null, non-empty URL.
        val videoUrl = detail.videoUrl
        if (videoUrl != null) {
            if (videoUrl.isNotEmpty()) {
                binding.videoLayout.visibility = View.VISIBLE
                playVideo(videoUrl)
            }
        }

        // vrRoom is checked at click time. With a non-empty VR id, WebViewActivity opens with the
        // show URL and the share extras, and return@setOnClickListener skips the toast. A missing
        // room or an empty id falls through to that toast.
        binding.vrLayout.setOnClickListener {
            val vr = detail.vrRoom
            if (vr != null) {
                if (!TextUtils.isEmpty(vr.id)) {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("extra_key_title", "VR展示")
                    intent.putExtra("extra_key_url", HostConfig.getVrShowUrl("", vr.id ?: ""))
                    intent.putExtra("title_bar", true)

                    intent.putExtra("extra_key_vr_share", true)
                    intent.putExtra("thumbUrl", vr.imageUrl)
                    intent.putExtra("vr_share_title", vr.name)
                    intent.putExtra("desc", vr.description)
                    intent.putExtra(
                        "vr_share_url",
                        HostConfig.getVrShareUrl(vr.userId ?: "", vr.id ?: "")
                    )
                    startActivity(intent)
                    return@setOnClickListener
                }
            }

            ToastUtils.showLong("该商家未上传VR！")
        }

        // The shop action is fixed when the detail arrives. Without a mallShopId the button only
        // shows a toast.
        if (detail.mallShopId.isNullOrEmpty()) {
            binding.toShopButton.setOnClickListener {
                ToastUtils.showShort("该商家尚未开店铺!")
            }
        } else {
            binding.toShopButton.setOnClickListener {
                ShopActivity.startActivity(this, detail.mallShopId ?: "")
            }
        }

        binding.callButton.setOnClickListener {
            GgzjUtil.callPhone(this, detail.phone)
        }

        // A logged-in user whose IM session is down gets an error and a quiet IM login, and must
        // tap again. In every other case the chat screen opens with the business id and name in
        // ChatInfo.
        binding.submitButton.setOnClickListener {

            if (UserManager.isLogin()) {
                if (!IMManager.isLogin()) {
                    showError("未登录IM")
                    IMManager.loginQuiet()
                    return@setOnClickListener
                }
            }

            val chatInfo = ChatInfo()
            chatInfo.type = 1
            chatInfo.id = detail.id
            chatInfo.chatName = detail.name
            GoodCustomerServiceActivity.startActivity(this, chatInfo, null)
        }

        // Rebinds the title bar so the share action can use the loaded name, description and logo.
        // The share URL is built from this.id.
        binding.titleLayout.bind("商家信息", "分享", {
            finish()
        }, {
            ShareHelper.showShareDialog(
                activity = this,
                shareUrl = HostConfig.getNearbyBusinessShareUrl(id),
                shareTitle = detail.name ?: "",
                desc = detail.description ?: "",
                thumbUrl = detail.logoUrl ?: ""
            )
        })

    }

    /**
     * Grid adapter for picture URLs. Each cell loads its URL into R.id.imageView.
     */
    class ImageAdapter(imageList: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.adapter_nearby_business_image_item,
            imageList
        ) {

        override fun convert(helper: BaseViewHolder, item: String) {
            val imageIV = helper.getView<ImageView>(R.id.imageView)
            GlideHelper.loadImage(mContext, imageIV, item)
        }

    }

    /**
     * Sets the player's global config, then starts the intro video muted. The play listener and
     * the full-screen callback are attached after playback is requested.
     */
    private fun playVideo(url: String) {
        val superPlayerGlobalConfig = SuperPlayerGlobalConfig.getInstance()
        superPlayerGlobalConfig.enableFloatWindow = false
        superPlayerGlobalConfig.enableHWAcceleration = true
        superPlayerGlobalConfig.renderMode = 1

        val playModel: SuperPlayerModel = SuperPlayerModel()
        playModel.title = "视频介绍"
        playModel.url = url
        binding.superPlayerView.playWithModel(playModel)
        binding.superPlayerView.setVodPlayerMute(true)

        binding.superPlayerView.setGgzjPlayListener(object : SuperPlayerView.GgzjPlayListener {

            override fun playBegin() {
                if (!hasAutoPlayVideo) {
                    // 400 ms after the first begin event, the controller's play state is toggled
                    // and sound is turned on.
                    binding.superPlayerView.postDelayed({
                        binding.superPlayerView.controllerWindow.togglePlayState()
                        binding.superPlayerView.setVodPlayerMute(false)
                    }, 400)
                    hasAutoPlayVideo = true
                }
            }

        })

        setPlayerCallback()
    }

    /**
     * Shows the full-screen button. On tap it hands this SuperPlayerView to
     * MessageVideoPlayActivity and detaches it from videoLayout before opening that screen;
     * onResume attaches it back.
     */
    private fun setPlayerCallback() {
        binding.superPlayerView.controllerWindow.fullScreenImageView.visibility = View.VISIBLE
        binding.superPlayerView.setFullScreenCallback {

            MessageVideoPlayActivity.setSuperPlayerView(binding.superPlayerView)
            binding.videoLayout.removeView(binding.superPlayerView)

            MessageVideoPlayActivity.startActivity(
                this,
                "视频介绍"
            )
        }
    }

    override fun onResume() {

        // When the player is not a child of videoLayout, it is removed from its current parent and
        // added back to videoLayout. It then needs the full-screen callback again, so
        // setPlayerCallback runs on each re-attach.
        if (binding.videoLayout.indexOfChild(binding.superPlayerView) == -1) {
            (binding.superPlayerView.parent as ViewGroup).removeView(binding.superPlayerView)
            binding.videoLayout.addView(binding.superPlayerView)
            setPlayerCallback()
        }

        super.onResume()

        // Resumes the player only when playState is 1. A player in playMode 3 is then switched to
        // playMode 1.
        if (binding.superPlayerView.playState == 1) {
            binding.superPlayerView.onResume()
            if (binding.superPlayerView.playMode == 3) {
                binding.superPlayerView.requestPlayMode(1)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A player in playMode 3 is left running while this page is paused; a player in any other
        // mode is paused.
        if (binding.superPlayerView.playMode != 3) {
            binding.superPlayerView.onPause()
        }
    }

    /**
     * Releases the player and drops the play listener so its playBegin no longer reaches this
     * activity. resetPlayer is skipped for playMode 3.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.superPlayerView.release()
        binding.superPlayerView.setGgzjPlayListener(null)
        if (binding.superPlayerView.playMode != 3) {
            binding.superPlayerView.resetPlayer()
        }
    }

    override fun showCommentSuccess(info: NearbyBusinessCommentInfo?) {
        ToastUtils.showShort("评论成功")

        // A null result only shows the toast. With 3 comments shown, the last one (index 2) is
        // removed and the new one is inserted at index 0, so the list stays at 3 with the newest
        // first.
        if (info != null) {
            if (commentAdapter.data.size >= MAX_SHOW_COMMENT_COUNT) {
                commentAdapter.remove(commentAdapter.data.size - 1)
                commentAdapter.addData(0, info)
            } else {
                commentAdapter.addData(0, info)
            }
        }

        // seeCommentText is only ever made visible here, never hidden.
        if (commentAdapter.data.size > 0) {
            binding.seeCommentText.visibility = View.VISIBLE
        }
    }

    private class CommentAdapter(data: List<NearbyBusinessCommentInfo>?) :
        BaseQuickAdapter<NearbyBusinessCommentInfo, BaseViewHolder>(
            R.layout.adapter_nearby_business_comment,
            data
        ) {

        override fun convert(helper: BaseViewHolder, item: NearbyBusinessCommentInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            GlideHelper.loadImage(mContext, avatarImage, item.avatar)

            helper.setText(R.id.nameText, item.nickname)
            helper.setText(R.id.contentText, item.content)


            // createTime is parsed as "yyyy-MM-dd HH:mm:ss" and its milliseconds are passed to
            // AdHelper.convert. Any failure, such as a different format or a null time, falls back
            // to showing the raw createTime.
            helper.getView<TextView>(R.id.timeText).text =
                try {
                    val createTime = item.createTime
                    val date =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(createTime)
                    AdHelper.convert(date.time)
                } catch (e: Exception) {
                    e.printStackTrace()
                    item.createTime
                }


        }
    }

    override fun showCommentList(pageInfo: PageInfo<NearbyBusinessCommentInfo>) {
        // A page of 10 comments shows items 0 to 2; a shorter page is shown whole.
        if (pageInfo.list.size >= MAX_SHOW_COMMENT_COUNT) {
            commentAdapter.setNewData(pageInfo.list.subList(0, MAX_SHOW_COMMENT_COUNT))
        } else {
            commentAdapter.setNewData(pageInfo.list)
        }

        if (pageInfo.list.isNotEmpty()) {
            binding.seeCommentText.visibility = View.VISIBLE
        }

        // The listener is set even for an empty page, and the popup is opened with this.id.
        binding.seeCommentText.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(NearbyBusinessCommentPopup(this, id))
                .show()
        }
    }

}
