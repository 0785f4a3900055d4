package com.ixsazo.ggzj.data.home

/**
 * 开屏广告信息
 */
data class OpenAdInfo (

    //主键
    var id: String?,

    //广告图片
    var imageUrl: String?,

    //跳转类型
    var type: String?,

    // 跳转ID
    var refId: String?,

)
