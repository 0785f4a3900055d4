package com.ixsazo.ggzj.data.business

import com.ixsazo.ggzj.ui.mine.business.view.AddGoodSpecView

/**
 * 发布/编辑商品时提交的信息
 */
data class AddGoodInfo(
    var goodName: String = "",
    var goodDesc: String = "",
    var goodCategoryName: String = "",
    var goodCategoryId: String = "",
    var goodType: String = "",
    var isSupportDeposit: Boolean = false,
    var sellType: String = "",
    var customType: String = "",
    var publishStatus: String = "",
    var hasExtraService: Boolean = false,
    var extraServiceName: String = "",
    var extraServicePrice: String = "",
    var extraServiceUnit: String = "",
    var extraServiceRuleId: String = "",
    var serviceDesc: String = "",
    var freightPrice: String = "",
    var latitude: String = "",
    var longitude: String = "",
    var shipAddr: String = "",
    var mainPaths: List<String> = listOf(),
    var videoPath: String = "",
    var bannerPaths: List<String> = listOf(),
    var detailPaths: List<String> = listOf(),
    var specList: List<AddGoodSpecView.FirstSpecInfo> = listOf(),
    var editSpecList: List<EditSpecInfo>? = null
)
