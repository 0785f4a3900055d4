/*
 * Builds the personal info screen in code inside SimpleTitleActivity's content: an avatar image, a
 * nickname line and a phone line, all filled from one getUserInfo request. Tapping the avatar
 * picks one image and uploads it, and tapping the nickname opens an input dialog and sends the new
 * name. Each change reaches UserManager and the screen only after the server reports success.
 * Every callback first checks isDestroyed, so a late reply does not touch a dead activity.
 */
package com.ixsazo.ggzj.ui.mine

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.common.PersonalInfo
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2

/**
 * 个人信息: the avatar (tap to pick and upload a new one), the nickname (tap to change) and the phone.
 */
class PersonalInfoActivity : SimpleTitleActivity("个人信息") {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PersonalInfoActivity::class.java))
        }
    }

    private lateinit var avatarImage: ImageView
    private lateinit var nicknameText: TextView
    private lateinit var phoneText: TextView

    override fun initData() {
        avatarImage = ImageView(this)
        nicknameText = TextView(this)
        phoneText = TextView(this)
        // The avatar gets a fixed 160 by 160 size; the two text lines are added without an
        // explicit size.
        content.addView(avatarImage, 160, 160)
        content.addView(nicknameText)
        content.addView(phoneText)
        avatarImage.setOnClickListener { pickAvatar() }
        nicknameText.setOnClickListener {
            // The dialog is prefilled with the stored nickname, and an empty entry is rejected
            // here so it never reaches the server.
            PopupHelper.showInputConfirmDialog(this, "修改昵称", "", UserManager.getNickName(), "请输入昵称") {
                if (it.isEmpty()) showError("请输入昵称") else updateNickName(it)
            }
        }
        CommonModel.getUserInfo(object : JsonCallback<ResponseData<PersonalInfo>>(
            object : TypeToken<ResponseData<PersonalInfo>>() {}) {
            override fun onSuccess(data: ResponseData<PersonalInfo>) {
                if (isDestroyed) return
                val info = data.result
                // A successful reply with no result is handled as an error, so all three views
                // stay blank.
                if (!data.isSuccess || info == null) return showError(data.errmsg)
                showAvatar(info.avatar)
                // A missing nickname or phone shows the label with nothing after it, for example
                // "手机号：" for a null phone.
                nicknameText.text = "昵称：${info.nickname ?: ""}"
                phoneText.text = "手机号：${info.phone ?: ""}"
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    private fun showAvatar(url: String?) =
        GlideHelper.loadCircleImage(this, avatarImage, url, R.mipmap.ic_default_avatar)

    private fun pickAvatar() {
        ImagePickerHelper.pickImage(this, 1, object : OnImagePickCompleteListener2 {
            override fun onImagePickComplete(items: ArrayList<ImageItem>) {
                // The picker is asked for one image, so only the first item is uploaded, by its
                // local path.
                CommonModel.updateAvatar(items[0].path, object : JsonCallback<ResponseData<String>>(
                    object : TypeToken<ResponseData<String>>() {}) {
                    override fun onSuccess(data: ResponseData<String>) {
                        if (isDestroyed) return
                        if (!data.isSuccess) return showError(data.errmsg)
                        // The reply string is used as the new avatar: it is stored in UserManager
                        // (empty when null) and loaded into avatarImage as a circle.
                        UserManager.updateAvatar(data.result ?: "")
                        showAvatar(data.result)
                        ToastUtils.showShort("头像修改成功")
                    }

                    override fun onError(errcode: Int, errmsg: String?) {
                        showError(errmsg)
                    }
                })
            }

            // A cancelled or failed pick does nothing and shows no message.
            override fun onPickFailed(error: PickerError) {}
        })
    }

    private fun updateNickName(nickname: String) {
        CommonModel.updateNickName(nickname, object : JsonCallback<ResponseData<Any>>(
            object : TypeToken<ResponseData<Any>>() {}) {
            override fun onSuccess(data: ResponseData<Any>) {
                if (isDestroyed) return
                if (!data.isSuccess) return showError(data.errmsg)
                // The name typed here, not anything from the reply, is stored and shown, because
                // the reply carries no data that is used.
                UserManager.updateNickName(nickname)
                nicknameText.text = "昵称：$nickname"
                ToastUtils.showShort("昵称修改成功")
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }
}
