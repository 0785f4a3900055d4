/*
 * Pairs a nullable id with a nullable url, and both must be passed at construction.
 */
package com.ixsazo.ggzj.data.distribution

data class PartnerMemberImageInfo(
    var id : String?,
    var url : String?
)
