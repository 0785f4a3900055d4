package com.ixsazo.ggzj.data.live

/**
 * 直播间统计：点赞数、观看数、观众头像
 */
data class LiveGroupInfo(
    var groupId: String? = null,
    var likeCount: Long = 0,
    var viewCount: Long = 0,
    var userList: List<LiveAudienceInfo> = emptyList()
)
