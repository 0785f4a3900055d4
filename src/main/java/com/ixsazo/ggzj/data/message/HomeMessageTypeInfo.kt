package com.ixsazo.ggzj.data.message

/**
 * 发布消息类型
 */
data class HomeMessageTypeInfo(
    var imageUrl: String? = null,
    var type: String? = null,
    var refId: String? = null
)
