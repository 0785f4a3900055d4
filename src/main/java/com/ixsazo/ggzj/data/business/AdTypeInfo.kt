package com.ixsazo.ggzj.data.business

/**
 * 广告类型
 */
data class AdTypeInfo(
    var id: String? = null,
    var name: String? = null
)
