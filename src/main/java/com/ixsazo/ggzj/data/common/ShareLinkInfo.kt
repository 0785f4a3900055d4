package com.ixsazo.ggzj.data.common

/**
 * 分享链接
 */
data class ShareLinkInfo(
    var linkUrl: String? = null,
    var liveShareLink: String? = null
)
