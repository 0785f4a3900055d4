package com.ixsazo.ggzj.data.business

/**
 * Every field is a non-null String, latitude and longitude included, so each of the twenty values
 * must be supplied, and data-class equality compares all of them.
 */
data class OpenShopInfo(
    var id :String, //用户id
    var shopName :String, //店铺名
    var typeId :String,  //商家类型ID
    var headPhone :String,  //负责人电话
    var headIdCard :String,  //负责人身份证
    var address :String,  //选择区域地址
    var latitude :String,  //纬度
    var longitude :String,  //经度
    var recomName :String,  //推荐人姓名
    var recomPhone :String,  //推荐人电话
    var description :String, // 商铺简介
    var legalName :String,  //法人姓名
    var legalIdCard :String,  //法人身份证
    var legalPhone :String,  //法人电话
    var logoPath :String,  //店铺logo
    var shopAdPath :String,  //店铺广告图片
    var licensePath :String,  //营业执照图片
    var idCardFrontImagePath :String,  //身份证图片正面
    var idCardBackImage :String,  //身份证背面图片
    var idCardHandFrontImage :String  //手拿身份证图片
)
