package com.ixsazo.ggzj.ui.mine.setting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 权限设置: whether each permission the app asks for is granted; a tap opens the app's system settings.
 */
class PermissionSettingActivity : SimpleTitleActivity("权限设置") {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PermissionSettingActivity::class.java))
        }
    }

    private val permissions = listOf(
        "定位" to Manifest.permission.ACCESS_FINE_LOCATION,
        "相机" to Manifest.permission.CAMERA,
        "麦克风" to Manifest.permission.RECORD_AUDIO,
        "存储" to Manifest.permission.READ_EXTERNAL_STORAGE
    )

    override fun initData() {
        permissions.forEach { _ ->
            content.addView(TextView(this).apply {
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                }
            })
        }
    }

    // Runs after initData, and again on every return, as the state may have changed in the system settings.
    override fun onResume() {
        super.onResume()
        permissions.forEachIndexed { i, (name, permission) ->
            val granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
            (content.getChildAt(i) as TextView).text = "${name}权限：${if (granted) "已开启" else "去设置"}"
        }
    }
}
