package com.ixsazo.ggzj.data.event

//跳转到首页消息
class JumpHomeMessageEvent
