/*
 * An event that carries one invite code string to whoever receives it.
 */
package com.ixsazo.ggzj.data.event

class InviteCodeEvent(val inviteCode: String)
