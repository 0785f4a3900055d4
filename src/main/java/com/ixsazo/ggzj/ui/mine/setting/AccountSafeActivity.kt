package com.ixsazo.ggzj.ui.mine.setting

import android.widget.TextView
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 账号与安全: the phone the account is bound to.
 */
class AccountSafeActivity : SimpleTitleActivity("账号与安全") {
    override fun initData() {
        content.addView(TextView(this).apply { text = "绑定手机号：${UserManager.getUserPhone()}" })
    }
}
