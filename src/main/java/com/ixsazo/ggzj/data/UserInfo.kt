package com.ixsazo.ggzj.data

/**
 * 登录用户
 */
data class UserInfo(
    var id: String? = null,
    var token: String? = null,
    var userSig: String? = null,
    var userName: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var phone: String? = null,
    var userType: String? = null,
    var memberType: String? = null
)
