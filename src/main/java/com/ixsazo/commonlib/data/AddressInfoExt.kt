package com.ixsazo.commonlib.data

/** Province, city, district and street address joined, missing parts left out. */
val AddressInfo.fullAddress: String
    get() = listOf(province, city, district, address).joinToString("") { it ?: "" }
