/*
 * Wraps a single nullable integer count of home messages.
 */
package com.ixsazo.ggzj.data.home

data class HomeMessageCountInfo(
    var count:Int?
)
