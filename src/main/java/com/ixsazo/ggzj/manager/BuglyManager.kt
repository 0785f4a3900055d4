package com.ixsazo.ggzj.manager

import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.UpgradeInfo

/** 版本更新检查 through Bugly's upgrade service; upgradeInfo is the last check's answer, null for none. */
class BuglyManager private constructor() {

    var upgradeInfo: UpgradeInfo? = null
        private set

    fun checkUpgrade(isManual: Boolean, isSilence: Boolean) {
        Beta.checkUpgrade(isManual, isSilence)
        upgradeInfo = Beta.getUpgradeInfo()
    }

    companion object {
        private val instance = BuglyManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
