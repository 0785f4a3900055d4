package com.ixsazo.ggzj.data.home

/**
 * 附近商家评论信息
 */
data class NearbyBusinessCommentInfo(

    /**
     * 评论id
     */
    var id: String?,

    /**
     * 用户头像
     */
    var avatar: String?,

    /**
     * 评论内容
     */
    var content: String?,

    /**
     * 评论时间
     */
    var createTime: String?,

    /**
     * 评论等级
     */
    var grade: String?,

    /**
     * 用户昵称
     */
    var nickname: String?,

    /**
     * 父评论id
     */
    var parentId: String?,

    /**
     * 回复数量
     */
    var replyNum: String?,

    /**
     * 门店id
     */
    var shopId: String?,

    /**
     * 用户id
     */
    var userId: String?,


    )
