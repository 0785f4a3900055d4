/*
 * A custom FrameLayout for an optional extra service with a yes/no radio choice. The name, price
 * and unit inputs in contentLayout are shown only when "no" is not checked. checkData validates
 * those inputs. getData writes them, or blanks, into an AddGoodInfo. showData restores the choice
 * and inputs from an EditGoodDetail.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.business.AddGoodInfo
import com.ixsazo.ggzj.data.business.EditGoodDetail
import com.ixsazo.ggzj.databinding.ViewGoodServiceBinding

class GoodServiceView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private lateinit var binding: ViewGoodServiceBinding

    init {
        binding = ViewGoodServiceBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        // Any checked id other than noRadio, including yesRadio, makes the inputs visible.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.noRadio.id) {
                binding.contentLayout.visibility = GONE
            } else {
                binding.contentLayout.visibility = VISIBLE
            }
        }
    }

    /**
     * When "no" is checked the result is always true. Otherwise the name, price and unit must be
     * filled in that order, and the first empty one shows a toast and returns false.
     */
    fun checkData(): Boolean {
        if (binding.noRadio.isChecked) {
            return true
        } else {
            if (binding.nameEdit.text.isEmpty()) {
                ToastUtils.showShort("请输入附加服务名称")
                return false
            }
            if (binding.priceEdit.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入附加服务单价")
                return false
            }
            if (binding.unitText.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入附加服务单位")
                return false
            }
        }
        return true
    }

    fun getData(addGoodInfo: AddGoodInfo) {
        // The flag follows yesRadio alone, so with neither button checked it is false and all
        // extra fields are cleared. extraServiceRuleId is set to an empty string in both branches.
        val flag = binding.yesRadio.isChecked
        val name = binding.nameEdit.text.toString()
        val price = binding.priceEdit.text.toString()
        val unit = binding.unitText.text.toString()
        addGoodInfo.hasExtraService = flag
        if (flag) {
            addGoodInfo.extraServiceName = name
            addGoodInfo.extraServicePrice = price
            addGoodInfo.extraServiceUnit = unit
            addGoodInfo.extraServiceRuleId = ""
        } else {
            addGoodInfo.extraServiceName = ""
            addGoodInfo.extraServicePrice = ""
            addGoodInfo.extraServiceUnit = ""
            addGoodInfo.extraServiceRuleId = ""
        }
    }

    fun showData(detail: EditGoodDetail) {
        // Only the exact value "0" selects "no". Any other value, including null, selects "yes".
        // Checking a button also fires the radio group listener, which updates contentLayout's
        // visibility.
        if (detail.extraType == "0") {
            binding.noRadio.isChecked = true
        } else {
            binding.yesRadio.isChecked = true
            // The inputs are filled only when extra is present, and a missing name, price or unit
            // becomes an empty string.
            detail.extra?.let {
                binding.nameEdit.setText(it.name ?: "")
                binding.priceEdit.setText(it.price ?: "")
                binding.unitText.setText(it.unit ?: "")
            }
        }
    }


}
