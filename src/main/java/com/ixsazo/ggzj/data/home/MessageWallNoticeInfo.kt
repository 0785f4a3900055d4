/*
 * Groups notice fields in a data class whose properties may all be null.
 */
package com.ixsazo.ggzj.data.home

data class MessageWallNoticeInfo(
    var id:String?,
    var mesId:String?,
    var content:String?,
    var commentId:String?,
    var createTime:String?,
    var userId:String?,
    var type:String?
)
