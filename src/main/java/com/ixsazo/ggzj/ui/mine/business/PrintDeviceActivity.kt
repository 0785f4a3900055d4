/*
 * Shows the print device bound to the account and lets the user send a test print. Both presenters
 * are registered with addPresenter and report back through the contract callbacks.
 * showBindPrintDeviceInfo toggles between the device card and the empty view, showTestSuccess
 * opens a confirmation dialog, and showError shows a toast. Device info is fetched in every
 * onResume, so returning from the bind screen opened by the title's right button refreshes the
 * card.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.contract.business.GetBindPrintDeviceInfoContract
import com.ixsazo.ggzj.contract.business.TestPrintDeviceContract
import com.ixsazo.ggzj.data.business.BindPrintDeviceInfo
import com.ixsazo.ggzj.databinding.ActivityPrintDeviceBinding
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.presenter.business.GetBindPrintDeviceInfoPresenter
import com.ixsazo.ggzj.presenter.business.TestPrintDevicePresenter

/**
 * 打印设备
 */
class PrintDeviceActivity : BaseActivity(), TestPrintDeviceContract.View,
    GetBindPrintDeviceInfoContract.View {

    private lateinit var binding: ActivityPrintDeviceBinding
    private lateinit var testPresenter: TestPrintDevicePresenter
    private lateinit var infoPresenter: GetBindPrintDeviceInfoPresenter

    companion object {
        /**
         * Starts the screen with a plain intent, so no extras are passed or read.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, PrintDeviceActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrintDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initUI() {
        setStatusBarColor(Color.parseColor("#2D71F2"))

        binding.titleLayout.tvTitle.text = "打印设备"
        binding.titleLayout.tvBack.setOnClickListener {
            finish()
        }
        binding.titleLayout.tvRight.text = "去绑定"
        binding.titleLayout.tvRight.setOnClickListener {

            BindPrintDeviceActivity.startActivity(this@PrintDeviceActivity)
        }

    }

    override fun initData() {
        testPresenter = TestPrintDevicePresenter(this, BusinessModel)
        // onResume calls infoPresenter, so initData has to run before the first onResume, or the
        // lateinit access throws.
        infoPresenter = GetBindPrintDeviceInfoPresenter(this, BusinessModel).also { addPresenter(it) }
        addPresenter(testPresenter)
        GlideHelper.loadImage(
            this, binding.avatarImage,
            "http://images.example/images/product/p_V58no.png"
        )//打印机头像
        binding.testText.setOnClickListener {
            testPresenter.testPrintDevice()
        }
        // Stays hidden until showBindPrintDeviceInfo reports a device with a non-empty sn.
        binding.deviceLayout.visibility = View.GONE//默认隐藏

    }

    override fun onResume() {
        super.onResume()
        infoPresenter.getBindPrintDeviceInfo()
    }

    override fun showTestSuccess() {
        PopupHelper.showConfirmDialog(
            this,
            "提示",
            "恭喜您，打印机测试通过！"
        )
    }

    override fun showBindPrintDeviceInfo(info: BindPrintDeviceInfo?) {

        // A missing info object and an empty sn both count as no device, so an info whose sn is
        // empty still shows the empty view even when key is set.
        if (info == null || TextUtils.isEmpty(info.sn)) {
            binding.deviceLayout.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyView.setEmptyText("暂无打印设备")
        } else {
            binding.deviceLayout.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            binding.snText.text = "编号：${info.sn}"
            binding.keyText.text = "秘钥：${info.key}"
        }

    }

    override fun showError(message: String?) {
        // A null message shows nothing.
        message?.let {
            ToastUtils.showLong(it)
        }
    }
}
