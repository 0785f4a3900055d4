package com.ixsazo.ggzj.data.mine

/**
 * Every field is nullable, so readers must handle null; mutating one changes equals and hashCode,
 * breaking lookups in hashed collections.
 */
data class MineInfo(
    var avatar: String?,
    var userName: String?,
    var nickname: String?,
    var phone: String?,
    var collectCount:Int?, //商品收藏数量
    var focusShopCount:Int?, //店铺关注数量
    var historyCount:Int?, //浏览历史数量
    var waitPayCount:Int?, //待付款
    var waitOutCount:Int?, //待发货
    var waitReceiveCount:Int?, //待收货
    var waitCommentCount:Int?, //待评价
    var balance:Double?, //余额
    var live:Double?, //活力币
    var redPacket:Double?, //红包
    var coins:Int?, //积分
    var platformAccount:String?,
    var auditStatus:String?, //审核状态
    var auditRemark:String?, //审核状态驳回原因
    var memberType:String?,
    var shopType:String?,
    var isAdmin:String?,
)
