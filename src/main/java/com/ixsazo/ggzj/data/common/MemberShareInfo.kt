package com.ixsazo.ggzj.data.common

/**
 * 会员分享海报
 */
data class MemberShareInfo(
    var imageUrl: String? = null,
    var linkUrl: String? = null
)
