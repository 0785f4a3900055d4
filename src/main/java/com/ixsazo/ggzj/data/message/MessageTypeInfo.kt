package com.ixsazo.ggzj.data.message

/**
 * 信息类型（频道）
 */
data class MessageTypeInfo(var id: String?, var name: String?)
