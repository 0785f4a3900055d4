/*
 * Holds an id and name with a selection flag that defaults to false, so new instances start
 * unselected.
 */
package com.ixsazo.ggzj.data.home

data class NearbyBusinessTypeInfo(
    var id: String?,
    var name: String?,
    var isSelect: Boolean = false
)
