package com.ixsazo.ggzj.data.message

/**
 * 首页信息轮播
 */
data class HomeMessageTypeInfo(
    var infoList: List<GgzjMessageInfo>? = null
)
