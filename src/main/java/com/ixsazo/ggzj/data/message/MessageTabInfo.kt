/*
 * Plain holder for a message tab's id, name and todayNew text.
 */
package com.ixsazo.ggzj.data.message

data class MessageTabInfo(var id: String?, var name: String?, var todayNew: String?)
