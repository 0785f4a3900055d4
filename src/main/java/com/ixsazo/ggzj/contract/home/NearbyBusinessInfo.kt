/*
 * Holds one nearby-business entry as it appears in list pages. Every field is mutable, and all are
 * nullable except location, which must be non-null at construction.
 */
package com.ixsazo.ggzj.contract.home

data class NearbyBusinessInfo(
    var id: String?,
    var address: String?,
    var auditStatus: String?,
    var city: String?,
    var createTime: String?,
    var description: String?,
    var distance: String?,
    var label: String?,
    var location: String,
    var logoUrl: String?,
    var name: String?,
    var phone: String?,
    var pics: String?,
    var status: String?,
    var videoUrl: String?
)
