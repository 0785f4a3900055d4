/*
 * Bottom sheet that lists comments on one shop and lets the author of a comment delete it by
 * long-pressing it. onCreate builds an empty adapter and then requests the first page. Both
 * network callbacks check isDismiss before touching the list, so a reply that arrives after the
 * sheet has closed is dropped. MyAdapter is an inner class so that it can reach the popup's
 * adapter field and isDismiss from its row callbacks.
 */
package com.ixsazo.ggzj.ui.home.nearby

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.NearbyBusinessCommentInfo
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.utils.AdHelper
import java.text.SimpleDateFormat
import java.util.Locale

//附近商家评论
class NearbyBusinessCommentPopup(context: Context, var shopId: String) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_nearby_business_comment
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.closeImage).setOnClickListener {
            dismiss()
        }
        // Passing null gives an empty list until the request returns.
        adapter = MyAdapter(null)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // Only page 1 with a size of 100 is requested, and nothing loads further pages, so any
        // comments past the first 100 never appear.
        HomeModel.getNearbyBusinessCommentList(shopId, 1, 100, object : JsonCallback<ResponseData<PageInfo<NearbyBusinessCommentInfo>>>(object : TypeToken<ResponseData<PageInfo<NearbyBusinessCommentInfo>>>() {

        }) {
            override fun onError(errcode: Int, errmsg: String?) {
                // A null message produces an empty toast.
                ToastUtils.showShort("${errmsg ?: ""}")
            }

            override fun onSuccess(data: ResponseData<PageInfo<NearbyBusinessCommentInfo>>?) {
                // A null list leaves the adapter's current rows unchanged.
                if (!isDismiss && data != null && data.result!=null && data.isSuccess) {
                    if (data.result.list != null)
                        adapter?.setNewData(data.result.list)
                }
            }
        })

    }

    /**
     * This stays null until onCreate runs, which is why every use goes through a safe call.
     */
    private var adapter: MyAdapter? = null
    inner class MyAdapter(data: MutableList<NearbyBusinessCommentInfo>?) : BaseQuickAdapter<NearbyBusinessCommentInfo, BaseViewHolder>(R.layout.adapter_nearby_business_comment, data) {
        override fun convert(helper: BaseViewHolder, item: NearbyBusinessCommentInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            GlideHelper.loadImage(mContext, avatarImage, item.avatar)

            helper.setText(R.id.nameText, item.nickname)
            helper.setText(R.id.contentText, item.content)
            val timeText = helper.getView<TextView>(R.id.timeText)

            // createTime is parsed with the pattern yyyy-MM-dd HH:mm:ss and the result is shown
            // through AdHelper.convert. Any exception, including one from a null or badly
            // formatted value, falls back to showing the raw string.
            timeText.text = try {
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(item.createTime)
                AdHelper.convert(date.time)
            } catch (e: Exception) {
                e.printStackTrace()
                item.createTime
            }
            helper.itemView.setOnLongClickListener {
                // The menu appears only when the comment's userId equals the current user's name.
                // Other users' long presses are still consumed, because the listener returns true
                // either way.
                if (UserManager.getUserName() == item.userId) {
                    // The menu has a single entry, so the position argument is not checked. The
                    // dialog title is empty.
                    PopupHelper.showCenterListDialog(mContext, "", arrayOf("     删除评论")) { position, _ ->
                        HomeModel.deleteNearbyBusinessComment(item.id ?: "", object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {

                        }) {

                            override fun onError(errcode: Int, errmsg: String?) {
                                ToastUtils.showShort("${errmsg ?: ""}")
                            }

                            override fun onSuccess(data: ResponseData<Any>) {
                                if (!isDismiss && data.isSuccess) {
                                    ToastUtils.showShort("删除评论成功")
                                    // The row is looked up by its item when the delete succeeds,
                                    // not by the view holder's position.
                                    val index = adapter?.data?.indexOfFirst { it === item } ?: -1
                                    // The index is -1 if the item has already left the list, and
                                    // in that case nothing is removed.
                                    if (index >= 0) adapter?.remove(index)
                                }
                            }
                        })
                    }
                }
                true
            }
        }
    }
}
