package com.ixsazo.ggzj.data.distribution

/**
 * 展会添加/编辑商品提交的信息
 */
data class ExhibitionAddGoodInfo(
    var id: String = "",
    var goodName: String = "",
    var goodDesc: String = "",
    var afterSaleDetail: String = "",
    var hallId: String = "",
    var hallName: String = "",
    var price: String = "",
    var mainPath: String = "",
    var goodVideoPath: String = "",
    var bannerPaths: List<String> = listOf(),
    var detailPaths: List<String> = listOf()
)
