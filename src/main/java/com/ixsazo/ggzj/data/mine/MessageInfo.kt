package com.ixsazo.ggzj.data.mine

/**
 * 消息
 */
data class MessageInfo(
    var id: String? = null,
    var title: String? = null,
    var content: String? = null,
    var createTime: String? = null,
    var status: String? = null
)
