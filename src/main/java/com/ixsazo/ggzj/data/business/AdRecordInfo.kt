package com.ixsazo.ggzj.data.business

/**
 * 广告投放记录
 */
data class AdRecordInfo(
    var id: String? = null,
    var name: String? = null
)
