package com.ixsazo.ggzj.presenter.live

/**
 * 首页直播间：id 直播间（群组）号，pushId 主播，nickname/avatar 主播昵称头像，playUrl 预览地址，
 * count 观看人数，focus "1" 已关注
 */
data class HomeLiveInfo(
    var id: String? = null,
    var pushId: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var title: String? = null,
    var imageUrl: String? = null,
    var playUrl: String? = null,
    var count: Int? = null,
    var focus: String? = null
)
