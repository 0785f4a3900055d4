package com.ixsazo.ggzj.data.business

/**
 * 价格计算规则
 */
data class GoodRuleInfo(
    var id: String? = null,
    var name: String? = null,
    // 非标定制的计算方式：1 按长度，2 按面积（长×宽）
    var flag: String? = null
)
