package com.ixsazo.ggzj.data.business

/**
 * 开店申请详情
 */
data class OpenShopDetail(
    var id: String? = null,
    var logoUrl: String? = null,
    var name: String? = null,
    var description: String? = null,
    var auditStatus: String? = null,
    var auditRemark: String? = null,
    var typeId: String? = null,
    var typeName: String? = null,
    var address: String? = null,
    var advertUrl: String? = null,
    var licenseUrl: String? = null,
    var legalName: String? = null,
    var legalIdCard: String? = null,
    var legalPhone: String? = null,
    var idFrontUrl: String? = null,
    var idBackUrl: String? = null,
    var latitude: String? = null,
    var longitude: String? = null
)
