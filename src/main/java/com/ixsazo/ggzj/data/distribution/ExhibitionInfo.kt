package com.ixsazo.ggzj.data.distribution

/**
 * 展商信息
 */
data class ExhibitionInfo(
    var id: String? = null,
    var userId: String? = null,
    var hallId: String? = null,
    var name: String? = null,
    var logoUrl: String? = null,
    var imageUrl: String? = null,
    var address: String? = null,
    var afterPhone: String? = null,
    var description: String? = null,
    var linkUrl: String? = null,
    var phone: String? = null,
    var principal: String? = null,
    var pics: String? = null,
    var vrPath: String? = null,
    var status: String? = null,
    var imagePath: String? = null,
    var visitNum: String? = null,
    var index: Int? = null
)
