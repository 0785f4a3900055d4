package com.ixsazo.ggzj.manager

/**
 * 版本更新检查。No upgrade service is known here, so a check finds no upgrade and upgradeInfo stays
 * null.
 */
class BuglyManager private constructor() {

    class UpgradeInfo(val versionCode: Int, val versionName: String, val apkUrl: String,
                      val newFeature: String, val apkMd5: String, val upgradeType: Int)

    var upgradeInfo: UpgradeInfo? = null
        private set

    fun checkUpgrade(isManual: Boolean, isSilence: Boolean) {
    }

    companion object {
        private val instance = BuglyManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
