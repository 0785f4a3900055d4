package com.ixsazo.ggzj.data.exhibition

/**
 * 展会访客
 */
data class ExhibitionVisitUserInfo(
    var id: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var createTime: String? = null
)
