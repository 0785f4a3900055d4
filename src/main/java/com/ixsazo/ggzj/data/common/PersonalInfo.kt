package com.ixsazo.ggzj.data.common

/**
 * 个人信息
 */
data class PersonalInfo(
    var id: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var phone: String? = null
)
