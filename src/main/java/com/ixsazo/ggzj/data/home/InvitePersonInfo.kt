/*
 * Holds invite-related fields in a mutable data class; every property is nullable, so callers must
 * handle any value being absent.
 */
package com.ixsazo.ggzj.data.home

data class InvitePersonInfo(
    var userId:String?,
    var userName:String?,
    var nickname:String?,
    var type:String?,
    var earn:Double?,
    var partnerNum:Int?,
    var memberNum:Int?,
    var userNum:Int?,
    var mode:String?,
    var inviteCode:String?,
    var inviteUrl:String?,
    var expiredTime:String?,
    var isRegister: Boolean?,
    var infoId:String?
)
