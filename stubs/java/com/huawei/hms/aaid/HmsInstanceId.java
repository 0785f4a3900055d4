// Stand-in for Huawei HMS push: hands out a push token, made once and remembered until deleted.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();
    private String token;

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized String getToken(String appId, String scope) throws ApiException {
        if (token == null) token = "hms-" + UUID.randomUUID();
        return token;
    }

    public synchronized void deleteToken(String appId, String scope) throws ApiException {
        token = null;
    }
}
