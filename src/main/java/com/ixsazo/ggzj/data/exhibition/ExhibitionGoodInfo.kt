package com.ixsazo.ggzj.data.exhibition

import com.ixsazo.ggzj.data.common.Album
import com.ixsazo.ggzj.data.common.DetailImage

/**
 * 展会商品
 */
data class ExhibitionGoodInfo(
    var id: String? = null,
    var name: String? = null,
    var price: Double? = null,
    var imageUrl: String? = null,
    var videoUrl: String? = null,
    var logoUrl: String? = null,
    var factoryName: String? = null,
    var description: String? = null,
    var publishStatus: String? = null,
    var hallId: String? = null,
    var hallName: String? = null,
    var afterInfo: String? = null,
    var albumList: List<Album>? = null,
    var detailList: List<DetailImage>? = null
)
