package com.ixsazo.ggzj.data.distribution

/**
 * 展会添加/编辑商品提交的信息：the screen fills it by these names, the model sends it by the
 * names below them.
 */
data class ExhibitionAddGoodInfo(
    var name: String = "",
    var desc: String = "",
    var afterSaleDetail: String = "",
    var hallId: String = "",
    var exhibitor: String = "",
    var price: String = "",
    var imgUrl: String = "",
    var videoUrl: String = "",
    var imgList: List<String> = listOf(),
    var detailList: List<String> = listOf(),
    var id: String = ""
) {
    val goodName get() = name
    val goodDesc get() = desc
    val hallName get() = exhibitor
    val mainPath get() = imgUrl
    val goodVideoPath get() = videoUrl
    val bannerPaths get() = imgList
    val detailPaths get() = detailList
}
