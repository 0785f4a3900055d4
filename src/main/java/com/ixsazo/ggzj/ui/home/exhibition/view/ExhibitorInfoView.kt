/*
 * Edits my existing exhibitor info using the sign-up form layout, with the money field hidden.
 * setData fills the fields and keeps a working copy, and setHallList supplies the hall choices.
 * Both of these call showHall, so the hall name appears whichever one arrives last. Submit builds
 * an edited copy from the fields, checks it in order, and passes it to the submit block.
 */
package com.ixsazo.ggzj.ui.home.exhibition.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.common.SelectImageItem
import com.ixsazo.ggzj.data.distribution.ExhibitionInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitHallInfo
import com.ixsazo.ggzj.databinding.ViewExhibitionSignUpBinding
import com.ixsazo.ggzj.ui.common.adapter.SelectImageAdapter

/**
 * 展商信息：the sign-up form filled with my company info; submit hands the edited info (a local
 * logo path until uploaded) to the submit block.
 */
class ExhibitorInfoView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = ViewExhibitionSignUpBinding.inflate(LayoutInflater.from(context), this, false)
    private val logoAdapter = SelectImageAdapter(null, 1)
    private var submitBlock: (ExhibitionInfo) -> Unit = {}
    private var hallList: List<ExhibitHallInfo> = emptyList()
    /**
     * The working copy: a hall pick changes its hallId, and submit builds from it so fields
     * without an input here are carried through.
     */
    private var info = ExhibitionInfo()

    init {
        addView(binding.root)
        binding.logoImageRV.layoutManager = GridLayoutManager(context, 4)
        binding.logoImageRV.adapter = logoAdapter
        // The price field is not part of editing, so it is hidden rather than disabled as on the
        // sign-up view.
        binding.moneyEdit.visibility = View.GONE
        binding.exhibitorText.setOnClickListener {
            PopupHelper.showCenterListDialog(context, "展馆选择", hallList.map { it.name ?: "" }.toTypedArray()) { position, name ->
                binding.exhibitorText.text = name
                // Stores the hall's id, which may be null; a null id later fails the hall check in
                // submit.
                info.hallId = hallList[position].id
            }
        }
        binding.submitImage.setOnClickListener { submit() }
    }

    fun setSubmitBlock(block: (ExhibitionInfo) -> Unit) {
        submitBlock = block
    }

    fun setHallList(list: List<ExhibitHallInfo>) {
        // Refreshes the hall name in case setData has already set a hallId.
        hallList = list
        showHall()
    }

    fun setData(info: ExhibitionInfo) {
        // Keeps info.copy() rather than the caller's object, and the hall pick then changes that
        // copy.
        this.info = info.copy()
        binding.companyNameEdit.setText(info.name)
        binding.addressEdit.setText(info.address)
        binding.leadingNameEdit.setText(info.principal)
        binding.leadingPhoneEdit.setText(info.phone)
        binding.companyIntroEdit.setText(info.description)
        // The existing logo URL is put into the picker only when it is non-empty, so with no logo
        // the picker starts empty.
        if (!info.logoUrl.isNullOrEmpty()) {
            logoAdapter.setNewData(mutableListOf(SelectImageItem(1, info.logoUrl!!)))
        }
        showHall()
    }

    private fun showHall() {
        // Shows an empty name while the list is not set or no hall matches the hallId.
        binding.exhibitorText.text = hallList.firstOrNull { it.id == info.hallId }?.name ?: ""
    }

    private fun submit() {
        // logoUrl comes only from the picker's first path and is null when nothing is there. An
        // empty imageUrl is sent as null.
        val edited = info.copy(
            name = binding.companyNameEdit.text.toString().trim(),
            address = binding.addressEdit.text.toString().trim(),
            principal = binding.leadingNameEdit.text.toString().trim(),
            phone = binding.leadingPhoneEdit.text.toString().trim(),
            description = binding.companyIntroEdit.text.toString().trim(),
            logoUrl = logoAdapter.localPaths.firstOrNull(),
            imageUrl = info.imageUrl?.ifEmpty { null }
        )
        // Same order as the sign-up form; the first missing value decides the message.
        val error = when {
            edited.name.isNullOrEmpty() -> "请输入公司名称"
            edited.address.isNullOrEmpty() -> "请输入公司地址"
            edited.principal.isNullOrEmpty() -> "请输入负责人姓名"
            edited.phone.isNullOrEmpty() -> "请输入负责人电话"
            edited.hallId.isNullOrEmpty() -> "请选择展馆"
            // Only null is checked here; any path the picker returned counts as a logo.
            edited.logoUrl == null -> "请上传logo"
            edited.description.isNullOrEmpty() -> "请输入公司简介"
            else -> null
        }
        if (error != null) {
            ToastUtils.showShort(error)
            return
        }
        submitBlock(edited)
    }
}
