/*
 * Defines the contract for loading one PartnerMemberImageInfo. The presenter, built on a
 * DistributionModel, receives an Int type and passes a single result to showImageInfo.
 */
package com.ixsazo.ggzj.contract.distribution

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.distribution.PartnerMemberImageInfo
import com.ixsazo.ggzj.model.DistributionModel

interface GetPartnerMemberRightImageContract {
    /**
     * The parameter is non-null, so an implementation must hold a result before it calls this.
     */
    interface View : BaseView {
        /**
         * 显示页面信息
         *
         * @param info [PartnerMemberImageInfo]
         */
        fun showImageInfo(info: PartnerMemberImageInfo)
    }

    abstract class Presenter(view: View, model: DistributionModel) :
            BasePresenter<View, DistributionModel>(view, model) {
        /**
         * 获取页面信息
         */
        abstract fun getPartnerMemberRightImage(type: Int)
    }
}
