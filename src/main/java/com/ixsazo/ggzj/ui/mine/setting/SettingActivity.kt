/*
 * Builds the settings screen, wiring each row to a handler that opens another screen, logs out or
 * checks for an app update, and asks a presenter for the user's real-name status. initData creates
 * and registers the presenter, attaches the row handlers, and then requests the status. The result
 * comes back through showRealNameStatus, which sets the real-name row's text and decides whether
 * tapping that row opens the real-name form. checkUpdate compares the upgrade info held by
 * BuglyManager with this build's version code and passes a newer APK to DownloadManager.
 */
package com.ixsazo.ggzj.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.manager.DownloadManager
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.common.GetRealNameStatusContract
import com.ixsazo.ggzj.data.common.RealNameStatusInfo
import com.ixsazo.ggzj.databinding.ActivitySettingBinding
import com.ixsazo.ggzj.manager.BuglyManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.presenter.common.GetRealNameStatusPresenter
import com.ixsazo.ggzj.utils.LoginHelper

class SettingActivity : BaseActivity(), View.OnClickListener, GetRealNameStatusContract.View {

    /**
     * Assigned in onCreate; because it is lateinit, reading it before that throws.
     */
    private lateinit var binding: ActivitySettingBinding
    private lateinit var statusPresenter: GetRealNameStatusPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.tvTitle.text = "设置"
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initData() {
        // The presenter gets this activity as its view and CommonModel as its data source; it must
        // exist before the getRealNameStatus call at the end of this method.
        statusPresenter = GetRealNameStatusPresenter(this, CommonModel)
        addPresenter(statusPresenter)
        binding.titleLayout.tvBack.setOnClickListener(this)
        binding.accountItem.setOnClickListener(this)
        binding.addressItem.setOnClickListener(this)
        binding.clearCacheItem.setOnClickListener(this)
        binding.aboutItem.setOnClickListener(this)
        binding.cancellationItem.setOnClickListener(this)
        binding.addCardItem.setOnClickListener {
            CardListActivity.startActivity(this)
        }
        // Logout clears the user through UserManager, then finishes so this screen does not stay
        // open for a logged-out user.
        binding.loginout.setOnClickListener {
            UserManager.loginOut()
            ToastUtils.showShort("退出登录成功")
            finish()
        }
        // This lambda replaces the listener set on cancellationItem above, so a tap here opens
        // CancelAccountActivity rather than reaching onClick.
        binding.cancellationItem.setOnClickListener {
            CancelAccountActivity.startActivity(this)
        }
        binding.permissionItem.setOnClickListener {
            PermissionSettingActivity.startActivity(this)
        }
        binding.checkUpdateItem.setOnClickListener {
            checkUpdate()
        }
        // The answer arrives asynchronously through showRealNameStatus.
        statusPresenter.getRealNameStatus()
    }

    private fun checkUpdate() {
        // upgradeInfo is read right after the check is requested; a null value shows a toast and
        // starts no download.
        BuglyManager.getInstance().checkUpgrade(false, true)
        val upgradeInfo = BuglyManager.getInstance().upgradeInfo
        if (upgradeInfo != null) {
            // Example: a new version code of 380 is higher than 379, so the APK downloads; a code
            // of 379 or lower shows a toast and returns.
            val newVersionCode = upgradeInfo.versionCode
            // 379 is the version code of this build
            if (379 >= newVersionCode) {
                ToastUtils.showShort("无更新!")
                return
            }
            DownloadManager.getInstance(this ).run {
                setApkName("广告之家${upgradeInfo.versionName}.apk")
                setApkUrl(upgradeInfo.apkUrl)
                setSmallIcon(R.mipmap.ic_app_logo)
                setApkVersionCode(newVersionCode)
                setApkDescription(upgradeInfo.newFeature)
                setApkVersionName(upgradeInfo.versionName)
                setApkMD5(upgradeInfo.apkMd5)
                setConfiguration(UpdateConfiguration().apply {
                    // Only upgradeType 2 turns on forced upgrade; every other value leaves it off.
                    setForcedUpgrade(upgradeInfo.upgradeType == 2)
                })
                download()
            }
        } else {
            ToastUtils.showShort("未检测到新版本！")
        }
    }

    /**
     * Only receives taps from rows registered with setOnClickListener(this); clearCacheItem just
     * shows a toast.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_back -> finish()
            R.id.aboutItem -> startActivity(Intent(this, AboutActivity::class.java))
            R.id.accountItem -> startActivity(Intent(this, AccountSafeActivity::class.java))
            R.id.addressItem -> startActivity(Intent(this, AddressActivity::class.java))
            R.id.clearCacheItem -> ToastUtils.showShort("清除缓存成功")
        }
    }

    companion object {
        /**
         * A logged-out caller is sent to the login flow instead, so this starter opens settings
         * only for a logged-in user.
         */
        fun startActivity(context: Context) {
            if (UserManager.isLogin()) {
                context.startActivity(Intent(context, SettingActivity::class.java))
            } else {
                LoginHelper.toLogin(context)
            }
        }
    }

    override fun showRealNameStatus(info: RealNameStatusInfo?) {
        // Null info or a null status leaves the row text unchanged but makes a tap open the
        // real-name form.
        if (info?.status == null) {
            binding.realNameItem.setOnClickListener {
                RealNameActivity.startActivity(this)
            }
        } else {
            // Codes "1" and "2" map to the same text; an unknown code sets empty text.
            val content = when (info.status) {
                "0" -> "待审核"
                "1" -> "审核未通过，请重新申请"
                "2" -> "审核未通过，请重新申请"
                "3" -> "审核通过"
                else -> ""
            }
            binding.realNameItem.setContent(content)
            // Only the rejected codes "1" and "2" make the row open the form again; "0" and "3"
            // only set text and add no listener here.
            if (info.status == "1" || info.status == "2") {
                binding.realNameItem.setOnClickListener {
                    RealNameActivity.startActivity(this)
                }
            }
        }
    }

}
