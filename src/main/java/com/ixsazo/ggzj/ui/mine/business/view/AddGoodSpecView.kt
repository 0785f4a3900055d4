/*
 * Edits a two-level spec tree. Each first-level spec is a FirstSpecItemView row in an inner column
 * above the add button, and each row holds its own second-level specs. The views are the only
 * store, since data reads every row back on each access, so adding, editing or deleting a row
 * directly changes what data returns.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.ggzj.data.business.EditGoodDetail

/**
 * 商品规格：一级规格及其二级规格
 */
class AddGoodSpecView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** 一级规格行，添加按钮之上 */
    private val specLayout = LinearLayout(context).apply { orientation = VERTICAL }

    /** 各一级规格及其二级规格 */
    val data: List<FirstSpecInfo>
        get() = (0 until specLayout.childCount).map { (specLayout.getChildAt(it) as FirstSpecItemView).getSpecInfo() }

    init {
        orientation = VERTICAL
        addView(specLayout)
        addView(TextView(context).apply {
            text = "添加一级规格"
            setOnClickListener {
                // A blank name adds nothing. New specs get an empty id, while rows built by
                // showData keep the id from the detail.
                PopupHelper.showInputConfirmDialog(context, "添加一级规格", "", hint = "请输入一级规格名称") { name ->
                    if (name.isNotEmpty()) addFirstSpec(name, "")
                }
            }
        })
    }

    private fun addFirstSpec(name: String, specId: String) = FirstSpecItemView(context).also {
        it.setTitle(name)
        it.specId = specId
        specLayout.addView(it)
    }

    /** 每个一级规格都须通过自己的检查 */
    fun checkData() = (0 until specLayout.childCount).all { (specLayout.getChildAt(it) as FirstSpecItemView).checkData() }

    /** 已有规格：一级规格（无 parentId）各带其二级规格 */
    fun showData(detail: EditGoodDetail) {
        val specs = detail.specList ?: return
        // Rows are appended to any already present. For example, specs A (id 5) and B (parentId 5)
        // yield one row A that holds B.
        specs.filter { it.parentId.isNullOrEmpty() }.forEach { first ->
            addFirstSpec(first.name ?: "", first.id ?: "").showData(specs.filter { it.parentId == first.id })
        }
    }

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
