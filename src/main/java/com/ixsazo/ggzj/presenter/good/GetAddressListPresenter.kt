/*
 * Loads the address list and stores it in a companion field shared by all instances before showing
 * it. The store happens even when isAttach() is false.
 */
package com.ixsazo.ggzj.presenter.good

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.data.AddressInfo
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.good.GetAddressListContract
import com.ixsazo.ggzj.model.GoodModel

/**
 * Loads the user's addresses and keeps the last list loaded; logging out clears it.
 */
class GetAddressListPresenter(view: GetAddressListContract.View, model: GoodModel) : GetAddressListContract.Presenter(view, model) {
    override fun getAddressList() {
        GoodModel.getAddressList(object : JsonCallback<ResponseData<MutableList<AddressInfo>>>(object : TypeToken<ResponseData<MutableList<AddressInfo>>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) view?.showProgress("获取地址中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<MutableList<AddressInfo>>) {
                // On success, a null result is stored as a new empty list, so showAddressList
                // never gets null. On failure, the stored list is kept as it was.
                if (data.isSuccess) setAddressList(data.result ?: mutableListOf())
                if (isAttach()) {
                    // The view receives the same list object the companion holds, so changes made
                    // to it through the view also change the stored list.
                    if (data.isSuccess) view?.showAddressList(addressList)
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }

    companion object {
        private var addressList: MutableList<AddressInfo> = mutableListOf()

        fun setAddressList(list: MutableList<AddressInfo>) {
            addressList = list
        }
    }
}
