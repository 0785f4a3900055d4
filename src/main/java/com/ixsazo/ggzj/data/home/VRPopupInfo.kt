/*
 * Nullable data holder pairing a popup's url with its text content.
 */
package com.ixsazo.ggzj.data.home

data class VRPopupInfo(
    var url: String?,
    var content: String?,
)
