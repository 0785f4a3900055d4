/*
 * Shows one priced extra of a good as an editable row. setData stores the GoodExtra, fills the
 * name, unit and price labels, and hooks the value field and count view so each edit recomputes
 * price × count × value and passes it to resultChangeCallback. The getters read the same inputs on
 * demand. Price or value text that does not parse counts as 0.0, and until setData runs
 * getTotalPrice returns 0.
 */
package com.ixsazo.ggzj.view.specification

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixsazo.ggzj.data.common.GoodExtra
import com.ixsazo.ggzj.databinding.LayoutNonSpecificationBinding
import com.ixsazo.ggzj.utils.SimpleTextWatcher

/**
 * 非规定规格 规格项
 */
class NonSpecificationExtraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private lateinit var binding: LayoutNonSpecificationBinding

    /**
     * Set by setData; getTotalPrice and calculate read its price.
     */
    private var extra: GoodExtra? = null

    // 计算结果
    var resultChangeCallback: (Double) -> Unit = {}

    init {
        // Inflated with attachToParent false, so the following addView is what attaches the root
        // to this FrameLayout.
        binding = LayoutNonSpecificationBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        initView()
    }

    private fun initView() {
        binding.countView.apply {
            setMinNum(0)
            setUp(0, 99999)
        }
    }

    fun getExtraParam(): String {
        val quantity = binding.countView.cartNum
        val result = binding.valueView.content.toDoubleOrNull() ?: 0.0

        // For value text "2.5" and count 3 this returns "参数值=2.5,数量=3".
        return "参数值=$result,数量=$quantity"
    }
    fun getExtraQuantity(): Int {
        return binding.countView.cartNum
    }

    fun getExtraResult(): Double {
        val quantity = binding.countView.cartNum
        val result = binding.valueView.content.toDoubleOrNull() ?: 0.0

        return result
    }

    fun getTotalPrice(): Double {
        val extra = extra ?: return 0.toDouble()
        val price = extra.price?.toDoubleOrNull() ?: 0.0
        val quantity = binding.countView.cartNum
        val result = binding.valueView.content.toDoubleOrNull() ?: 0.0

        // For example, price "10", count 3 and value 2.5 give 75.0.
        return price * quantity * result
    }

    fun setData(extra: GoodExtra) {
        this.extra = extra
        binding.nameText.text = extra.name ?: ""
        binding.unitView.content = extra.unit ?: ""
        binding.unitPriceView.content = "￥${extra.price}"

        // Both listeners are registered only here, so calculate cannot run before extra is
        // assigned and its !! holds.
        binding.valueView.contentEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                calculate()
            }
        })

        binding.countView.setOnCountChangeCallback {
            calculate()
        }
    }

    private fun calculate() {
        val price = extra!!.price?.toDoubleOrNull() ?: 0.0
        val num = binding.countView.cartNum
        val result = binding.valueView.content.toDoubleOrNull() ?: 0.0

        resultChangeCallback.invoke(price * num * result)
    }

}
