package com.ixsazo.ggzj.data

/**
 * 银行卡/提现账户
 */
data class CardInfo(
    var id: String? = null,
    var account: String? = null,
    var realName: String? = null,
    var name: String? = null,
    var type: String? = null
)
