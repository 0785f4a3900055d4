/*
 * Carries the fields of one message-wall entry; every property is nullable and can be changed
 * after construction.
 */
package com.ixsazo.ggzj.data.home

data class MessageWallInfo(
    var id:String?,
    var userId:String?,
    var avatar:String?,
    var nickname:String?,
    var createTime:String?,
    var content:String?,
    var commentNum:Int?,
    var praiseNum:Int?,
    var refId:String?,
    var toType:String?
)
