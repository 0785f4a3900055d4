package com.ixsazo.ggzj.data.common

/**
 * One cell of SelectImageAdapter: type 1 is a picked image (a local path or a server URL), type 2
 * the cell that adds more.
 */
data class SelectImageItem(var type: Int, var url: String)
