package com.ixsazo.ggzj.data.home

/**
 * 附近商家详情
 */
data class NearbyBusinessDetail(
    var id: String? = null,
    var name: String? = null,
    var logoUrl: String? = null,
    var label: String? = null,
    var description: String? = null,
    var pics: String? = null,
    var address: String? = null,
    var location: String? = null,
    var videoUrl: String? = null,
    var phone: String? = null,
    var mallShopId: String? = null,
    var vrRoomId: String? = null,
    var vrRoomName: String? = null,
    var idFrontUrl: String? = null,
    var vrRoom: VRInfo? = null
)
