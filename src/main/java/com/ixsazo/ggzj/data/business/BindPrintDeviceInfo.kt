/*
 * Holds a device's sn, key and remark, all mutable and nullable.
 */
package com.ixsazo.ggzj.data.business

data class BindPrintDeviceInfo (
                        var sn: String?,
                        var key: String?,
                        var remark: String?
                        )
