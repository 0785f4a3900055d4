package com.ixsazo.ggzj.data.home

/**
 * 首页轮播图；type/refId 交给 JumpUtil.handleAdJump
 */
data class HomeBannerInfo(
    var id: String? = null,
    var imageUrl: String? = null,
    var type: String? = null,
    var refId: String? = null
)
