/*
 * Shows a bottom sheet that lists the replies under one message-wall comment. It loads them when
 * created and lets the user post a top-level comment, reply to a row, or delete their own row.
 * totalCount starts from the server's total and moves by one on each successful top-level post or
 * delete, and the header text is rewritten each time. Each network callback returns early once the
 * popup is dismissed. Top-level posts and deletes also post a MessageWallCommentEvent with +1 or
 * -1 on the default EventBus, so subscribers can track the count.
 */
package com.ixsazo.ggzj.ui.home.wall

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
import com.ixsazo.ggzj.data.event.MessageWallCommentEvent
import com.ixsazo.ggzj.data.home.MessageWallReplyInfo
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.utils.AdHelper
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * commentId picks the entry whose comments are loaded, posted to and reported in events.
 * commentUserId is compared with each row's userId to toggle flagText, and it is handed to every
 * nested reply view.
 */
class MessageWallCommentPopup(context: Context, var commentId:String, var commentUserId:String) : BottomPopupView(context) {
    private var adapter:MyAdapter?=null
    private var commentCountText:TextView?=null
    /**
     * Set from the server's total on load, raised by top-level posts and lowered by deletes;
     * replies leave it alone. If a post succeeds before the load returns, the load overwrites the
     * raised value.
     */
    private var totalCount = 0

    override fun getImplLayoutId(): Int {
        return R.layout.popup_message_wall_comment
    }
    override fun onCreate() {
        super.onCreate()
        adapter = MyAdapter(null)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        commentCountText = findViewById<TextView>(R.id.commentCountText)
        findViewById<View>(R.id.closeImage).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.commentEdit).setOnClickListener {
            // Only a zero-length string is rejected, so input made only of spaces is still sent.
            PopupHelper.showInputConfirmDialog(context, "评论", "", null, "请输入评论",{ content ->
                if (content.length == 0) {
                    ToastUtils.showShort("请输入评论内容")
                } else {
                    // The two "0" arguments set this call apart from the reply call below, which
                    // passes "1" and the tapped row's id.
                    HomeModel.commentMessageWall(commentId,  content, "0", "0", object :
                        JsonCallback<ResponseData<MessageWallReplyInfo>>(object :
                            TypeToken<ResponseData<MessageWallReplyInfo>>() {}) {
                        override fun onError(errcode: Int, errmsg: String?) {
                            ToastUtils.showShort(errmsg ?: "")
                        }

                        override fun onSuccess(data: ResponseData<MessageWallReplyInfo>) {
                            // The dismiss check stops a late response from changing views or
                            // counts after the sheet has closed.
                            if (isDismiss) return
                            if (data.isSuccess && data.result != null) {
                                ToastUtils.showShort("评论成功")
                                // addData appends, so a new comment shows as the last row whatever
                                // order the server uses.
                                adapter?.addData(data.result!!)
                                totalCount++
                                commentCountText?.text = " $totalCount" + "条评论"
                                EventBus.getDefault().post(MessageWallCommentEvent(commentId,1))
                            }
                        }
                    })
                }
            })
        }
        // Called after all listeners are set, so a quick tap during loading already works.
        requestData()
    }
    private fun requestData() {
        // Only page 1 with 200 rows is asked for, but the header uses the server's total. For
        // example, a total of 250 shows "250条评论" over 200 rows.
        HomeModel.getMessageWallCommentList(commentId,  1, 200, object:JsonCallback<ResponseData<PageInfo<MessageWallReplyInfo>>>(object:TypeToken<ResponseData<PageInfo<MessageWallReplyInfo>>>(){}) {
            override fun onError(errcode: Int, errmsg: String?) {
                ToastUtils.showShort(errmsg ?: "")
            }

            override fun onSuccess(data: ResponseData<PageInfo<MessageWallReplyInfo>>) {
                if (isDismiss) return
                if (data != null && data.isSuccess) {
                    // When the list is null, nothing changes: the count stays 0 and the header
                    // keeps its layout text.
                    if (data.result?.list != null) {
                        totalCount = data.result!!.total
                        commentCountText?.text = " " + data.result!!.total + "条评论"
                        // setNewData replaces every row, including any comment appended by a post
                        // that finished before this load.
                        adapter?.setNewData(data.result?.list)
                    }
                }
            }
        })
    }
    inner class MyAdapter(data: MutableList<MessageWallReplyInfo>?) : BaseQuickAdapter<MessageWallReplyInfo,BaseViewHolder>(R.layout.adapter_message_wall_reply_item, data) {
        override fun convert(helper: BaseViewHolder,item: MessageWallReplyInfo) {
            val imageView = helper.getView<ImageView>(R.id.imageView)
            val nameText = helper.getView<TextView>(R.id.nameText)
            val contentText = helper.getView<TextView>(R.id.contentText)
            val timeText = helper.getView<TextView>(R.id.timeText)
            val replyText = helper.getView<TextView>(R.id.replyText)
            val replyCommentView = helper.getView<MessageWallReplyListView>(R.id.replyCommentView)
            // Each nested view gets the adapter's whole row list, not just this row's replies.
            replyCommentView.commentList = data
            replyCommentView.commentUserId = commentUserId
            // A missing id becomes an empty string here and in the delete and reply calls.
            replyCommentView.setId(item.id?:"")
            val flagText = helper.getView<TextView>(R.id.flagText)
            val isMe = commentUserId == item.userId
            if (isMe) {
                flagText.visibility = View.VISIBLE
            } else {
                flagText.visibility = View.GONE
            }
            GlideHelper.loadImage(mContext, imageView, item.avatar)
            nameText.text = item.nickname
            contentText.text = item.content
            // The raw createTime stays in place if parsing fails. The exception is caught, so a
            // bad or missing time still binds the row.
            var timeStr = item.createTime
            try {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = format.parse(timeStr)
                timeStr = AdHelper.convert(date!!.time)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            timeText.text = timeStr
            // Forwarding to contentText opens the same reply dialog, whichever of the two is
            // tapped.
            replyText.setOnClickListener {
                contentText.performClick()
            }
            replyCommentView.setReplyCount(item.replyNum?:0)
            replyCommentView.setData(item.replyList?: emptyList())
            // Forwards to the row's long-click so the content text and the row share one delete
            // menu.
            contentText.setOnLongClickListener {
                helper.itemView.performLongClick()
                return@setOnLongClickListener true
            }
            helper.itemView.setOnLongClickListener {
                // Only rows whose userId equals the current user name get the menu. Other rows
                // still report the long press as handled without showing anything.
                if (UserManager.getUserName() == item.userId) {
                    // The single option means the chosen position and text need no checking.
                    PopupHelper.showCenterListDialog(mContext,"",arrayOf("     删除评论")) { position, text ->
                        HomeModel.deleteMessageWallComment(item.id?:"", object:JsonCallback<ResponseData<Any>>(object:TypeToken<ResponseData<Any>>(){}) {
                            override fun onError(errcode: Int, errmsg: String?) {
                                ToastUtils.showShort(errmsg ?: "")
                            }

                            override fun onSuccess(data: ResponseData<Any>) {
                                if (isDismiss) return
                                if (data.isSuccess) {
                                    ToastUtils.showShort("删除评论成功")
                                    totalCount--
                                    commentCountText?.text = " " + totalCount+ "条评论"
                                    // The position is looked up by item when the delete finishes,
                                    // not at bind time, so it follows any shifts since the row was bound.
                                    val pos = adapter?.data?.indexOfFirst { it === item } ?: -1
                                    // A result of -1 means the row is already gone, so nothing is
                                    // removed, but the count and event above still apply.
                                    if (pos >= 0) adapter?.remove(pos)
                                    EventBus.getDefault().post(MessageWallCommentEvent(commentId,-1))
                                }
                            }
                        })
                    }
                }
                true
            }
            contentText.setOnClickListener {
                PopupHelper.showInputConfirmDialog(context, "回复", "", null, "请输入评论", { content ->
                    if (content.length == 0) {
                        ToastUtils.showShort("请输入评论内容")
                    } else {
                        // Passes "1" and this row's id, unlike the top-level call, which passes
                        // "0" and "0".
                        HomeModel.commentMessageWall(commentId, content, "1", item.id?:"", object :
                            JsonCallback<ResponseData<MessageWallReplyInfo>>(object :
                                TypeToken<ResponseData<MessageWallReplyInfo>>() {}) {
                            override fun onError(errcode: Int, errmsg: String?) {
                                ToastUtils.showShort(errmsg ?: "")
                            }

                            override fun onSuccess(data: ResponseData<MessageWallReplyInfo>) {
                                if (isDismiss) return
                                if (data.isSuccess && data.result != null) {
                                    ToastUtils.showShort("回复成功")
                                    // A reply only updates this row's nested view. totalCount, the
                                    // header and EventBus are untouched.
                                    replyCommentView.addReplyCount(1)
                                    replyCommentView.addInfo(data.result!!)
                                }
                            }
                        })
                    }
                })
            }
        }
    }

}
