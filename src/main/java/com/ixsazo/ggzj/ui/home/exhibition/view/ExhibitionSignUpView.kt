/*
 * Exhibitor sign-up form for a new exhibitor. The caller supplies the hall list and the price and
 * sets a submit block. Picking a hall stores its id, and submit checks the fields in order, then
 * passes a SignUpInfo with the first picked logo path, the fixed price and an empty payWay, for
 * the caller to complete.
 */
package com.ixsazo.ggzj.ui.home.exhibition.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.exhibition.ExhibitHallInfo
import com.ixsazo.ggzj.databinding.ViewExhibitionSignUpBinding
import com.ixsazo.ggzj.ui.common.adapter.SelectImageAdapter

/**
 * 展商报名表：checks the form in field order and hands it to the submit block.
 */
class ExhibitionSignUpView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Inflated without attaching and then added once in init, so binding.root becomes this view's
     * only child.
     */
    private val binding = ViewExhibitionSignUpBinding.inflate(LayoutInflater.from(context), this, false)
    private val logoAdapter = SelectImageAdapter(null, 1)
    private var submitBlock: (SignUpInfo) -> Unit = {}
    private var hallList: List<ExhibitHallInfo> = emptyList()
    /**
     * Empty until a hall is picked; submit treats an empty value as "no hall chosen".
     */
    private var hallId = ""
    /**
     * Set only by setSignUpPrice and sent as is; the money field is disabled, so the user cannot
     * change it.
     */
    private var money = 0

    init {
        addView(binding.root)
        binding.logoImageRV.layoutManager = GridLayoutManager(context, 4)
        binding.logoImageRV.adapter = logoAdapter
        binding.moneyEdit.isEnabled = false
        binding.exhibitorText.setOnClickListener {
            // Null hall names are listed as "". The chosen position indexes hallList as it stands
            // when the choice is made, so the dialog's list and hallList must stay in the same
            // order.
            PopupHelper.showCenterListDialog(context, "展馆选择", hallList.map { it.name ?: "" }.toTypedArray()) { position, name ->
                binding.exhibitorText.text = name
                hallId = hallList[position].id ?: ""
            }
        }
        binding.submitImage.setOnClickListener { submit() }
    }

    fun setSubmitBlock(block: (SignUpInfo) -> Unit) {
        submitBlock = block
    }

    fun setSignUpPrice(price: Int) {
        money = price
        binding.moneyEdit.setText("$price")
    }

    fun setList(list: List<ExhibitHallInfo>) {
        // Does not reset hallId, so a hall picked earlier is kept even if it is missing from the
        // new list.
        hallList = list
    }

    private fun submit() {
        val name = binding.companyNameEdit.text.toString().trim()
        val address = binding.addressEdit.text.toString().trim()
        val leaderName = binding.leadingNameEdit.text.toString().trim()
        val leaderPhone = binding.leadingPhoneEdit.text.toString().trim()
        val desc = binding.companyIntroEdit.text.toString().trim()
        // The first empty field in this order decides the message. For example, if the company
        // name and the hall are both missing, only "请输入公司名称" is shown.
        val error = when {
            name.isEmpty() -> "请输入公司名称"
            address.isEmpty() -> "请输入公司地址"
            leaderName.isEmpty() -> "请输入负责人姓名"
            leaderPhone.isEmpty() -> "请输入负责人电话"
            hallId.isEmpty() -> "请选择展馆"
            logoAdapter.localPaths.isEmpty() -> "请上传logo"
            desc.isEmpty() -> "请输入公司简介"
            else -> null
        }
        if (error != null) {
            ToastUtils.showShort(error)
            return
        }
        // Sends only the first picked logo path, an empty payWay for the caller to fill in, and
        // the last price set, which is 0 if setSignUpPrice was never called.
        submitBlock(SignUpInfo(name, address, leaderName, leaderPhone, hallId, logoAdapter.localPaths[0], desc, "", money))
    }

    /** logoPath is local until uploaded; payWay is "wx", "zfb" or another way (the wallet). */
    data class SignUpInfo(
        var name: String, var address: String, var leaderName: String, var leaderPhone: String,
        var hallId: String, var logoPath: String, var desc: String, var payWay: String, var money: Int
    )
}
