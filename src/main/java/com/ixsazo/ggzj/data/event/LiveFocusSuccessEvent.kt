/*
 * An event that carries a single pushId string to its receivers.
 */
package com.ixsazo.ggzj.data.event

class LiveFocusSuccessEvent(val pushId: String)
