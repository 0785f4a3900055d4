/*
 * Six nullable string fields, all required at construction, and data-class equality compares every
 * one of them.
 */
package com.ixsazo.ggzj.data.exhibition

data class ExhibitionVrInfo(
    var id: String?,
    var logoUrl: String?,
    var name: String?,
    var companyId: String?,
    var description: String?,
    var factoryName: String?
)
