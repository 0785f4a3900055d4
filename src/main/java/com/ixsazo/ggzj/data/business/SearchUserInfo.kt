/*
 * Holds five nullable strings: username, nickname, phone, avatar and id.
 */
package com.ixsazo.ggzj.data.business

data class SearchUserInfo (
    var userName :String?,
    var nickname :String?,
    var phone :String?,
    var avatar :String?,
    var id :String?
)
