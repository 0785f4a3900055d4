package com.ixsazo.ggzj.data.exhibition

/**
 * 展会报名费
 */
data class ExhibitionSignUpPriceInfo(
    var price: Double? = null
)
