package com.ixsazo.ggzj.data

/**
 * 协议内容
 */
data class AgreementInfo(
    var title: String? = null,
    var content: String? = null
)
