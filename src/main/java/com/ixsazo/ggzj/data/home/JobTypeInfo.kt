package com.ixsazo.ggzj.data.home

/**
 * 人才类型
 */
data class JobTypeInfo(
    var id: String? = null,
    var name: String? = null
)
