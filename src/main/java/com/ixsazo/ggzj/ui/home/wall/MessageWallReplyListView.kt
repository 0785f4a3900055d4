/*
 * Shows the replies under one message-wall comment as a toggle label plus a list that is filled
 * from HomeModel the first time the label is tapped. setId must be called before that tap, since
 * the request and the write-back into commentList both use the id. setReplyCount installs the
 * label's click listener, so the label does nothing until it has been called. The label reads "收起"
 * while the list is shown and "展开N条回复" while it is hidden. Long-pressing your own reply deletes it
 * through the server and lowers the count.
 */
package com.ixsazo.ggzj.ui.home.wall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.MessageWallReplyInfo
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.utils.AdHelper
import java.text.SimpleDateFormat
import java.util.Locale

class MessageWallReplyListView constructor(
    context: Context, attr: AttributeSet? = null
) : FrameLayout(context, attr) {

    /**
     * Set from outside; after a fetch, the entry whose id equals this view's id gets the loaded
     * replies.
     */
    var commentList: MutableList<MessageWallReplyInfo>? = null
    /**
     * Kept apart from the adapter size because the count is known before any replies are loaded.
     */
    private var replyCount = 0

    /**
     * Comment id used as the request key and to find the matching entry in commentList.
     */
    private var id = ""
    /**
     * Author of the parent comment; rows from this user show flagText.
     */
    var commentUserId = ""

    private var recyclerView: RecyclerView? = null
    private var replyTextView: TextView? = null
    private var replyLayout: LinearLayout? = null
    private var adapter: MyAdapter? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_message_wall_reply_list, null)
        addView(contentView)
        recyclerView = contentView.findViewById(R.id.recyclerView)
        replyTextView = contentView.findViewById(R.id.replyTextView)
        replyLayout = contentView.findViewById(R.id.replyLayout)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = MyAdapter(null)
        recyclerView?.adapter = adapter
        // Hidden until setData or a fetch supplies rows.
        recyclerView?.visibility = View.GONE
    }

    fun setId(id:String) {
        this.id = id
    }

    /**
     * An empty list clears the adapter but leaves the visibility and the label as they were; this
     * method never touches replyLayout.
     */
    fun setData(list:List<MessageWallReplyInfo>) {
        adapter?.setNewData(list)
        if (list.isNotEmpty()) {
            recyclerView?.visibility = View.VISIBLE
            replyTextView?.text = "收起"
        }
    }

    /**
     * A count of zero hides the whole reply area and clears the rows. Otherwise the list is made
     * visible even when it is empty, and the label switches to "收起" only if rows are already
     * loaded.
     */
    fun setReplyCount(count:Int) {
        this.replyCount = count
        this.replyTextView?.text = "展开${count}条回复"
        if (replyCount == 0) {
            replyLayout?.visibility = View.GONE
            recyclerView?.visibility = View.GONE
            adapter?.setNewData(null)
        } else {
            replyLayout?.visibility = View.VISIBLE
            recyclerView?.visibility = View.VISIBLE
            if (!adapter?.data.isNullOrEmpty()) {
                replyTextView?.text = "收起"
            }
        }

        // Replaced on every call. With no rows, a tap fetches them; after that, taps toggle the
        // list. Example: count 3 with rows shown, one tap hides the list and the label becomes
        // "展开3条回复".
        replyTextView?.setOnClickListener {
            if (adapter?.data.isNullOrEmpty()) {
                requestData()
            } else {
                if (recyclerView?.visibility == View.GONE) {
                    recyclerView?.visibility = View.VISIBLE
                    replyTextView?.text = "收起"
                } else {
                    recyclerView?.visibility = View.GONE
                    replyTextView?.text = "展开${replyCount}条回复"
                }
            }
        }
    }

    // 添加回复数量
    fun addReplyCount(num:Int) {
        // The label is rewritten only while the list is hidden; while it is shown it keeps "收起".
        // Example: count 2 and hidden, addReplyCount(1) gives "展开3条回复".
        this.replyCount += num
        replyLayout?.visibility = View.VISIBLE
        if (recyclerView?.visibility == View.GONE) {
            replyTextView?.text = "展开${replyCount}条回复"
        }
    }

    // 添加回复
    fun addInfo(info:MessageWallReplyInfo) {
        // Ignored when nothing is loaded, so the later fetch brings this reply from the server;
        // otherwise it is inserted at the top.
        if (adapter?.data.isNullOrEmpty()) return
        adapter?.addData(0,info)
    }

    private fun requestData() {
        // Called with id and the fixed arguments 1 and 200; there is no follow-up request for
        // further replies.
        HomeModel.getCommentReplyList(id,1,200,object: JsonCallback<ResponseData<PageInfo<MessageWallReplyInfo>>>(object :
            TypeToken<ResponseData<PageInfo<MessageWallReplyInfo>>>(){}){
            override fun onError(errcode: Int, errmsg: String?) {
                ToastUtils.showShort(errmsg ?: "")
            }

            override fun onSuccess(data: ResponseData<PageInfo<MessageWallReplyInfo>>?) {
                if (recyclerView == null) return
                // A missing body, a missing list or an unsuccessful result leaves the view
                // unchanged without any message.
                if (data == null || data.result == null || !data.isSuccess || data.result.list == null) return
                adapter?.setNewData(data.result.list)
                recyclerView?.visibility = View.VISIBLE
                replyTextView?.text = "收起"

                // The reply area is shown again only if the fetched list has rows.
                if (!adapter?.data.isNullOrEmpty()) {
                    replyLayout?.visibility = View.VISIBLE
                }

                // 把回复列表保存到对应的评论上
                commentList?.find { it.id == id }?.replyList = data.result.list
            }
        })
    }

    inner class MyAdapter(data: MutableList<MessageWallReplyInfo>?) :
        BaseQuickAdapter<MessageWallReplyInfo, BaseViewHolder>(R.layout.adapter_message_wall_reply_list_item, data) {
        override fun convert(helper: BaseViewHolder, item: MessageWallReplyInfo) {
            val imageView = helper.getView<ImageView>(R.id.imageView)
            val nameText = helper.getView<TextView>(R.id.nameText)
            val contentText = helper.getView<TextView>(R.id.contentText)
            val timeText = helper.getView<TextView>(R.id.timeText)
            val flagText = helper.getView<TextView>(R.id.flagText)

            if (commentUserId == item.userId) {
                flagText.visibility = View.VISIBLE
            } else {
                flagText.visibility = View.GONE
            }

            // createTime is parsed as "yyyy-MM-dd HH:mm:ss" and its epoch millis are formatted by
            // AdHelper.convert. A parse failure or a null date falls to the catch, and the raw
            // createTime is shown instead.
            var timestamp = item.createTime
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = sdf.parse(timestamp)
                timestamp = AdHelper.convert(date!!.time)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            timeText.text = timestamp

            GlideHelper.loadImage(mContext,imageView,item.avatar)
            nameText.text = item.nickname
            contentText.text = item.content

            // The delete option appears only when the current user name equals the reply's userId.
            // The listener returns true in both cases, so the long press is always consumed.
            helper.itemView.setOnLongClickListener {
                if (UserManager.getUserName() == item.userId) {
                    PopupHelper.showCenterListDialog(mContext,"", arrayOf("     删除回复")) { _: Int, _: String ->
                        HomeModel.deleteMessageWallComment(item.id?:"",object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>(){}){
                            override fun onError(errcode: Int, errmsg: String?) {
                                ToastUtils.showShort(errmsg ?: "")
                            }

                            override fun onSuccess(data: ResponseData<Any>) {
                                if (this@MessageWallReplyListView.recyclerView == null) return
                                if (!data.isSuccess) return
                                ToastUtils.showShort("删除回复成功")
                                // The row is removed at its position when the response arrives.
                                // setReplyCount then rewrites the label and hides everything once
                                // the count reaches zero.
                                adapter?.remove(helper.getAdapterPosition())
                                if (replyCount > 0) {
                                    setReplyCount(replyCount - 1)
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
