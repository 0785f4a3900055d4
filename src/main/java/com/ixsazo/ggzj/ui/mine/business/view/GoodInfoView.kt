/*
 * Collects a good's basic fields in rows built in code. The category and type rows only forward
 * taps to blocks set by the host, which reports the choices back through setGoodCategory and
 * setGoodType. checkData validates the fields, getData copies them into an AddGoodInfo, and
 * showData fills them from an EditGoodDetail.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.business.AddGoodInfo
import com.ixsazo.ggzj.data.business.EditGoodDetail

/**
 * 商品基本信息：名称、描述、分类（三级）、商品类型
 */
class GoodInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val nameEdit = EditText(context).apply { hint = "请输入商品名称" }
    val descEdit = EditText(context).apply { hint = "请输入商品描述" }
    val categoryText = TextView(context).apply { hint = "请选择商品分类" }
    val typeText = TextView(context).apply { hint = "请选择商品类型" }
    /**
     * Kept apart from the visible label; checkData tests this id, not the text.
     */
    private var categoryId = ""

    init {
        orientation = VERTICAL
        listOf(nameEdit, descEdit, categoryText, typeText).forEach { addView(it) }
    }

    fun setCategoryBlock(block: () -> Unit) = categoryText.setOnClickListener { block() }

    fun setTypeBlock(block: () -> Unit) = typeText.setOnClickListener { block() }

    fun setGoodCategory(text: String, id: String) {
        categoryText.text = text
        categoryId = id
    }

    fun setGoodType(text: String) {
        typeText.text = text
    }

    fun checkData(): Boolean {
        // The first missing field wins, in the order name, category id, type. The description is
        // optional.
        val error = when {
            nameEdit.text.isEmpty() -> "请输入商品名称"
            categoryId.isEmpty() -> "请选择商品分类"
            typeText.text.isEmpty() -> "请选择商品类型"
            else -> return true
        }
        ToastUtils.showShort(error)
        return false
    }

    fun getData(data: AddGoodInfo) {
        data.goodName = nameEdit.text.toString()
        data.goodDesc = descEdit.text.toString()
        // Keeps only the last level of the label: "A / B / C" becomes "C", and a label without " /
        // " is kept whole.
        data.goodCategoryName = categoryText.text.toString().substringAfterLast(" / ")
        data.goodCategoryId = categoryId
        data.goodType = typeText.text.toString()
    }

    fun showData(detail: EditGoodDetail) {
        nameEdit.setText(detail.name)
        descEdit.setText(detail.description)
        setGoodCategory(detail.typeName ?: "", detail.typeId ?: "")
        // A numeric productType indexes the label list, so "2" shows 自营. An out-of-range value
        // such as "5" or a non-numeric one shows the raw string, and null shows empty.
        setGoodType(listOf("普通", "精选", "自营", "二手").getOrElse(detail.productType?.toIntOrNull() ?: -1) { detail.productType ?: "" })
    }
}
