/*
 * Launches shares of either a web page or a bitmap through PopupHelper's share popup, which offers
 * two choices: SHARE_MEDIA.WEIXIN and SHARE_MEDIA.WEIXIN_CIRCLE. Each choice builds a ShareAction
 * for that platform with a listener that calls the caller's startShare when sharing starts and
 * ignores result, error and cancel. showShareEditPopup is a separate path: it shows ShareEditPopup
 * through XPopup and forwards the entered title and content to the caller.
 */
package com.ixsazo.ggzj.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.lxj.xpopup.XPopup
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.ggzj.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ShareHelper {

    companion object {

        /**
         * 分享对话框，网页
         */
        fun showShareDialog(activity: Activity,
                            shareUrl: String,
                            shareTitle: String,
                            desc: String,
                            thumbUrl: String = "",
                            startShare: () -> Unit = {}
        ) {

            // The first action shares the web page to WEIXIN chat and the second to WEIXIN_CIRCLE;
            // startShare is passed to both shares.
            PopupHelper.showSharePopup(
                    activity,
                    { shareWeiXin(activity, thumbUrl, shareUrl, shareTitle, desc, SHARE_MEDIA.WEIXIN, startShare) },
                    { shareWeiXin(activity, thumbUrl, shareUrl, shareTitle, desc, SHARE_MEDIA.WEIXIN_CIRCLE, startShare) }
            )

        }

        /**
         * 分享图片
         */
        fun shareImage(activity: Activity,
                       bitmap: Bitmap,
                       desc: String,
                       startShare: () -> Unit = {}
        ) {

            // Uses the same two-choice mapping as the web share. The first choice targets WEIXIN
            // and the second targets WEIXIN_CIRCLE, both with the same bitmap and description.
            PopupHelper.showSharePopup(
                    activity,
                    { doShareImage(activity, bitmap, desc, SHARE_MEDIA.WEIXIN, startShare) },
                    { doShareImage(activity, bitmap, desc, SHARE_MEDIA.WEIXIN_CIRCLE, startShare) }
            )

        }

        /**
         * 执行 分享图片， 看个人需要添加参数
         */
        fun doShareImage(activity: Activity,
                         imageUrl: Bitmap,
                         desc: String,
                         platform: SHARE_MEDIA = SHARE_MEDIA.WEIXIN,
                         startShare: () -> Unit = {}
        ) {

            // Wraps the bitmap in a UMImage so it can be attached as media.
            val image = UMImage(activity, imageUrl)

            // The description goes out as text alongside the image, not as a caption set on the
            // image.
            ShareAction(activity)
                    .setPlatform(platform)
                    .withText(desc)
                    .withMedia(image)
                    .setCallback(object : UMShareListener {
                        // This is the only hook that reaches the caller. startShare fires at the
                        // start of sharing, not on success, so it runs even if the share is later
                        // cancelled or fails.
                        override fun onStart(platform: SHARE_MEDIA?) {
                            startShare()
                        }

                        override fun onResult(platform: SHARE_MEDIA?) {
                        }

                        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                        }

                        override fun onCancel(platform: SHARE_MEDIA?) {
                        }
                    })
                    .share()

        }

        /**
         * 执行 分享网页， 看个人需要添加参数
         */
        private fun shareWeiXin(activity: Activity,
                                thumbUrl: String = "",
                                shareUrl: String,
                                shareTitle: String,
                                desc: String,
                                platform: SHARE_MEDIA = SHARE_MEDIA.WEIXIN,
                                startShare: () -> Unit = {}
        ) {

            // An empty thumbUrl, which is also the default, falls back to the bundled ic_logo
            // resource. Any other value is handed to UMImage as a URL string.
            var image = if (thumbUrl.isEmpty()) {
                UMImage(activity, R.mipmap.ic_logo)
            } else {
                UMImage(activity, thumbUrl)
            }

            // Title, thumbnail and description are set on the UMWeb object before withMedia
            // attaches it to the action.
            val web = UMWeb(shareUrl)
            web.title = shareTitle

            web.setThumb(image)
            web.description = desc

            Log.e("lxx", "分享的shareUrl = $shareUrl")

            // Unlike doShareImage, no withText is set, so the web object's own title and
            // description carry the text.
            ShareAction(activity)
                    .setPlatform(platform)
                    .withMedia(web)
                    .setCallback(object : UMShareListener {
                        override fun onStart(platform: SHARE_MEDIA?) {
                            startShare()
                        }

                        override fun onResult(platform: SHARE_MEDIA?) {
                        }

                        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                        }

                        override fun onCancel(platform: SHARE_MEDIA?) {
                        }
                    })
                    .share()

        }

        /**
         * 显示 分享编辑窗
         */
        fun showShareEditPopup(context: Context, block: (String, String) -> Unit) {

            // Each call builds a new popup, so no state carries over between calls.
            val popup = ShareEditPopup(context)
            // Wraps the caller's block. It is called only after ShareEditPopup has checked that
            // both fields are non-empty.
            popup.resultBlock = { title, content ->
                block.invoke(title, content)
            }

            // asCustom shows the prepared popup instance, so the resultBlock assigned above is the
            // one that runs on confirm.
            XPopup.Builder(context)
                    .asCustom(popup)
                    .show()

        }

    }

}
