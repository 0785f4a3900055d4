/*
 * Bottom popup listing the viewers of a live group. onCreate titles it with the passed count,
 * requests the first page of up to 100 viewers for groupId and fills a ranked list whose rows let
 * the user follow a viewer. The request is asynchronous, so the list starts empty and shows the
 * empty view until onSuccess supplies data. The adapter's follow button issues its own request and
 * rebinds the rows when it succeeds.
 */
package com.ixsazo.ggzj.ui.live.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import com.ixsazo.commonlib.Global
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.ConstantUtils
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.live.LiveAudienceInfo
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.model.UserModel
import com.ixsazo.ggzj.view.RVEmptyView

class LiveAudienceListPopup(var groupId: String,var count:String, context: Context) :BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.closeImage).setOnClickListener {
            dismiss()
        }
        val titleText = findViewById<TextView>(R.id.titleText)
        // count is shown exactly as given, with no formatting, so the caller decides how the
        // number looks.
        titleText.text = count+"人气观看"

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val myAdapter = MyAdapter(null)

        val emptyView = RVEmptyView(context)
        emptyView.setEmptyText("暂无数据")
        myAdapter.setEmptyView(emptyView)
        recyclerView.adapter = myAdapter

        // Requests page 1 with a page size of 100, so at most the first 100 viewers are ever
        // listed; there is no further paging.
        LiveModel.getLiveUserList(groupId,1,100,object :JsonCallback<ResponseData<PageInfo<LiveAudienceInfo>>>(object : TypeToken<ResponseData<PageInfo<LiveAudienceInfo>>>() {}){

            override fun onSuccess(data: ResponseData<PageInfo<LiveAudienceInfo>>) {
                // The reply may arrive after the user has closed the popup; in that case the
                // result is dropped instead of touching a dismissed view.
                if (isDismiss){
                    return
                }
                if (data.isSuccess){
                    // A successful reply with a null result leaves the list unchanged, so the
                    // empty view stays.
                    if (data.result != null){
                        myAdapter.setNewData(data.result.list)
                    }

                }else{
                    ToastUtils.showShort(data.errmsg)
                }
            }

            override fun onFinish() {

            }

            override fun onStart() {

            }

            override fun onError(errcode: Int, errmsg: String) {
                ToastUtils.showShort(errmsg)
            }

        })
    }

    override fun getPopupHeight(): Int {
        // Integer math multiplies before dividing: a 1920-pixel screen gives 1920 * 2 / 3 = 1280
        // pixels.
        return  resources.displayMetrics.heightPixels * 2/3
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_live_audience_list
    }

    private class MyAdapter(data: MutableList<LiveAudienceInfo>?) : BaseQuickAdapter<LiveAudienceInfo, BaseViewHolder>(R.layout.adapter_live_audience,data) {

        override fun convert(helper: BaseViewHolder, item: LiveAudienceInfo) {
            helper.getView<ImageView>(R.id.avatarImage).apply {
                GlideHelper.loadImage(mContext,this,item.avatar)
            }

            val rankText = helper.getView<TextView>(R.id.rankText)
            val coinsText = helper.getView<TextView>(R.id.coinsText)
            val focusText = helper.getView<TextView>(R.id.focusText)

            // The follow button is hidden when the viewer is already followed or has no usable id;
            // the later check also hides it on the current user's own row. Because rows are
            // recycled, both branches set visibility explicitly.
            if(item.isfocus == true || item.id == null || item.id!!.isEmpty()){
                focusText.visibility = View.GONE
            }else{
                focusText.visibility = View.VISIBLE
            }
            // 如果是自己就不显示关注
            if (item.id == UserManager.getUserName()){
                focusText.visibility = View.GONE
            }
            focusText.setOnClickListener {
                // item.id!! is only reached from a visible button, and the button is shown only
                // when id is non-empty.
                UserModel.addAttention(2,item.id!!,object :JsonCallback<ResponseData<Any>>(){

                    override fun onSuccess(data: ResponseData<Any>) {
                        when {
                            data.isSuccess -> {
                                // Marking the item as followed and rebinding all rows makes the
                                // visibility check above hide this row's button.
                                item.isfocus = true
                                notifyDataSetChanged()
                            }
                            // Error codes listed in Global.TOKEN_INVALID_CODE send the user to the
                            // login screen instead of showing the message.
                            Global.TOKEN_INVALID_CODE.contains(data.errcode) -> {
                                ARouter.getInstance().build(ConstantUtils.Other.ACTIVITY_URL_LOGIN)
                                    .navigation()
                            }
                            else -> {
                                ToastUtils.showShort(data.errmsg)
                            }
                        }
                    }

                    override fun onFinish() {

                    }

                    override fun onStart() {

                    }

                    override fun onError(errcode: Int, errmsg: String) {
                        ToastUtils.showShort(errmsg)
                    }

                })
            }

            helper.setText(R.id.nameText,item.nickname)
            // adapterPosition is zero-based, so the first row shows 1; for example, position 2
            // gives rank 3 and the third-place colour.
            val rank = (helper.adapterPosition+1)
            rankText.text = rank.toString()
            coinsText.text = "${item.coin}"

            when(rank) {
                1->{
                    rankText.setTextColor(Color.parseColor("#E1251B"))
                    coinsText.setTextColor(Color.parseColor("#E1251B"))
                }
                2-> {
                    rankText.setTextColor(Color.parseColor("#F26E39"))
                    coinsText.setTextColor(Color.parseColor("#F26E39"))
                }
                3-> {
                    rankText.setTextColor(Color.parseColor("#FECC2F"))
                    coinsText.setTextColor(Color.parseColor("#FECC2F"))
                }
                else->{
                    rankText.setTextColor(Color.parseColor("#999999"))
                    coinsText.setTextColor(Color.parseColor("#999999"))
                }
            }
        }

    }

}
