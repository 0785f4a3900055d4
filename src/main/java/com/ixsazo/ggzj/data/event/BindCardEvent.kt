package com.ixsazo.ggzj.data.event

/**
 * 绑定提现账号成功
 */
class BindCardEvent
