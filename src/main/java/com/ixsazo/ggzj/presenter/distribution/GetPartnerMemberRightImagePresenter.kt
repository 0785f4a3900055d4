/*
 * Requests the image info for a partner member right by id through DistributionModel. It passes
 * either the parsed PartnerMemberImageInfo or an error message to the view. No progress is shown
 * for this request: onStart and onFinish only run the base callback.
 */
package com.ixsazo.ggzj.presenter.distribution

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.distribution.GetPartnerMemberRightImageContract
import com.ixsazo.ggzj.data.distribution.PartnerMemberImageInfo
import com.ixsazo.ggzj.model.DistributionModel

class GetPartnerMemberRightImagePresenter(view: GetPartnerMemberRightImageContract.View, model: DistributionModel) : GetPartnerMemberRightImageContract.Presenter(view, model){
    override fun getPartnerMemberRightImage(id: Int) {
        // The TypeToken subclass preserves ResponseData<PartnerMemberImageInfo> so Gson builds the
        // result as that type.
        DistributionModel.getPartnerMemberRightImage(id, object : JsonCallback<ResponseData<PartnerMemberImageInfo>>(object :
            TypeToken<ResponseData<PartnerMemberImageInfo>>() {}){
            override fun onStart() {
                super.onStart()
            }

            override fun onFinish() {
                super.onFinish()
            }

            override fun onSuccess(data: ResponseData<PartnerMemberImageInfo>) {
                if (isAttach()){
                    if (data.isSuccess){
                        // The cast assumes result is non-null whenever isSuccess is true. A null
                        // result here would throw instead of reaching the view.
                        view?.showImageInfo(data.result as PartnerMemberImageInfo)
                    }else{
                        view?.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()){
                    view?.showError(errmsg)
                }
            }

        })
    }

}
