/*
 * Shows a centered popup where the user toggles business-scope tags laid out in a wrapping flow,
 * with at most 8 selected at once, and on submit passes the selected items to selectBlock and
 * closes. Each item's isSelect flag holds the selection state. The item-click handler changes that
 * flag, convert reads it to style each tag, and the submit handler reads it to build the result
 * list.
 */
package com.ixsazo.ggzj.ui.home.nearby

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.lxj.xpopup.core.CenterPopupView
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.home.NearbyBusinessTypeInfo
import com.ixsazo.ggzj.utils.dp

/**
 * description : 附近---经营范围选择弹窗
 */
class NearbyBusinessTypePopup(context: Context, var typeList: List<NearbyBusinessTypeInfo>) :
    CenterPopupView(context) {

    /**
     * Called only from a successful submit, just before dismiss, with the selected items in list
     * order. The list is never empty. The default does nothing, so the caller must assign it
     * before showing the popup.
     */
    var selectBlock: (list: List<NearbyBusinessTypeInfo>) -> Unit = {}

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.closeImage).setOnClickListener {
            dismiss()
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // Spacing between tags, together with FlowLayoutManager, lets tags of different widths
        // wrap onto new rows.
        recyclerView.addItemDecoration(SpaceItemDecoration(5f.dp))
        recyclerView.layoutManager = FlowLayoutManager()
        val adapter = MyAdapter(null)
        recyclerView.adapter = adapter
        adapter.setNewData(typeList)
        // With no item animator, notifyItemChanged simply rebinds the tag and plays no change
        // animation.
        recyclerView.itemAnimator = null

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Selected items are counted before the toggle. With 8 already selected, tapping an
            // unselected tag shows the toast and changes nothing. Tapping a selected tag still
            // deselects it, leaving 7.
            var selectList = mutableListOf<NearbyBusinessTypeInfo>()
            adapter.data.forEach {
                if (it.isSelect) {
                    selectList.add(it)
                }
            }
            // 已选满8个时只允许取消选择
            if (!item.isSelect && selectList.size >= 8) {
                ToastUtils.showShort("最多选择8个经营范围！")
                return@setOnItemClickListener
            }
            item.isSelect = !item.isSelect
            // Only the tapped row is rebound, so convert redraws its style from the new flag.
            adapter.notifyItemChanged(position)
        }

        findViewById<View>(R.id.submitButton).setOnClickListener {
            var selectList = mutableListOf<NearbyBusinessTypeInfo>()
            adapter.data.forEach {
                if (it.isSelect) {
                    selectList.add(it)
                }
            }
            // With nothing selected, the toast is shown and the popup stays open.
            if (selectList.isEmpty()) {
                ToastUtils.showShort("请选择经营范围")
                return@setOnClickListener
            }
            selectBlock(selectList)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_nearby_business_type
    }

    class MyAdapter(data: MutableList<NearbyBusinessTypeInfo>?) :
        BaseQuickAdapter<NearbyBusinessTypeInfo, BaseViewHolder>(
            R.layout.adapter_nearby_business_type_item,
            data
        ) {

        /**
         * Both branches set the background and the text color, so a recycled view never keeps the
         * previous item's style.
         */
        override fun convert(helper: BaseViewHolder, item: NearbyBusinessTypeInfo) {
            val tagText = helper.getView<TextView>(R.id.tagText)
            tagText.text = item.name
            if (item.isSelect) {
                tagText.setBackgroundResource(R.drawable.bg_interest_select)
                tagText.setTextColor(Color.parseColor("#FFF6434A"))
            } else {
                tagText.setBackgroundResource(R.drawable.bg_round_rectangle_grey)
                tagText.setTextColor(Color.parseColor("#FF333333"))
            }
        }

    }

}
