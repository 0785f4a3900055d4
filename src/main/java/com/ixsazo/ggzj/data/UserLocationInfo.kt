package com.ixsazo.ggzj.data

/**
 * 用户定位
 */
data class UserLocationInfo(
    var province: String?,
    var city: String?,
    var district: String?,
    var address: String?,
    var latitude: Double,
    var longitude: Double
)
