package com.ixsazo.ggzj.data.event

/**
 * 需要重新获取计算公式列表
 */
class NoRuleEvent
