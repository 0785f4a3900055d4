package com.ixsazo.ggzj.manager

import com.vivo.push.sdk.OpenClientPushMessageReceiver

/**
 * description：Vivo推送Receiver
 */
class VivoPushMessageReceiver : OpenClientPushMessageReceiver()
