/*
 * Wraps a single nullable count, so absent data stays null rather than zero.
 */
package com.ixsazo.ggzj.data.home

data class MessageWallPersonCountInfo(
    var visitNum:Int?
)
