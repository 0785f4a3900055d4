package com.ixsazo.ggzj.ui.mine.message

import com.ixsazo.ggzj.ui.home.MessageCenterActivity

/**
 * 消息: the user's one message list (CommonModel's message/list), which MessageCenterActivity
 * shows; HomeMenuView's coupon entry reaches it under this name.
 */
typealias MessageActivity = MessageCenterActivity
