/*
 * Carries the data for adding a nearby business as twelve non-null strings; latitude and longitude
 * are text too.
 */
package com.ixsazo.ggzj.data.home

data class AddNearbyBusinessInfo(
    var name:String,
    var label: String,
    var address: String,
    var latitude:String,
    var longitude:String,
    var phone:String,
    var logoUrl:String,
    var idFrontUrl:String,
    var description:String,
    var pics:String,
    var videoUrl:String,
    var vrRoomId:String
)
