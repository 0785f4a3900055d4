/*
 * Defines a bottom sheet that collects a VR work's name, company, phone number and a logo image.
 * It hands the result to the caller through addVrBlock only after every field passes its check.
 */
package com.ixsazo.ggzj.ui.home.exhibition.view

import android.content.Context
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BottomPopupView
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.ui.common.adapter.SelectImageAdapter

class AddVrPopup(context: Context) : BottomPopupView(context) {

    /**
     * The default does nothing, so the caller must assign this before the user submits, or the
     * entered data is lost.
     */
    var addVrBlock: (AddVrInfo) -> Unit = {

    }

    override fun onCreate() {
        super.onCreate()

        val vrNameEdit = findViewById<EditText>(R.id.vrNameEdit)
        val companyNameEdit = findViewById<EditText>(R.id.companyNameEdit)
        val phoneEdit = findViewById<EditText>(R.id.phoneEdit)

        val imageRV = findViewById<RecyclerView>(R.id.logoImageRV)
        // The picked logo lives only in this adapter; it is read back from there on submit.
        val imageAdapter = SelectImageAdapter(null, 1)
        imageRV.layoutManager = GridLayoutManager(context, 4)
        imageRV.adapter = imageAdapter

        findViewById<View>(R.id.closeImage).setOnClickListener {
            dismiss()
        }

        // The checks run in a fixed order. The first empty field shows its own toast and stops, so
        // the user sees one message at a time. Values are trimmed first, so input made only of
        // spaces counts as empty.
        findViewById<View>(R.id.submitText).setOnClickListener {

            val vrName = vrNameEdit.text.toString().trim()
            val companyName = companyNameEdit.text.toString().trim()
            val phone = phoneEdit.text.toString().trim()
            val logPath = imageAdapter.getLocalPaths()

            if (vrName.isEmpty()) {
                ToastUtils.showShort("请输入作品名称")
                return@setOnClickListener
            }
            if (companyName.isEmpty()) {
                ToastUtils.showShort("请输入公司名称")
                return@setOnClickListener
            }
            if (phone.isEmpty()) {
                ToastUtils.showShort("请输入联系电话")
                return@setOnClickListener
            }
            if (logPath.isEmpty()) {
                ToastUtils.showShort("请上传logo")
                return@setOnClickListener
            }

            // Only the first picked local path becomes the logo. The popup closes only after the
            // callback returns.
            addVrBlock(AddVrInfo(vrName, companyName, phone, logPath[0]))
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_add_vr
    }

    data class AddVrInfo(var vrName: String, var companyName: String, var phone: String, var logPath: String)


}
