package com.ixsazo.ggzj.data.good

//更新购物车请求参数
data class CartEditSpecInfo(
    var diyParam : String,
    var diyResult : String,
    var extraParam : String,
    var extraQuantity : String,
    var extraResult : String,
    var productId : String,
    var quantity : String,
    var specId : String,
    var id : String
)
