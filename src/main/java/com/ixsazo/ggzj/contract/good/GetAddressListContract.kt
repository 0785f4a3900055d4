/*
 * Loads shipping addresses with no arguments through GoodModel. The view receives a non-null List
 * of AddressInfo, a type from commonlib, so an empty list stands for no addresses.
 */
package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.data.AddressInfo
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.GoodModel

/**
 * 获取收货地址列表Contract
 */
interface GetAddressListContract {
    interface View : BaseView {
        fun showAddressList(list: List<AddressInfo>)
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model) {
        abstract fun getAddressList()
    }
}
