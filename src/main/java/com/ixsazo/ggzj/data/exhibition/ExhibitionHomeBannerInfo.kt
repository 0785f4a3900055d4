package com.ixsazo.ggzj.data.exhibition

/**
 * 展会首页轮播
 */
data class ExhibitionHomeBannerInfo(
    var id: String? = null,
    var imageUrl: String? = null,
    var linkUrl: String? = null
)
