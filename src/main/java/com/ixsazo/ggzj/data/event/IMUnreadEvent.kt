package com.ixsazo.ggzj.data.event

/**
 * 即时通讯未读数变化
 */
data class IMUnreadEvent(var count: Int)
