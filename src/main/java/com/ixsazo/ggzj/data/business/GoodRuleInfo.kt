package com.ixsazo.ggzj.data.business

/**
 * 价格计算规则
 */
data class GoodRuleInfo(
    var id: String? = null,
    var name: String? = null
)
