package com.ixsazo.ggzj.data.message

/**
 * 信息频道：全部信息类型
 */
data class MessageChannelWrapper(var infoTypes: List<MessageTypeInfo>?)
