package com.ixsazo.ggzj.data.business

/**
 * 物流公司
 */
data class LogisticsCompanyInfo(
    var id: String? = null,
    var name: String? = null
)
