package com.ixsazo.ggzj.data.event

/**
 * 钱包支付结果
 */
class WalletPaySuccessEvent(val isPaySuccess: Boolean)
