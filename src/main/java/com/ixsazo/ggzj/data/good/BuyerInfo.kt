package com.ixsazo.ggzj.data.good

//买家信息
data class BuyerInfo(
    var userName : String?,
    var nickname : String?,
    var avatar : String?,
    var phone : String?
)
