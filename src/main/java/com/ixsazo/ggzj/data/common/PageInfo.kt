package com.ixsazo.ggzj.data.common

/**
 * 分页结果：总条数与本页数据
 */
data class PageInfo<T>(
    var total: Int = 0,
    var list: MutableList<T> = mutableListOf()
)
