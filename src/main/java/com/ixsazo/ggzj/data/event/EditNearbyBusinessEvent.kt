package com.ixsazo.ggzj.data.event

//附近商家编辑成功刷新
class EditNearbyBusinessEvent
