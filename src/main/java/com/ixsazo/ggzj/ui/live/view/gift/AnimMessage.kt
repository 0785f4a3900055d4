package com.ixsazo.ggzj.ui.live.view.gift

/**
 * 礼物横幅的一条：谁送了几个什么礼物
 */
class AnimMessage(
    val userName: String?,
    val headUrl: String?,
    val giftNum: Int,
    val giftName: String?,
    val giftImgUrl: String?
)
