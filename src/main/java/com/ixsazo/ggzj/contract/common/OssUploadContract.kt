/*
 * Defines the contract for uploading files. A screen passes local file paths to the presenter, and
 * the presenter reports the finished file addresses back through the view.
 */
package com.ixsazo.ggzj.contract.common

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.CommonModel
import java.util.HashMap

/**
 * 文件上传Contract
 */
interface OssUploadContract {
    interface View : BaseView {
        /**
         * 上传成功
         *
         * @param list [List] 上传完成的文件地址
         */
        fun showUploadSuccess(list: List<String>)

        /**
         * 上传成功
         *
         * @param resultMap [HashMap] 上传完成的文件地址
         */
        fun showMultiTypeUploadSuccess(resultMap: HashMap<String, List<String>>)
    }

    abstract class Presenter(view: View, model: CommonModel) : BasePresenter<View, CommonModel>(view, model) {
        abstract fun uploadFiles(filePaths: List<String>)
        /**
         * This is the grouped variant. Each String key maps to a list of paths, and the result
         * also comes back as a String-keyed map of lists.
         */
        abstract fun uploadMultiTypeFiles(fileHashMap: HashMap<String, List<String>>)
    }
}
