package com.ixsazo.ggzj.data.event

/**
 * 添加或编辑商品成功
 */
class AddGoodSuccessEvent
