package com.ixsazo.ggzj.data.home

/**
 * 首页直达入口：节日横幅左侧、右上、右下三组
 */
data class HomeDirectInfo(
    var leftList: List<HomeBannerInfo>? = null,
    var rightTopList: List<HomeBannerInfo>? = null,
    var rightBotList: List<HomeBannerInfo>? = null
)
