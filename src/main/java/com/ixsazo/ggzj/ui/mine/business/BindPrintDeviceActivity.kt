/*
 * Lets the user bind a print device by entering a code and a key, typed or filled in from a QR
 * scan, plus a remark that may be left empty. The title bar's right action asks for confirmation
 * and then starts the scanner with request code 100. onActivityResult splits the returned
 * "code:key" text into the two fields. Submit runs checkData, passes the trimmed texts to the
 * presenter, and showBindSuccess toasts and closes the screen.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.contract.business.BindPrintDeviceContract
import com.ixsazo.ggzj.databinding.ActivityBindPrintDeviceBinding
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.presenter.business.BindPrintDevicePresenter
import com.ixsazo.ggzj.ui.common.QRCodeScanActivity

class BindPrintDeviceActivity : BaseActivity(), BindPrintDeviceContract.View {
    private lateinit var binding: ActivityBindPrintDeviceBinding
    /**
     * Created in initData before the submit listener is attached, so a tap always finds it
     * initialised.
     */
    private lateinit var bindPresenter: BindPrintDevicePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindPrintDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        setStatusBarColor(Color.parseColor("#2D71F2"))
        binding.titleLayout.tvTitle.text = "绑定打印设备"
        binding.titleLayout.tvBack.setOnClickListener {
            finish()
        }
        binding.titleLayout.tvRight.text = "扫一扫"
        binding.titleLayout.tvRight.setOnClickListener {
            // Scanning starts only after the user confirms, and the 100 passed here is the request
            // code that onActivityResult matches.
            PopupHelper.showConfirmDialog(this,"提示", "请扫描飞鹅打印机底部的二维码",confirmText = "去扫描",onConfirm ={
                QRCodeScanActivity.startActivity(this,100)
            })
        }
    }

    override fun initData() {
        bindPresenter = BindPrintDevicePresenter(this, BusinessModel)
        addPresenter(bindPresenter)
        binding.submitButton.setOnClickListener {
            if (checkData()){
                bindPresenter.bindPrintDevice(binding.codeEdit.text.toString().trim(),binding.keyEdit.text.toString().trim(),binding.remarkEdit.text.toString().trim())
            }
        }
    }

    /**
     * Only the code and key are required. It returns at the first empty field, so only one error
     * shows at a time.
     */
    private fun checkData(): Boolean {
        if (binding.codeEdit.text.isEmpty()) {
            showError("请输入编号")
            return false
        }
        if (binding.keyEdit.text.isEmpty()) {
            showError("请输入识别码")
            return false
        }
        return true
    }

    override fun showBindSuccess() {
        ToastUtils.showShort("绑定成功！")
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            data.let {
                val result = it.getStringExtra("scanResult")
                if (result == null || TextUtils.isEmpty(result)) {
                    ToastUtils.showShort("未获取到打印机信息！")
                    return
                }
                // scan content is expected as "code:key"
                if (result.contains(":")) {
                    val arrays = result.split(":")
                    // Exactly two parts are accepted: "A1:B2" fills code A1 and key B2, while
                    // "A:B:C" splits into three parts and leaves both fields unchanged with no
                    // message.
                    if (arrays.size == 2) {
                        binding.codeEdit.setText(arrays[0])
                        binding.keyEdit.setText(arrays[1])
                    }
                } else {
                    ToastUtils.showShort("未获取到打印机信息！")
                }
            }
        } else {
            // Other request codes, cancelled scans and null data fall through to the default
            // handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, BindPrintDeviceActivity::class.java)
            context.startActivity(intent)
        }
    }
}
