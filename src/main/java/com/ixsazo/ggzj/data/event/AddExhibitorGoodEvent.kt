package com.ixsazo.ggzj.data.event

import com.ixsazo.ggzj.data.exhibition.ExhibitionGoodInfo

/**
 * 展品添加或编辑成功
 */
data class AddExhibitorGoodEvent(var goodInfo: ExhibitionGoodInfo?)
