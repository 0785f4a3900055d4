package com.ixsazo.ggzj.data.event

/**
 * 登录成功
 */
class LoginEvent
