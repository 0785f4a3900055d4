package com.ixsazo.ggzj.contract.exhibition

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.exhibition.ExhibitionVrInfo
import com.ixsazo.ggzj.model.ExhibitionModel

interface GetVrListContract {
    interface View : BaseView {
        /**
         * 显示VR列表
         *
         * @param list [List]
         */
        fun showExhibitorVrList(list: List<ExhibitionVrInfo>?)
    }

    /**
     * getVrList takes no paging or keyword, unlike GetAllVRListContract. The view receives one
     * list, not a PageInfo.
     */
    abstract class Presenter(view:View, model: ExhibitionModel)
        :BasePresenter<View,ExhibitionModel>(view,model){
        /**
         * 获取VR列表
         */
        abstract fun getVrList()
    }
}
