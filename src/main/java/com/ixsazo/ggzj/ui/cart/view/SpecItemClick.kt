/*
 * Handles a click in a CartSpecificationView's second-level spec list. It makes the clicked spec
 * the only checked one and pushes its image, price, stock, unit, name and sub-price to the header.
 * Standard goods then report the owner's current count, while non-standard goods pass the spec's
 * price and rule to the non-standard view and show price times its result as the total.
 */
package com.ixsazo.ggzj.ui.cart.view

import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.common.GoodExtra

internal class SpecItemClick(
    private val owner: CartSpecificationView,
    private val isStandard: Boolean,
    private val goodExtra: GoodExtra
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        // The position must hold an item, otherwise !! throws.
        val specInfo = owner.secondAdapter.getItem(position)!!
        // Read before every item is cleared; both branches then set true, so clicking an already
        // checked spec keeps it checked.
        val isChecked = specInfo.isChecked
        owner.secondAdapter.data.forEach { secondItem -> secondItem.isChecked = false }
        if (isChecked) {
            specInfo.isChecked = true
        } else {
            specInfo.isChecked = !isChecked
        }
        owner.secondAdapter.notifyDataSetChanged()
        //update header
        owner.updateHeaderInfo(
            specInfo.imgUrl ?: "",
            specInfo.price ?: 0.0,
            specInfo.stock ?: 0,
            specInfo.unit ?: "",
            "${specInfo.parentName ?: ""}${specInfo.name ?: ""}",
            specInfo.subPrice
        )
        if (isStandard) {
            owner.onCountChanged(goodExtra, owner.checkedNum)
        } else {// 如果是非标定制，对计算结果进行判断处理
            // Without a rule or flag a toast is shown and the total is left unchanged, although
            // the header has already been updated.
            if (specInfo.rule == null || specInfo.rule!!.flag == null) {
                ToastUtils.showShort("非标定制数据错误！")
                return
            }

            val nonStandardView = owner.nonStandardView ?: return
            nonStandardView.setData(specInfo.price ?: 0.0, specInfo.rule!!)
            // For example, a result of 2.5 and a price of 10 give 25.0, which owner.df formats for
            // the total text.
            val money = nonStandardView.getResult() * (specInfo.price ?: 0.0)
            val totalMoney: String = owner.df.format(money)
            owner.binding.totalMoneyText.text = "合计：￥$totalMoney"
        }
    }
}
