package com.ixsazo.ggzj.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity
import com.ixsazo.ggzj.ui.mine.business.PathPickListener

/**
 * 实名认证: name, ID number and the ID card photos (front, back, held in hand), sent for review.
 */
class RealNameActivity : SimpleTitleActivity("实名认证") {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, RealNameActivity::class.java))
        }
    }

    // front, back, in hand
    private val photoPaths = arrayOf("", "", "")

    override fun initData() {
        val nameEdit = EditText(this).apply { hint = "真实姓名" }
        val idCardEdit = EditText(this).apply { hint = "身份证号" }
        content.addView(nameEdit)
        content.addView(idCardEdit)
        listOf("身份证正面照", "身份证背面照", "手持身份证照").forEachIndexed { i, label ->
            val image = ImageView(this).apply { contentDescription = label }
            content.addView(image, LinearLayout.LayoutParams(300, 200))
            image.setOnClickListener {
                ImagePickerHelper.pickImage(this, 1, PathPickListener(image) { photoPaths[i] = it })
            }
        }
        val submitButton = Button(this).apply { text = "提交" }
        content.addView(submitButton)
        submitButton.setOnClickListener {
            val name = nameEdit.text.toString().trim()
            val idCard = idCardEdit.text.toString().trim()
            when {
                name.isEmpty() -> showError("请输入姓名")
                idCard.isEmpty() -> showError("请输入身份证号")
                photoPaths.any { it.isEmpty() } -> showError("请上传身份证照片")
                else -> CommonModel.realName(name, idCard, photoPaths[0], photoPaths[1], photoPaths[2],
                    object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
                        override fun onSuccess(data: ResponseData<Any>) {
                            if (isDestroyed) return
                            if (data.isSuccess) {
                                ToastUtils.showShort("提交成功，请等待审核")
                                finish()
                            } else showError(data.errmsg)
                        }

                        override fun onError(errcode: Int, errmsg: String?) {
                            showError(errmsg)
                        }
                    })
            }
        }
    }
}
