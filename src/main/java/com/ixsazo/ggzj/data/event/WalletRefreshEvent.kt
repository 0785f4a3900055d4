package com.ixsazo.ggzj.data.event

/**
 * 钱包余额变化，刷新钱包
 */
class WalletRefreshEvent
