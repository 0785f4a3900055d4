/*
 * A FrameLayout row that shows one second-level spec and hands its values back for saving. setData
 * stores a SpecItemInfo and fills the text views, image and optional formula and deposit lines.
 * getSpecInfo then builds a SecondSpecInfo from the stored info plus specId. Both methods read
 * AddGoodActivity's static isStandardGood and isDepositGood flags, so the output follows the flags
 * as they are when getSpecInfo is called.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.ViewSecondSpecItemBinding
import com.ixsazo.ggzj.ui.mine.business.AddGoodActivity

class SecondSpecItemView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private lateinit var binding: ViewSecondSpecItemBinding
    /**
     * Set only by setData; getSpecInfo dereferences it with !!, so calling it first throws
     * NullPointerException.
     */
    private var specInfo: FirstSpecItemView.SpecItemInfo? = null
    /**
     * Assigned by callers and copied unchanged into the SecondSpecInfo; empty until then.
     */
    var specId = ""

    init {
        binding = ViewSecondSpecItemBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        binding.editText.setOnClickListener(EditClickListener(this, context))
        binding.deleteText.setOnClickListener(DeleteClickListener(this, context))
        // A non-null tag on the arrow marks the content as collapsed
        binding.shrinkText.setOnClickListener {
            if (binding.shrinkText.tag == null) {
                binding.shrinkText.tag = ""
                binding.contentLayout.visibility = View.GONE
                binding.shrinkText.setImageResource(R.mipmap.ic_spec_arrow_down)
            } else {
                binding.shrinkText.tag = null
                binding.contentLayout.visibility = View.VISIBLE
                binding.shrinkText.setImageResource(R.mipmap.ic_spec_arrow_up)
            }
        }
    }

    fun setData(info: FirstSpecItemView.SpecItemInfo) {
        specInfo = info
        binding.titleText.text = info.secondLevelSpec
        binding.priceText.text = "商品价格：${info.price}"
        binding.stockText.text = "商品库存：${info.stock}"
        binding.unitText.text = "单        位：${info.unit}"

        // Standard goods hide the formula, and getSpecInfo sends an empty ruleId for them.
        if (AddGoodActivity.isStandardGood) {
            binding.formulaText.visibility = View.GONE
        } else {
            binding.formulaText.text = "计算公式：${info.formula}"
            binding.formulaText.visibility = View.VISIBLE
        }

        if (AddGoodActivity.isDepositGood) {
            binding.depositText.text = "预付定金：${info.depositPrice}"
            binding.depositText.visibility = View.VISIBLE
        } else {
            binding.depositText.visibility = View.GONE
        }

        // With an empty path no load happens, so the image view keeps whatever it already showed.
        if (info.specImagePath.isNotEmpty()) {
            GlideHelper.loadImage(context, binding.specImageView, info.specImagePath)
        }
    }

    fun getSpecInfo(): AddGoodSpecView.SecondSpecInfo {
        val secondLevelSpec = specInfo!!.secondLevelSpec
        val price = specInfo!!.price
        val specImagePath = specInfo!!.specImagePath
        // A stock equal to the literal "无限" is sent as an empty string; any other value passes
        // through unchanged.
        val stock = if (specInfo!!.stock == "无限") "" else specInfo!!.stock
        val unit = specInfo!!.unit
        val ruleId = if (!AddGoodActivity.isStandardGood) specInfo!!.ruleId else ""
        // Non-deposit goods send an empty deposit even if the stored info holds one.
        val depositPrice = if (AddGoodActivity.isDepositGood) specInfo!!.depositPrice else ""
        return AddGoodSpecView.SecondSpecInfo(secondLevelSpec, price, specImagePath,
            stock, unit, ruleId, specId, depositPrice)
    }
}
