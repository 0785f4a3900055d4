package com.ixsazo.ggzj.ui.mine.setting

import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 账号与安全
 */
class AccountSafeActivity : SimpleTitleActivity("账号与安全")
