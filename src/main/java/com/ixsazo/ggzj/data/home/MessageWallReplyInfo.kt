package com.ixsazo.ggzj.data.home

/**
 * 留言回复信息
 */
data class MessageWallReplyInfo(

    /**
     * id
     */
    var id: String?,

    /**
     * 头像
     */
    var avatar: String?,

    /**
     * 回复内容
     */
    var content: String?,

    /**
     * 评论等级
     */
    var grade: String?,

    /**
     * 留言墙id
     */
    var mesId: String?,

    /**
     * 昵称
     */
    var nickname: String?,

    /**
     * 父评论id
     */
    var parentId: String?,

    /**
     * 回复数量
     */
    var replyNum: Int?,

    /**
     * 回复人id
     */
    var userId: String?,

    /**
     * 回复时间
     */
    var createTime: String?,

    var replyList: List<MessageWallReplyInfo>?,//二级回复

)
