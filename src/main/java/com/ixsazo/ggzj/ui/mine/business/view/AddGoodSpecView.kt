package com.ixsazo.ggzj.ui.mine.business.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 商品规格：一级规格及其二级规格
 */
class AddGoodSpecView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** 一级规格：名称、二级规格列表、已有规格的id */
    data class FirstSpecInfo(var name: String, var list: List<SecondSpecInfo>, var specId: String)

    /** 二级规格，空库存表示无限 */
    data class SecondSpecInfo(
        var name: String,
        var price: String,
        var imageUrl: String,
        var stock: String,
        var unit: String,
        var ruleId: String,
        var specId: String,
        var depositPrice: String
    )
}
