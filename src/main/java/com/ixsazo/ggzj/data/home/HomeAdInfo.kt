/*
 * Holds one home advertisement; all four fields are nullable strings.
 */
package com.ixsazo.ggzj.data.home

data class HomeAdInfo(
    var id:String?,
    var imageUrl:String?,
    var type:String?,
    var refId:String?
)
