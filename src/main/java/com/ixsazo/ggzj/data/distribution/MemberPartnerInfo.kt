package com.ixsazo.ggzj.data.distribution

/**
 * 会员/合伙人信息：成长积分
 */
data class MemberPartnerInfo(
    var score: Int? = null
)
