/*
 * Shows an exhibitor's goods and VR exhibits as two vertical lists inside one view, with two
 * header tabs that switch which list is visible. Delete, publish-toggle and VR-delete clicks do
 * not change any data themselves. Each click stores the row position and passes the item id to a
 * callback the host assigns. The host then calls deleteSuccess, switchSuccess or vrDeleteSuccess
 * to update the list. Each success call relies on the position stored by the most recent matching
 * click, so it must come after that click and before the next one.
 */
package com.ixsazo.ggzj.ui.home.exhibition.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pedant.SweetAlert.SweetAlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.exhibition.ExhibitionGoodInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionVrInfo
import com.ixsazo.ggzj.databinding.ViewExhibitorGoodsBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.ui.common.WebViewActivity
import com.ixsazo.ggzj.ui.home.exhibition.ExhibitionAddGoodActivity
import com.ixsazo.ggzj.utils.ShareHelper
import com.ixsazo.ggzj.utils.setPrice

class ExhibitorGoodsView constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var binding: ViewExhibitorGoodsBinding
    private var adapter: MyAdapter
    private var vrAdapter: VRAdapter
    /**
     * Called with the goods id only after the user confirms the delete dialog; the host should
     * call deleteSuccess once the deletion succeeds.
     */
    var deleteBlock: (id: String) -> Unit
    /**
     * Row position stored when a delete is confirmed and used later by deleteSuccess.
     */
    private var deletePosition = 0
    var vrDeleteBlock: (id: String) -> Unit
    // -1 means no VR item is pending deletion
    var vrDeletePosition = -1
    /**
     * Called with the goods id when the publish-state label is tapped; the host should then call
     * switchSuccess.
     */
    var switchBlock: (id: String) -> Unit
    private var switchPosition = 0

    init {
        // The layout is inflated without attaching it to this view, and then added as the only
        // child by the next line.
        binding = ViewExhibitorGoodsBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        binding.vRRV.layoutManager = LinearLayoutManager(context)
        vrAdapter = VRAdapter(null)
        binding.vRRV.adapter = vrAdapter
        // The selected tab gets the full colour and the marker drawable below its text. The other
        // tab gets the same colour with 0x7D alpha and no drawable.
        binding.goodsText.setOnClickListener {
            binding.recyclerView.visibility=View.VISIBLE
            binding.vRRV.visibility=View.GONE
            binding.goodsText.setTextColor(Color.parseColor("#FFE2A3"))
            binding.vrText.setTextColor(Color.parseColor("#7DFFE2A3"))
            binding.goodsText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.mipmap.ic_exhibitor_vr_select)
            binding.vrText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
        }
        binding.vrText.setOnClickListener {
            binding.recyclerView.visibility=View.GONE
            binding.vRRV.visibility=View.VISIBLE
            binding.vrText.setTextColor(Color.parseColor("#FFE2A3"))
            binding.goodsText.setTextColor(Color.parseColor("#7DFFE2A3"))
            binding.vrText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.mipmap.ic_exhibitor_vr_select)
            binding.goodsText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
        }
        // No-op defaults, so clicks made before the host assigns callbacks do nothing.
        deleteBlock = {}
        vrDeleteBlock = {}
        switchBlock = {}
    }

    fun setData(list: List<ExhibitionGoodInfo>) {
        adapter.setNewData(list)
    }

    fun setVrData(list: List<ExhibitionVrInfo>) {
        vrAdapter.setNewData(list)
    }

    /**
     * Removes the first item whose id matches, then inserts the new info at the top. For example,
     * [A, B, C] updated with B' becomes [B', A, C], while an unknown id is simply prepended.
     */
    fun updateData(info: ExhibitionGoodInfo) {
        val iterator = adapter.data.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().id == info.id) {
                iterator.remove()
                break
            }
        }
        adapter.data.add(0, info)
        // Passes the adapter's own list back in to redraw all rows after the in-place edit.
        adapter.setNewData(adapter.data)
    }

    fun deleteSuccess() {
        // Uses the position from the last confirmed delete, so it should be called once per
        // confirmation.
        adapter.remove(deletePosition)
    }

    fun vrDeleteSuccess(){
        if (vrDeletePosition != -1) {
            vrAdapter.remove(vrDeletePosition)
        }
    }

    fun switchSuccess() {
        // Flips status "1" to "2"; any other value, not only "2", becomes "1".
        val item = adapter.data[switchPosition]
        if (item.publishStatus == "1") {
            item.publishStatus = "2"
            ToastUtils.showShort("下架成功")
        } else {
            item.publishStatus = "1"
            ToastUtils.showShort("上架成功")
        }
        adapter.notifyItemChanged(switchPosition)
    }

    inner class MyAdapter(data: List<ExhibitionGoodInfo>?) : BaseQuickAdapter<ExhibitionGoodInfo, BaseViewHolder>(R.layout.adapter_exhibitor_good, data) {
        override fun convert(helper: BaseViewHolder, item: ExhibitionGoodInfo) {
            helper.setText(R.id.titleText, item.name)
            val img = helper.getView<ImageView>(R.id.imageView)
            GlideHelper.loadImage(mContext, img, item.imageUrl)
            val priceText = helper.getView<TextView>(R.id.priceText)
            // Only an exact 0.0 price shows the fixed text; any other price is formatted with
            // sizes 12 and 18.
            if (item.price == 0.0) {
                priceText.text = "价格面议"
            } else {
                priceText.setPrice(item.price.toString(), 12, 18)
            }
            val stateText = helper.getView<TextView>(R.id.stateText)
            // The label names the action that a tap will trigger, so it is the opposite of the
            // current state.
            if (item.publishStatus == "1") {
                stateText.text = "下架"
            } else {
                stateText.text = "上架"
            }
            stateText.setOnClickListener {
                // The position is read when the label is tapped, not when the row is bound, so it
                // stays correct after rows are inserted or removed.
                switchPosition = helper.adapterPosition
                switchBlock(item.id!!)
            }
            val editText = helper.getView<TextView>(R.id.editText)
            val deleteText = helper.getView<TextView>(R.id.deleteText)
            editText.setOnClickListener {
                ExhibitionAddGoodActivity.startActivity(mContext, item.id)
            }
            deleteText.setOnClickListener {
                SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("确认删除？")
                        .setContentText("删除后将不可恢复")
                        .setCancelText("取消").setConfirmText("确认")
                        .setConfirmClickListener {
                            // The position is stored only on confirm, so cancelling the dialog
                            // leaves the earlier pending position unchanged.
                            deletePosition = helper.adapterPosition
                            deleteBlock(item.id!!)
                            it.cancel()
                        }
                        .show()
            }
        }
    }
    inner class VRAdapter(data:List<ExhibitionVrInfo>?):BaseQuickAdapter<ExhibitionVrInfo, BaseViewHolder>(R.layout.adapter_exhibitor_vr, data){
        override fun convert(helper: BaseViewHolder, item: ExhibitionVrInfo) {
            val imgAvatar =helper.getView<ImageView>(R.id.imageView)
            val titleText=helper.getView<TextView>(R.id.titleText)
            val deleteText=helper.getView<TextView>(R.id.deleteText)
            val shareText=helper.getView<TextView>(R.id.shareText)
            val editText=helper.getView<TextView>(R.id.editText)
            GlideHelper.loadImage(mContext,imgAvatar,item.logoUrl)
            titleText.text=item.name
            deleteText.setOnClickListener {
                // Unlike goods, VR delete has no confirmation step; a null id is passed on as an
                // empty string.
                vrDeletePosition=helper.adapterPosition
                vrDeleteBlock(item.id ?: "")
            }
            shareText.setOnClickListener {
                // Requires the adapter context to be an Activity. The share link is built from the
                // current user name and the exhibit id, with a fixed invitation text when there is
                // no description.
                ShareHelper.showShareDialog(
                        mContext as Activity,
                        HostConfig.getVrShareUrl(UserManager.getUserName(), item.id ?: ""),
                        item.factoryName ?: "",
                        item.description ?: "邀请您参观720度VR展示",
                        item.logoUrl ?: ""
                )
            }
            editText.setOnClickListener {
                // The edit page URL is built from the row's adapter position, not from the exhibit
                // id.
                WebViewActivity.startActivityForNoTitleBar(mContext,HostConfig.getVrEditUrl(helper.adapterPosition))
            }
        }

    }

}
