package com.ixsazo.ggzj.data.event

/**
 * 会员/合伙人支付成功
 */
class DistributionPaySuccessEvent
