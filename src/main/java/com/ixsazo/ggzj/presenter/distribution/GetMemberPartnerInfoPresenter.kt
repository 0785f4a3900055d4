/*
 * Loads member partner information through DistributionModel.getMemberPartnerInfo and hands it to
 * the view. No progress is shown. The view receives a MemberPartnerInfo object on success or an
 * error message otherwise.
 */
package com.ixsazo.ggzj.presenter.distribution

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.distribution.GetMemberPartnerInfoContract
import com.ixsazo.ggzj.data.distribution.MemberPartnerInfo
import com.ixsazo.ggzj.model.DistributionModel

class GetMemberPartnerInfoPresenter(view: GetMemberPartnerInfoContract.View, model: DistributionModel) : GetMemberPartnerInfoContract.Presenter(view, model) {
    override fun getMemberPartnerInfo() {
        DistributionModel.getMemberPartnerInfo(object : JsonCallback<ResponseData<MemberPartnerInfo>>(object : TypeToken<ResponseData<MemberPartnerInfo>>() {}) {
            override fun onSuccess(data: ResponseData<MemberPartnerInfo>) {
                if (isAttach()) {
                    // A null result on success is replaced by a default MemberPartnerInfo(), so
                    // showMemberPartnerInfo never gets null.
                    if (data.isSuccess) view?.showMemberPartnerInfo(data.result ?: MemberPartnerInfo())
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
