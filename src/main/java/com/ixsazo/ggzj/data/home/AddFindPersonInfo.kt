package com.ixsazo.ggzj.data.home

/**
 * 发布/编辑人才信息
 */
data class AddFindPersonInfo(
    var id: String = "",
    var name: String = "",
    var sex: String = "",
    var typeId: String = "",
    var typeName: String = "",
    var phone: String = "",
    var idNumber: String = "",
    var workAge: String = "",
    var brief: String = "",
    var experience: String = "",
    var address: String = "",
    var latitude: String = "",
    var longitude: String = "",
    var idFrontPath: String = "",
    var idBackPath: String = "",
    var idHandPath: String = "",
    var idFrontUrl: String = "",
    var idBackUrl: String = "",
    var idUserUrl: String = "",
    var workImageList: List<String> = listOf()
)
