package com.ixsazo.ggzj.ui.home.view

import com.ixsazo.ggzj.data.message.GgzjMessageInfo

/**
 * 信息轮播的一页：两条信息
 */
data class HomeMessageWrapper(val list: MutableList<GgzjMessageInfo>)
