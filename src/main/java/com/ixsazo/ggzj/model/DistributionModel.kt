/*
 * Sends the member and partner requests for rights images, growth info, prices and the order that
 * opens a membership. The three reads are GETs with an empty map; only distributionPay carries
 * parameters, and it sends them as a JSON body. No state is kept between calls, and replies go
 * only to the caller's JsonCallback.
 */
package com.ixsazo.ggzj.model

import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.distribution.DistributionPriceInfo
import com.ixsazo.ggzj.data.distribution.MemberPartnerInfo
import com.ixsazo.ggzj.data.distribution.PartnerMemberImageInfo
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.utils.OkGoHelper
import java.util.HashMap

/**
 * Distribution (member and partner) calls, in HomeModel's style: a path constant per call, a
 * parameter map, the constant as tag.
 */
object DistributionModel : BaseModel() {
    /** The id is appended to form the full path. */
    private const val PARTNER_MEMBER_RIGHT_IMAGE = "drp/rightImage/"
    private const val MEMBER_PARTNER_INFO = "drp/memberPartnerInfo"
    private const val PRICE_INFO = "drp/price"
    private const val DISTRIBUTION_PAY = "drp/pay"

    //获取会员/合伙人权益图
    fun getPartnerMemberRightImage(id: Int, jsonCallback: JsonCallback<ResponseData<PartnerMemberImageInfo>>) {
        val map = HashMap<String, Any>()
        // The id is part of the path but not of the tag, so requests for id 3 and id 5 share the
        // tag "drp/rightImage/".
        OkGoHelper.getInstance().get(
            HostConfig.getHost() + PARTNER_MEMBER_RIGHT_IMAGE + id, map,
            PARTNER_MEMBER_RIGHT_IMAGE, jsonCallback
        )
    }

    //获取会员/合伙人信息（成长积分）
    fun getMemberPartnerInfo(jsonCallback: JsonCallback<ResponseData<MemberPartnerInfo>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.getHost() + MEMBER_PARTNER_INFO, map, MEMBER_PARTNER_INFO, jsonCallback)
    }

    //获取会员价格
    fun getPriceInfo(jsonCallback: JsonCallback<ResponseData<DistributionPriceInfo>>) {
        val map = HashMap<String, Any>()
        OkGoHelper.getInstance().get(HostConfig.getHost() + PRICE_INFO, map, PRICE_INFO, jsonCallback)
    }

    //开通会员/合伙人下单，type "1" 为会员；返回支付信息
    fun distributionPay(inviteCode: String, type: String, payType: String, jsonCallback: JsonCallback<ResponseData<PayInfo>>) {
        val map = HashMap<String, Any>()
        map["inviteCode"] = inviteCode
        map["type"] = type
        map["payType"] = payType
        // Unlike the reads, the three strings go as a JSON body; an empty inviteCode is still
        // sent, as an empty string.
        OkGoHelper.getInstance().postJson(HostConfig.getHost() + DISTRIBUTION_PAY, map, DISTRIBUTION_PAY, jsonCallback)
    }
}
