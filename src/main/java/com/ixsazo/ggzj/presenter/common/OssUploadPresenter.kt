/*
 * Uploads files through OssManager and forwards its start, finish, result and error callbacks to
 * the view. uploadFiles takes a flat list of paths and receives a list of URLs.
 * uploadMultiTypeFiles takes paths grouped under string keys and passes the result map it receives
 * to the view unchanged. Both follow the same pattern: progress is shown on start and hidden on
 * finish. Every view call is skipped unless isAttach() is true and view is non-null.
 */
package com.ixsazo.ggzj.presenter.common

import com.ixsazo.ggzj.contract.common.OssUploadContract
import com.ixsazo.ggzj.manager.OssManager
import com.ixsazo.ggzj.model.CommonModel

import java.util.HashMap

class OssUploadPresenter(view: OssUploadContract.View, model: CommonModel) : OssUploadContract.Presenter(view, model){
    override fun uploadFiles(filePaths: List<String>) {
        OssManager.uploadFiles(filePaths, object : OssManager.OssResultCallback{
            override fun onStart() {
                if (isAttach()){
                    view?.showProgress("上传文件中，请耐心等待上传成功...")
                }
            }

            override fun onFinish() {
                if (isAttach()){
                    view?.hideProgress()
                }
            }

            override fun onSuccess(urlList: List<String>) {
                if (isAttach()){
                    view?.showUploadSuccess(urlList)
                }
            }

            override fun onError(msg: String) {
                if (isAttach()){
                    view?.showError(msg)
                }
            }

        })
    }

    override fun uploadMultiTypeFiles(fileHashMap: HashMap<String, List<String>>) {
        // The call uses the same name, OssManager.uploadFiles, but the HashMap argument and
        // OssResultCallback2 select the grouped overload. That overload reports a map instead of a
        // list.
        OssManager.uploadFiles(fileHashMap, object : OssManager.OssResultCallback2{
            override fun onStart() {
                if (isAttach()){
                    view?.showProgress("上传文件中，请耐心等待上传成功...")
                }
            }

            override fun onFinish() {
                if (isAttach()){
                    view?.hideProgress()
                }
            }

            override fun onSuccess(resultMap: HashMap<String, List<String>>) {
                if (isAttach()){
                    view?.showMultiTypeUploadSuccess(resultMap)
                }
            }

            override fun onError(msg: String) {
                if (isAttach()){
                    view?.showError(msg)
                }
            }

        })
    }

}
