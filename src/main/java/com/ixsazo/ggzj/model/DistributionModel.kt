package com.ixsazo.ggzj.model

import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.distribution.PartnerMemberImageInfo
import com.ixsazo.ggzj.utils.OkGoHelper
import java.util.HashMap

/**
 * Distribution (member and partner) calls, in HomeModel's style: a path constant per call, a
 * parameter map, the constant as tag.
 */
object DistributionModel : BaseModel() {
    /** The id is appended to form the full path. */
    private const val PARTNER_MEMBER_RIGHT_IMAGE = "drp/rightImage/"

    //获取会员/合伙人权益图
    fun getPartnerMemberRightImage(id: Int, jsonCallback: JsonCallback<ResponseData<PartnerMemberImageInfo>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + PARTNER_MEMBER_RIGHT_IMAGE + id, map,
            PARTNER_MEMBER_RIGHT_IMAGE, jsonCallback
        )
    }
}
