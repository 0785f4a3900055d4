/*
 * Shows one first-level spec as a title over a collapsible list of SecondSpecItemView rows.
 * showData fills the rows from EditSpecInfo entries, checkData requires at least one row, and
 * getSpecInfo reads the title, the rows and specId back into a FirstSpecInfo.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.business.EditSpecInfo
import com.ixsazo.ggzj.databinding.ViewAddGoodSpecItemBinding

class FirstSpecItemView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private lateinit var binding: ViewAddGoodSpecItemBinding

    private var specItemInfo: SpecItemInfo? = null

    /**
     * Passed unchanged into the FirstSpecInfo that getSpecInfo builds; stays empty unless a caller
     * sets it.
     */
    var specId = ""

    init {
        // Inflated with attachToRoot false, so the root is attached only once, by the addView call
        // that follows.
        binding = ViewAddGoodSpecItemBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        binding.addText.setOnClickListener(AddTextClickListener(this, context))
        binding.editText.setOnClickListener(EditTextClickListener(this, context))
        binding.deleteText.setOnClickListener(DeleteTextClickListener(this, context))

        // Toggles the second-level list; a non-null tag marks the collapsed state
        binding.shrinkText.setOnClickListener {
            binding.shrinkText.apply {
                if (tag == null) {
                    binding.contentLayout.visibility = View.GONE
                    tag = ""
                    binding.shrinkText.setImageResource(R.mipmap.ic_spec_arrow_down)
                } else {
                    tag = null
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.shrinkText.setImageResource(R.mipmap.ic_spec_arrow_up)
                }
            }
        }
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    fun checkData(): Boolean {
        // An empty contentLayout fails the check and shows a toast naming this spec's title; any
        // number of rows above zero passes.
        if (binding.contentLayout.childCount == 0) {
            ToastUtils.showLong("一级规格 ${binding.titleText.text}下需添加至少一个二级规格")
            return false
        }

        return true
    }

    fun getSpecInfo(): AddGoodSpecView.FirstSpecInfo {
        val title = binding.titleText.text.toString()
        val secondList = ArrayList<AddGoodSpecView.SecondSpecInfo>()

        // Each child must be a SecondSpecItemView, or the cast throws; rows come out in the order
        // they sit in the layout.
        for (i in 0 until binding.contentLayout.childCount) {
            val child = binding.contentLayout.getChildAt(i) as SecondSpecItemView
            secondList.add(child.getSpecInfo())
        }

        return AddGoodSpecView.FirstSpecInfo(title, secondList, specId)
    }

    fun showData(specs: List<EditSpecInfo>) {
        // Rows are appended to any already present, since contentLayout is not cleared first.
        for (bean in specs) {
            val itemInfo = SpecItemInfo(
                "",
                bean.name ?: "",
                bean.price ?: "",
                if (bean.stock == null || bean.stock == 0) "无限" else bean.stock.toString(),
                bean.unit ?: "",
                bean.rule?.name ?: "",
                bean.rule?.id ?: "",
                (bean.subPrice ?: "").toString(),
                bean.imageUrl ?: ""
            )
            // The row's specId comes from bean.id and falls back to an empty string when it is
            // null.
            val child = SecondSpecItemView(context)
            child.specId = bean.id ?: ""
            child.setData(itemInfo)
            binding.contentLayout.addView(child)
        }
    }

    /**
     * showData always leaves firstLevelSpec empty; depositPrice and specImagePath default to empty
     * strings when omitted.
     */
    data class SpecItemInfo(var firstLevelSpec: String,
                            var secondLevelSpec: String,
                            var price: String,
                            var stock: String,
                            var unit: String,
                            var formula: String,
                            var ruleId: String,
                            var depositPrice: String = "",
                            var specImagePath: String = "")
}
