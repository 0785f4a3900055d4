package com.ixsazo.ggzj.data.exhibition

/**
 * 展馆
 */
data class ExhibitHallInfo(
    var id: String? = null,
    var name: String? = null
)
