package com.ixsazo.ggzj.data.exhibition

/**
 * 展会浏览数据
 */
data class ExhibitionSeeDataInfo(
    var visitNum: String? = null,
    var shareNum: String? = null
)
