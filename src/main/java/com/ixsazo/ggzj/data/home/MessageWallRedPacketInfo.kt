package com.ixsazo.ggzj.data.home

/**
 * 留言墙红包信息
 */
data class MessageWallRedPacketInfo(

    /**
     * 红包id
     */
    var id: String?,

    /**
     * 头像URL
     */
    var avatar: String?,

    /**
     * 金额(元)
     */
    var money: String?,

    /**
     * 总个数
     */
    var quantity: Int?,

    /**
     * 留言标题
     */
    var title: String?,

    /**
     * 红包类型(普通、拼手气)
     */
    var type: String?,

    /**
     * 获得状态.0-未领取,1-已领取,2-已领完
     */
    var receiveStatus: String?,

    /**
     * 用户昵称
     */
    var nickname: String?,

    /**
     * 用户id
     */
    var userId: String?,

    /**
     * 状态
     */
    var status: String?,




)
