package com.ixsazo.ggzj.ui.mine.business.order

//厂商统计
class BusinessStatisticsActivity{
}
