/*
 * Builds a spec picker in code, stacked vertically: a header, the good's second-level specs, a
 * count picker, an optional extra-service view, optional size inputs for a non-standard good, a
 * total and a confirm button. setData must run first. It flattens each first-level spec into its
 * children, clears every check, and wires the spec clicks, count changes and extra changes to
 * onCountChanged. onCountChanged prices the checked spec by size, count and extra. Confirm calls
 * the edit block only when a spec is checked and then dismisses the enclosing popup; the block
 * reads orderSpec for the result.
 */
package com.ixsazo.ggzj.ui.cart.view

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.business.GoodRuleInfo
import com.ixsazo.ggzj.data.common.GoodExtra
import com.ixsazo.ggzj.data.common.SpecInfo
import com.ixsazo.ggzj.data.good.OrderSpec
import com.ixsazo.ggzj.view.CountView
import com.ixsazo.ggzj.view.specification.NonSpecificationExtraView
import com.lxj.xpopup.core.BasePopupView
import java.text.DecimalFormat

/**
 * 购物车修改规格：the good's second-level specs to pick one from (SpecItemClick), the count, the
 * extra service and, for a non-standard good, its size; confirm hands the choice to the edit block.
 */
class CartSpecificationView(context: Context) : LinearLayout(context) {

    /**
     * Holds the child views, like a binding. init adds them in this same order, and setData
     * inserts the size inputs just above countView.
     */
    inner class Views {
        val specImage = ImageView(context)
        val headerText = TextView(context)
        val specRV = RecyclerView(context)
        val countView = CountView(context)
        val extraView = NonSpecificationExtraView(context)
        val totalMoneyText = TextView(context)
        val confirmText = TextView(context).apply { text = "确定" }
    }

    internal val binding = Views()
    /**
     * Two-decimal money format; for example, 12.5 becomes "12.50".
     */
    internal val df = DecimalFormat("0.00")
    /**
     * Set only by setData for a non-standard good. While it is null, onCountChanged uses a size
     * factor of 1 and orderSpec sends empty size fields.
     */
    internal var nonStandardView: NonStandardSpecView? = null
    /**
     * Affects only the header: when true, updateHeaderInfo appends the deposit amount.
     */
    private var isDeposit = false
    /**
     * Runs on confirm before the popup is dismissed; by default it does nothing.
     */
    private var editSpecBlock: () -> Unit = {}

    /**
     * Rows are the flattened child specs, and each item's isChecked flag drives its row's selected
     * state.
     */
    internal val secondAdapter = object : BaseQuickAdapter<SpecInfo, BaseViewHolder>(R.layout.adapter_text_item, null) {
        override fun convert(helper: BaseViewHolder, item: SpecInfo) {
            // The parent's name is followed by the child's, so parent "A" with child "B" shows
            // "AB"; a null name adds nothing.
            helper.setText(R.id.itemText, "${item.parentName ?: ""}${item.name ?: ""}")
            helper.getView<View>(R.id.itemText).isSelected = item.isChecked
        }
    }

    /** The count chosen. */
    internal val checkedNum get() = binding.countView.cartNum

    init {
        orientation = VERTICAL
        // Opaque white; toInt keeps the ARGB bits as a negative Int.
        setBackgroundColor(0xFFFFFFFF.toInt())
        binding.specRV.layoutManager = LinearLayoutManager(context)
        binding.specRV.adapter = secondAdapter
        binding.extraView.visibility = View.GONE
        listOf(binding.specImage, binding.headerText, binding.specRV, binding.countView, binding.extraView,
            binding.totalMoneyText, binding.confirmText).forEach { addView(it) }
        binding.confirmText.setOnClickListener {
            // A spec must be checked before confirming; otherwise a toast asks for one and the
            // popup stays open.
            if (secondAdapter.data.none { it.isChecked }) {
                ToastUtils.showShort("请选择规格")
            } else {
                // The block runs first, so it can still read orderSpec and the views. The dismiss
                // acts only when the direct parent is a BasePopupView, as it is once
                // CartSpecificationPopup.setContentView has added this view.
                editSpecBlock()
                (parent as? BasePopupView)?.dismiss()
            }
        }
    }

    fun setDeposit(deposit: Boolean) {
        isDeposit = deposit
    }

    fun setData(isStandard: Boolean, specList: List<SpecInfo>, extra: GoodExtra?) {
        // Each child takes its parent's name and is unchecked, so a reused list starts with
        // nothing chosen. For example, parents with 2 and 3 children give 5 rows, and a parent
        // whose children are null adds none.
        secondAdapter.setNewData(specList.flatMap { first ->
            (first.children ?: listOf()).onEach { it.parentName = first.name; it.isChecked = false }
        })
        // A missing extra is replaced so the callbacks below always get a non-null GoodExtra; in
        // that case the extra view stays hidden.
        val goodExtra = extra ?: GoodExtra()
        if (extra != null) {
            binding.extraView.visibility = View.VISIBLE
            binding.extraView.setData(extra)
            // Changing the extra service reprices the total with the current count.
            binding.extraView.resultChangeCallback = { onCountChanged(goodExtra, checkedNum) }
        }
        if (!isStandard) {
            // Inserted at countView's index, so the size inputs sit between the spec list and the
            // count.
            nonStandardView = NonStandardSpecView(context).also { addView(it, indexOfChild(binding.countView)) }
        }
        val click = SpecItemClick(this, isStandard, goodExtra)
        secondAdapter.setOnItemClickListener { _, _, position -> click(position) }
        // Count changes reprice the total with the new count; nothing is shown until a spec is
        // checked.
        binding.countView.setOnCountChangeCallback { onCountChanged(goodExtra, it) }
    }

    fun setEditSpecBlock(block: () -> Unit) {
        editSpecBlock = block
    }

    /**
     * Example: with the deposit flag set, price 99.0, subPrice 20.0, stock 5 and unit "件", the
     * first line reads "￥99.00  定金￥20.00  库存5件" and the chosen name follows on the next line. A
     * null subPrice shows as 0.00.
     */
    internal fun updateHeaderInfo(imgUrl: String, price: Double, stock: Int, unit: String, name: String, subPrice: Double?) {
        GlideHelper.loadImage(context, binding.specImage, imgUrl)
        val deposit = if (isDeposit) "  定金￥${df.format(subPrice ?: 0.0)}" else ""
        binding.headerText.text = "￥${df.format(price)}$deposit  库存$stock$unit\n已选：$name"
    }

    /** The total of the chosen spec for num pieces, plus the extra service. */
    internal fun onCountChanged(goodExtra: GoodExtra, num: Int) {
        // While no spec is checked, the total is left as it was.
        val spec = secondAdapter.data.firstOrNull { it.isChecked } ?: return
        // A size that is null (no size inputs) or not above zero counts as 1, so blank inputs
        // never bring the total to zero.
        val size = nonStandardView?.getResult()?.takeIf { it > 0.0 } ?: 1.0
        // The extra adds to the total only when the good's extra has a price; the extra view then
        // supplies its own total.
        val extra = if (goodExtra.price == null) 0.0 else binding.extraView.getTotalPrice()
        // Example: spec price 20.0, size 1.5, count 2 and extra 10.0 give 20 × 1.5 × 2 + 10 =
        // "合计：￥70.00". A null spec price counts as 0.
        binding.totalMoneyText.text = "合计：￥${df.format((spec.price ?: 0.0) * size * num + extra)}"
    }

    /** The chosen spec, count, size and extra service, as the cart edit sends them. */
    val orderSpec: OrderSpec
        get() {
            // first throws when nothing is checked, so read this only after confirm's check has
            // passed, as the edit block does.
            val spec = secondAdapter.data.first { it.isChecked }
            // The extra view is visible only when setData received an extra, so the extra fields
            // are filled only then.
            val hasExtra = binding.extraView.visibility == View.VISIBLE
            // Size fields are empty and 0.0 without size inputs. The count comes from the count
            // view, and the id and price come from the checked spec. The remaining fields are left
            // empty or zero for the caller to fill.
            return OrderSpec(
                nonStandardView?.getParam() ?: "", nonStandardView?.getResult() ?: 0.0,
                if (hasExtra) binding.extraView.getExtraParam() else "",
                if (hasExtra) binding.extraView.getExtraQuantity() else 0,
                if (hasExtra) binding.extraView.getExtraResult() else 0.0,
                "", checkedNum, "", spec.id ?: "", spec.price ?: 0.0, 0.0, "", "", 0.0
            )
        }
}

/**
 * 非标定制的尺寸：按规则输入长度（flag 1）或长、宽（flag 2），结果为其乘积
 */
class NonStandardSpecView(context: Context) : LinearLayout(context) {
    /**
     * One input per label of the current rule, rebuilt by setData.
     */
    private val edits = mutableListOf<EditText>()

    /**
     * Rebuilds the inputs for the rule: flag "2" gives two fields and any other flag gives one.
     * Each field's hint and tag hold its label, and getParam uses the label as the key.
     */
    fun setData(price: Double, rule: GoodRuleInfo) {
        removeAllViews()
        edits.clear()
        val names = if (rule.flag == "2") listOf("长", "宽") else listOf("长度")
        names.forEach { name -> edits.add(EditText(context).apply { hint = name; tag = name }.also { addView(it) }) }
    }

    /**
     * The product of all fields, where a blank or unreadable field counts as 0. For example, 2 and
     * 3.5 give 7.0; with no fields the result is 0.0.
     */
    fun getResult(): Double = if (edits.isEmpty()) 0.0 else edits.fold(1.0) { r, e -> r * (e.text.toString().toDoubleOrNull() ?: 0.0) }

    /**
     * Example: fields 长 = 2 and 宽 = 3 give "长:2,宽:3".
     */
    fun getParam(): String = edits.joinToString(",") { "${it.tag}:${it.text}" }
}
