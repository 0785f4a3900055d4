package com.ixsazo.ggzj.data.event

//消息墙评论
data class MessageWallCommentEvent(var id: String,var num : Int)
