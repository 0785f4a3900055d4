package com.ixsazo.ggzj.data.message

/**
 * 一条信息（供需帖子）；imageUrls 以逗号分隔，mediaType "1" 图片 "2" 视频
 */
data class GgzjMessageInfo(
    var id: String? = null,
    var title: String? = null,
    var content: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var createTime: String? = null,
    var imageUrls: String? = null,
    var mediaType: String? = null
)
