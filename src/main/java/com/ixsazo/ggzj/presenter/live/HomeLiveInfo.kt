package com.ixsazo.ggzj.presenter.live

/**
 * 首页直播间：pushId 主播，playUrl 预览地址，count 观看人数，focus "1" 已关注
 */
data class HomeLiveInfo(
    var id: String? = null,
    var pushId: String? = null,
    var title: String? = null,
    var imageUrl: String? = null,
    var playUrl: String? = null,
    var count: Int? = null,
    var focus: String? = null
)
