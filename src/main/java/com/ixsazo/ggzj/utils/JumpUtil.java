/*
 * Static helpers that open screens from a Context: the system location settings, a WeChat mini
 * program, and whatever screen an ad points to. handleAdJump picks the target from a string type
 * code and passes the jump data on as an id or URL. For VR it parses the data as JSON into a
 * VRInfo and builds a WebView intent with share extras. Nothing is stored between calls.
 */
package com.ixsazo.ggzj.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.ixsazo.commonlib.utils.GsonUtil;
import com.ixsazo.ggzj.data.HostConfig;
import com.ixsazo.ggzj.data.home.VRInfo;
import com.ixsazo.ggzj.ui.common.GoodsDetailActivity;
import com.ixsazo.ggzj.ui.common.WebViewActivity;
import com.ixsazo.ggzj.ui.home.exhibition.ExhibitionDetailActivity;
import com.ixsazo.ggzj.ui.home.find.PersonDetailActivity;
import com.ixsazo.ggzj.ui.mine.message.MessageDetailActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class JumpUtil {

    /**
     * Starts the settings screen with the caller's context as given; no intent flags are added.
     */
    public static void toGpsSetting(Context context) {
        Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(gpsIntent);
    }

    /**
     * Only codes "1" to "6" with non-empty data do anything; any other code or empty data is
     * ignored. Because each test calls equals on the literal, a null jumpType fails every test
     * without throwing.
     */
    public static void handleAdJump(Context context, String jumpType, String jumpData) {
        if ("2".equals(jumpType) && !TextUtils.isEmpty(jumpData)) {
            //新闻文章
            MessageDetailActivity.Companion.startActivity(context, jumpData);
        } else if ("1".equals(jumpType) && !TextUtils.isEmpty(jumpData)) {
            //商品
            GoodsDetailActivity.Companion.startActivity(context, jumpData, false);
        } else if ("3".equals(jumpType) && !TextUtils.isEmpty(jumpData)) {
            //webview
            WebViewActivity.startActivity(context, "", jumpData, false);
        } else if ("4".equals(jumpType) && !TextUtils.isEmpty(jumpData)) {
            //藏家
            PersonDetailActivity.Companion.startActivity(context, jumpData);
        } else if ("5".equals(jumpType) && !TextUtils.isEmpty(jumpData)) {
            //vr展示
            if (!jumpData.contains("{")) {
                return;
            }
            VRInfo info = GsonUtil.fromJson(jumpData, VRInfo.class);
            // Both the page URL and the share URL are built from the id, so nothing opens without
            // a parsed object that has a non-empty id.
            if (info != null && !TextUtils.isEmpty(info.getId())) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("extra_key_title", "VR展示");
                intent.putExtra("extra_key_url", HostConfig.INSTANCE.getVrShowUrl("", info.getId()));
                intent.putExtra("title_bar", true);
                intent.putExtra("extra_key_vr_share", true);
                intent.putExtra("thumbUrl", info.getImageUrl());
                intent.putExtra("vr_share_title", info.getName());
                intent.putExtra("desc", info.getDescription());
                // Unlike the page URL, the share URL is built from the owner's user id as well as
                // the VR id.
                intent.putExtra("vr_share_url", HostConfig.INSTANCE.getVrShareUrl(info.getUserId(), info.getId()));
                context.startActivity(intent);
            }
        } else if ("6".equals(jumpType) && !TextUtils.isEmpty(jumpData)) {
            //展览展示
            ExhibitionDetailActivity.Companion.startActivity(context, jumpData);
        }
    }

    public static void toMiniProgram(Context context) {
        // Creates a fresh API handle on each call.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";// 填小程序原始id
        req.path = "";////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
