/*
 * Nullable data holder for a banner's image, name, type and reference.
 */
package com.ixsazo.ggzj.data.home

data class VrBannerInfo(
    var id: String?,
    var name: String?,
    var imageUrl: String?,
    var refId: String?,
    var type: String?,
)
