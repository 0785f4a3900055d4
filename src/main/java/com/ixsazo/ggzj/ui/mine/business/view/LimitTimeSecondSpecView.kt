/*
 * Shows one second-level spec of a time-limited sale as its name and promotion price, with a null
 * price shown as empty text. The Views holder named binding exposes both texts, and taps on the
 * price go to LimitTimeSecondSpecViewClickListener with the same EditSpecInfo.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsazo.ggzj.data.business.EditSpecInfo

/**
 * 限时购的一个二级规格：名称与促销价，点击促销价修改促销价与数量
 */
class LimitTimeSecondSpecView(context: Context, info: EditSpecInfo) : LinearLayout(context) {

    class Views(val nameText: TextView, val priceEdit: TextView)

    val binding = Views(TextView(context), TextView(context))

    init {
        addView(binding.nameText)
        addView(binding.priceEdit)
        binding.nameText.text = info.name
        binding.priceEdit.text = info.promotionPrice?.toString() ?: ""
        binding.priceEdit.setOnClickListener(LimitTimeSecondSpecViewClickListener(this, info))
    }
}
