/*
 * Holds one home notice; all four fields are nullable strings.
 */
package com.ixsazo.ggzj.data.home

data class HomeNoticeInfo(
    var id:String?,
    var noticeTitle:String?,
    var noticeContent:String?,
    var noticeType:String?
)
