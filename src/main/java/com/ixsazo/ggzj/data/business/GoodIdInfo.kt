package com.ixsazo.ggzj.data.business

/**
 * 新建商品的id
 */
data class GoodIdInfo(
    var id: String? = null
)
