/*
 * Shows a centered popup with two tabs, one for claiming red packets posted on the message wall
 * and one for sending a new red packet. When it opens, the grab tab fetches a single page of
 * packets into an inner adapter, and each row's button either claims that packet or explains why
 * it can't be claimed. The send tab checks the amount, count and title, then opens
 * ExhibitionPayPopup. Only when that popup reports a result are the values passed, with the result
 * string, to sendRedPacketBlock, which the host assigns.
 */
package com.ixsazo.ggzj.ui.home.wall

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.MessageWallRedPacketInfo
import com.ixsazo.ggzj.data.home.ReceiveRedPacketInfo
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.ui.home.exhibition.view.ExhibitionPayPopup

@SuppressLint("ViewConstructor")
class MessageWallRedPacketPopup(context: Context) : CenterPopupView(context) {
    /**
     * Receives amount, count, title and the payment popup's result string, in that order. The
     * default does nothing, so sending has no effect unless the host replaces it.
     */
    var sendRedPacketBlock: (Double, Int, String, String) -> Unit = { _,_,_,_ -> }

    /**
     * Both tab handlers run once here, so the packet list request starts as soon as the popup
     * opens, whichever tab is showing.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.closeImage).setOnClickListener {
            dismiss()
        }
        val grabRedPacketText = findViewById<TextView>(R.id.grabRedPacketText)
        val sendRedPacketText = findViewById<TextView>(R.id.sendRedPacketText)
        val grabRedPacketLayout = findViewById<View>(R.id.grabRedPacketLayout)
        val sendRedPacketLayout = findViewById<View>(R.id.sendRedPacketLayout)
        // The hidden tab is made INVISIBLE rather than GONE, so it keeps its space and the popup
        // does not resize when tabs switch.
        grabRedPacketText.setOnClickListener {
            grabRedPacketText.setTextColor(Color.parseColor("#333333"))
            sendRedPacketText.setTextColor(Color.parseColor("#999999"))
            grabRedPacketLayout.visibility = View.VISIBLE
            sendRedPacketLayout.visibility = View.INVISIBLE
        }
        sendRedPacketText.setOnClickListener {
            sendRedPacketText.setTextColor(Color.parseColor("#333333"))
            grabRedPacketText.setTextColor(Color.parseColor("#999999"))
            sendRedPacketLayout.visibility = View.VISIBLE
            grabRedPacketLayout.visibility = View.INVISIBLE
        }
        handleGrabRedPacket()
        handleSendRedPacket()
    }

    private fun handleGrabRedPacket() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val myAdapter = MyAdapter(null)
        recyclerView.adapter = myAdapter
        // A row tap opens the received list for that packet, using an empty string for a null id
        // or money and 1 for a null quantity.
        myAdapter.setOnItemClickListener { _, _, position ->
            val item = myAdapter.data[position]
            ReceivedRedPacketListActivity.startActivity(
                context,
                item.id ?: "",
                item.money ?: "",
                item.quantity ?: 1
            )
        }

        // Asks for page 1 with size 200 and never loads more pages, so packets beyond the first
        // 200 are not listed.
        HomeModel.getMessageWallRedPacketList(1, 200,
            object : JsonCallback<ResponseData<PageInfo<MessageWallRedPacketInfo>>>(object :
                TypeToken<ResponseData<PageInfo<MessageWallRedPacketInfo>>>() {}) {
                override fun onSuccess(data: ResponseData<PageInfo<MessageWallRedPacketInfo>>?) {
                    // Responses that arrive after the popup closed are dropped. A null or
                    // unsuccessful response leaves the list empty without a toast, because only
                    // onError shows a message.
                    if (isDismiss || data == null || data.result == null || !data.isSuccess) return
                    if (data.result.list != null)
                        myAdapter?.setNewData(data.result.list)
                }

                override fun onError(errcode: Int, errmsg: String?) {
                    ToastUtils.showShort(errmsg ?: "")
                }


            })
    }

    private fun handleSendRedPacket() {
        val moneyEdit = findViewById<EditText>(R.id.moneyEdit)
        val countEdit = findViewById<EditText>(R.id.countEdit)
        val titleEdit = findViewById<EditText>(R.id.titleEdit)
        val sendText = findViewById<View>(R.id.sendText)
        sendText.setOnClickListener {
            // Text that does not parse gives null, which is then treated the same as empty input.
            val money = moneyEdit.text.toString().toDoubleOrNull()
            val count =countEdit.text.toString().toIntOrNull()
            val title =titleEdit.text.toString()

            // Only null and zero are rejected, so an entry such as "-5" passes. The checks stop at
            // the first failure, so with every field empty only the amount toast appears.
            if (money == null || money == 0.0) return@setOnClickListener ToastUtils.showShort("请输入金额")
            if (count == null || count == 0) return@setOnClickListener ToastUtils.showShort("请输入红包个数")
            if (title.isEmpty()) return@setOnClickListener ToastUtils.showShort("请输入标题")
            // This popup stays open while paying, and sendRedPacketBlock runs only if the payment
            // popup calls its result block.
            XPopup.Builder(context).asCustom(ExhibitionPayPopup(context).apply {
                setResultBlock {
                    sendRedPacketBlock(money,count,title,it)
                }
            }).show()
        }
    }

    /**
     * Declared inner so its callbacks can read the popup's isDismiss.
     */
    inner class MyAdapter(data: MutableList<MessageWallRedPacketInfo>?) :
        BaseQuickAdapter<MessageWallRedPacketInfo, BaseViewHolder>(R.layout.adapter_message_wall_red_packet_item, data) {

        override fun convert(helper: BaseViewHolder, item: MessageWallRedPacketInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            val nameText = helper.getView<TextView>(R.id.nameText)
            val grabRedPacketText = helper.getView<TextView>(R.id.grabRedPacketText)
            GlideHelper.loadImage(mContext, avatarImage, item.avatar)
            nameText.text = item.nickname
            val status = item.status
            val receiveStatus = item.receiveStatus
            // receiveStatus matters only when status is "0". Any status other than "0", "1" or "2"
            // falls through to the last branch.
            if (status == "0") {
                if (receiveStatus == "0") {
                    grabRedPacketText.text = "抢红包"
                    grabRedPacketText.setBackgroundResource(R.drawable.bg_main_color_btn)
                }else{
                    grabRedPacketText.text = "已领取"
                    grabRedPacketText.setBackgroundResource(R.drawable.bg_message_wall_red_packet_has_get)
                }
            } else if (status == "1") {
                grabRedPacketText.text = "已抢完"
                grabRedPacketText.setBackgroundResource(R.drawable.bg_message_wall_red_packet_unnormal)
            }else if (status == "2") {
                grabRedPacketText.text = "已过期"
                grabRedPacketText.setBackgroundResource(R.drawable.bg_message_wall_red_packet_unnormal)
            } else {
                grabRedPacketText.text = "已结束"
                grabRedPacketText.setBackgroundResource(R.drawable.bg_message_wall_red_packet_unnormal)
            }
            // The listener captures status and receiveStatus from this bind, so a change made
            // locally shows in clicks only after the row is bound again.
            grabRedPacketText.setOnClickListener {
                if (status=="0"){
                    if (receiveStatus=="0"){
                        HomeModel.receiveRedPacket(item.id?:"",object :JsonCallback<ResponseData<ReceiveRedPacketInfo>>(object:TypeToken<ResponseData<ReceiveRedPacketInfo>>(){}){
                            override fun onSuccess(data: ResponseData<ReceiveRedPacketInfo>?) {
                                // A toast appears only when a response came back unsuccessful. A
                                // null response or null result is ignored silently.
                                if (isDismiss || data == null || data.result == null || !data.isSuccess){
                                    if (data!=null && !data.isSuccess) ToastUtils.showShort(data.errmsg)
                                    return
                                }
                                XPopup.Builder(mContext)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(MessageWallWinRewardPopup(mContext, data.result))
                                    .show()
                                // Marking the item as claimed and rebinding its row switches both
                                // the label and the click branch to the claimed case without
                                // fetching again.
                                item.receiveStatus = "1"
                                notifyItemChanged(helper.adapterPosition)
                            }

                            override fun onError(errcode: Int, errmsg: String?) {
                                ToastUtils.showShort(errmsg ?: "")
                            }


                        })
                    }else{
                        ToastUtils.showShort("红包已领取过!")
                    }
                }else{
                    // Reuses the label chosen in convert as the message suffix, so the toast
                    // matches whatever the button shows.
                    ToastUtils.showShort("红包"+grabRedPacketText.text.toString())
                }
            }

        }

    }

    override fun getImplLayoutId(): Int = R.layout.popup_message_wall_red_packet

    /**
     * Allows the popup to grow to the full screen width.
     */
    override fun getMaxWidth(): Int = DisplayUtil.getScreenWidth()

}
