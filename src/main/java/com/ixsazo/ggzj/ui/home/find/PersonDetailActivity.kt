/*
 * Shows one person's details as text for the user id it was started with. It uses the same detail
 * request and the same detailText format as FindPersonActivity's dialog, with the name on the
 * first line.
 */
package com.ixsazo.ggzj.ui.home.find

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.home.FindPersonInfo
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.utils.bind

/**
 * 个人主页：the person of the userId it was opened with, as FindPersonActivity shows one.
 */
class PersonDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the shared simple-list layout and writes only to its contentText.
        setContentView(R.layout.activity_simple_list)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("个人主页")
    }

    override fun initData() {
        // The user id is passed as the id for getFindPersonDetail. A missing extra becomes "".
        HomeModel.getFindPersonDetail(intent.getStringExtra("userId") ?: "", object : JsonCallback<ResponseData<FindPersonInfo>>(
            object : TypeToken<ResponseData<FindPersonInfo>>() {}) {
            override fun onSuccess(data: ResponseData<FindPersonInfo>) {
                if (isFinishing) return
                val p = data.result
                // A failed response or a null result shows the error and leaves the text
                // unchanged.
                if (!data.isSuccess || p == null) return showError(data.errmsg)
                // The name, or "" if it is null, goes on the first line and detailText's lines
                // follow it.
                findViewById<TextView>(R.id.contentText).text = "${p.name ?: ""}\n${p.detailText()}"
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    companion object {
        /**
         * Puts the id under "userId", the key initData reads.
         */
        fun startActivity(context: Context, userId: String) {
            context.startActivity(Intent(context, PersonDetailActivity::class.java).putExtra("userId", userId))
        }
    }
}
