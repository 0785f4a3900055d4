package com.ixsazo.ggzj.data.home

/**
 * 人才
 */
data class FindPersonInfo(
    var id: String? = null,
    var name: String? = null,
    var sex: String? = null,
    var typeId: String? = null,
    var typeName: String? = null,
    var phone: String? = null,
    var workAge: String? = null,
    var brief: String? = null,
    var experience: String? = null,
    var address: String? = null,
    var avatar: String? = null,
    var idNumber: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var idFrontUrl: String? = null,
    var idBackUrl: String? = null,
    var idUserUrl: String? = null,
    // 作品图，逗号分隔
    var workPics: String? = null
)
