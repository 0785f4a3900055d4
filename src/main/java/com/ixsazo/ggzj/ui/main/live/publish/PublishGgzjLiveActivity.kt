/*
 * Collects a title, an optional cover and a set of the streamer's goods, creates a room, then
 * hands off to TCCameraAnchorActivity. initData fills the goods list from
 * LiveModel.getMyLiveGoods, and taps toggle each item's isSelected. Tapping the cover picks an
 * image, uploads it and keeps the first returned URL in coverUrl. startLive reads all of this: it
 * needs a non-blank title, joins the selected ids and, once the room is created, starts the anchor
 * page with the room's groupId, the title and the cover, then closes itself.
 */
package com.ixsazo.ggzj.ui.main.live.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.live.LiveGoodInfo
import com.ixsazo.ggzj.data.live.LiveRoomInfo
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.ui.live.xiaozhibo.anchor.TCCameraAnchorActivity
import com.ixsazo.ggzj.utils.bind
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2

/**
 * 开播：标题、封面和要带的店铺商品，创建直播间后进入推流页
 */
class PublishGgzjLiveActivity : BaseActivity() {
    /**
     * Stays empty until an upload succeeds; startLive sends whatever it holds, so a room can be
     * created without a cover.
     */
    private var coverUrl = ""
    private val adapter = object : BaseQuickAdapter<LiveGoodInfo, BaseViewHolder>(R.layout.item_live_text, null) {
        override fun convert(helper: BaseViewHolder, item: LiveGoodInfo) {
            // Selected rows get a check mark before the name; the flag lives on the item itself,
            // and startLive filters on it.
            helper.setText(R.id.textView, (if (item.isSelected) "✔ " else "") + item.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_live)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("开播")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Flips the flag and rebinds only that row to redraw the mark.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].isSelected = !adapter.data[position].isSelected
            adapter.notifyItemChanged(position)
        }
        findViewById<ImageView>(R.id.coverImage).setOnClickListener { pickCover() }
        findViewById<android.view.View>(R.id.startText).setOnClickListener { startLive() }
    }

    override fun initData() {
        LiveModel.getMyLiveGoods(object : JsonCallback<ResponseData<PageInfo<LiveGoodInfo>>>(
            object : TypeToken<ResponseData<PageInfo<LiveGoodInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<PageInfo<LiveGoodInfo>>) {
                // On a failed reply the list keeps what it held and the message is shown.
                if (data.isSuccess) adapter.setNewData(data.result?.list) else showError(data.errmsg)
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    private fun pickCover() {
        ImagePickerHelper.pickImage(this, 1, object : OnImagePickCompleteListener2 {
            override fun onImagePickComplete(items: ArrayList<ImageItem>) {
                // Only the first picked path is used; an empty result does nothing.
                val path = items.firstOrNull()?.path ?: return
                CommonModel.uploadPic("", "live", listOf(path), object : JsonCallback<ResponseData<List<String>>>(
                    object : TypeToken<ResponseData<List<String>>>() {}) {
                    override fun onSuccess(data: ResponseData<List<String>>) {
                        // The first URL becomes the cover; if there is none, the message is shown
                        // and the previous cover is kept.
                        coverUrl = data.result?.firstOrNull() ?: return showError(data.errmsg)
                        GlideHelper.loadImage(this@PublishGgzjLiveActivity, findViewById(R.id.coverImage), coverUrl)
                    }

                    override fun onError(errcode: Int, errmsg: String?) {
                        showError(errmsg)
                    }
                })
            }

            override fun onPickFailed(error: PickerError?) {
            }
        })
    }

    private fun startLive() {
        // Trimmed, so a title of only spaces counts as empty.
        val title = findViewById<EditText>(R.id.titleEdit).text.toString().trim()
        if (title.isEmpty()) {
            showError("请输入直播标题")
            return
        }
        // Selected ids joined by commas: ids a and b give "a,b". With nothing selected the string
        // is empty, and a null id leaves an empty slot.
        val goodIds = adapter.data.filter { it.isSelected }.joinToString(",") { it.id ?: "" }
        LiveModel.createLiveRoom(title, coverUrl, goodIds, object : JsonCallback<ResponseData<LiveRoomInfo>>(
            object : TypeToken<ResponseData<LiveRoomInfo>>() {}) {
            override fun onSuccess(data: ResponseData<LiveRoomInfo>) {
                val room = data.result
                // A failed reply or a missing room shows the message and keeps the page open for
                // another try.
                if (!data.isSuccess || room == null) return showError(data.errmsg)
                val intent = Intent(this@PublishGgzjLiveActivity, TCCameraAnchorActivity::class.java)
                intent.putExtra("roomId", room.groupId)
                intent.putExtra("title", title)
                intent.putExtra("cover", coverUrl)
                startActivity(intent)
                // Closed so that going back from the anchor page skips this form.
                finish()
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PublishGgzjLiveActivity::class.java))
        }
    }
}
