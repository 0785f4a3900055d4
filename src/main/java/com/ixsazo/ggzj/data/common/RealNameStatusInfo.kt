package com.ixsazo.ggzj.data.common

/**
 * 实名认证状态
 */
data class RealNameStatusInfo(
    var status: String? = null,
    var realName: String? = null
)
