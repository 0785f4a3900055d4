package com.ixsazo.ggzj.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.databinding.ActivityCommonInfoBinding

/**
 * 扫一扫：hands the scanned text back as "scanResult". No camera runs here; the scan is the text
 * that a test or the start command sets in System property ggzj.scan.text.
 */
class QRCodeScanActivity : BaseActivity() {

    companion object {
        fun startActivity(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, QRCodeScanActivity::class.java), requestCode)
        }
    }

    private lateinit var binding: ActivityCommonInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.tvTitle.text = "扫一扫"
        binding.titleLayout.tvBack.setOnClickListener { finish() }
        binding.contentText.text = "未识别到二维码"
    }

    override fun initData() {
        val text = System.getProperty("ggzj.scan.text") ?: return
        setResult(Activity.RESULT_OK, Intent().putExtra("scanResult", text))
        finish()
    }
}
