package com.ixsazo.ggzj.data.event

import com.ixsazo.ggzj.data.business.EditSpecInfo

/**
 * 限时购规格的促销价与数量已修改
 */
class EditSpecEvent(val info: EditSpecInfo)
