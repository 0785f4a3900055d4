package com.ixsazo.ggzj.data.event

/**
 * 直播加热支付成功
 */
class PayLiveHotSuccessEvent
