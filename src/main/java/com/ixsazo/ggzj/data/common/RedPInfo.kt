/*
 * Holds a money list, nickname and title, each nullable and mutable.
 */
package com.ixsazo.ggzj.data.common

data class RedPInfo(
    var moneyList: List<String>?,
    var nickname: String?,
    var title: String?
)
