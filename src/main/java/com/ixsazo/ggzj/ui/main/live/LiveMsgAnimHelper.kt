package com.ixsazo.ggzj.ui.main.live

/**
 * 直播间消息动画（观众端只声明了字段，尚未使用）
 */
class LiveMsgAnimHelper
