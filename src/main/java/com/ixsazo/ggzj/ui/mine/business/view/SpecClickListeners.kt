/*
 * Click handlers for the spec editor's rows and its second-level popup. Adding and editing a
 * second-level spec share showSpecPopup, which gets null for a new spec or a prefilled
 * SpecItemInfo for an existing one and hands the result to a callback. Deleting a first-level row
 * removes it from specLayout, so AddGoodSpecView.data no longer returns it. Rule names and ids
 * come from AddGoodActivity.ruleList.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.event.NoRuleEvent
import com.ixsazo.ggzj.ui.mine.business.AddGoodActivity
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus

private fun showSpecPopup(context: Context, info: FirstSpecItemView.SpecItemInfo?, result: (FirstSpecItemView.SpecItemInfo) -> Unit) {
    // The callback is set before show, so the popup's result has a receiver.
    XPopup.Builder(context).asCustom(AddSecondSpecPopup(context, info).apply { resultCallback = result }).show()
}

//一级规格：添加二级规格
class AddTextClickListener(private val view: FirstSpecItemView, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each confirmed popup appends a new SecondSpecItemView to this row's contentLayout.
        showSpecPopup(context, null) { info ->
            view.findViewById<ViewGroup>(R.id.contentLayout).addView(SecondSpecItemView(context).apply { setData(info) })
        }
    }
}

//一级规格：修改名称
class EditTextClickListener(private val view: FirstSpecItemView, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        val title = view.findViewById<TextView>(R.id.titleText).text.toString()
        // The current title prefills the input; an empty answer keeps the old title.
        PopupHelper.showInputConfirmDialog(context, "修改一级规格", "", title, "请输入一级规格名称") {
            if (it.isNotEmpty()) view.setTitle(it)
        }
    }
}

//一级规格：删除（连同其二级规格）
class DeleteTextClickListener(private val view: FirstSpecItemView, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        PopupHelper.showConfirmDialog(context, "提示", "确定删除该一级规格吗？", onConfirm = {
            (view.parent as ViewGroup).removeView(view)
        })
    }
}

//二级规格：修改
class EditClickListener(private val view: SecondSpecItemView, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        val spec = view.getSpecInfo()
        // Empty when ruleList is null or has no rule with this id.
        val formula = AddGoodActivity.ruleList?.firstOrNull { it.id == spec.ruleId }?.name ?: ""
        // Empty stock is shown as 无限, matching the rule that empty stock means unlimited; "20"
        // stays "20".
        val info = FirstSpecItemView.SpecItemInfo("", spec.name, spec.price, spec.stock.ifEmpty { "无限" }, spec.unit,
            formula, spec.ruleId, spec.depositPrice, spec.imageUrl)
        showSpecPopup(context, info) { view.setData(it) }
    }
}

//二级规格：删除
class DeleteClickListener(private val view: SecondSpecItemView, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        PopupHelper.showConfirmDialog(context, "提示", "确定删除该二级规格吗？", onConfirm = {
            (view.parent as ViewGroup).removeView(view)
        })
    }
}

//选择计算公式；公式列表为空时请求重新获取
class FormulaClickListener(private val popup: AddSecondSpecPopup) : View.OnClickListener {
    override fun onClick(v: View) {
        val rules = AddGoodActivity.ruleList
        if (rules.isNullOrEmpty()) {
            EventBus.getDefault().post(NoRuleEvent())
            return
        }
        // The clicked view must be a TextView. It shows the chosen rule's name, while popup.ruleId
        // takes the rule's id.
        PopupHelper.showCenterListDialog(popup.context, "计算公式", rules.map { it.name ?: "" }.toTypedArray()) { i, name ->
            (v as TextView).text = name
            popup.ruleId = rules[i].id
        }
    }
}
