// Stand-in for Huawei HMS push: topic and switch calls succeed and are remembered.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Set;

public class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();
    /**
     * These public fields record the calls and exist only in this stub; the HMS class exposes no
     * such state.
     */
    public final Set<String> topics = new LinkedHashSet<>();
    public boolean autoInitEnabled;
    public boolean pushOn = true;

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public Task<Void> subscribe(String topic) {
        topics.add(topic);
        return new Task<>(null);
    }

    public Task<Void> unsubscribe(String topic) {
        topics.remove(topic);
        return new Task<>(null);
    }

    public Task<Void> turnOnPush() {
        pushOn = true;
        return new Task<>(null);
    }

    public Task<Void> turnOffPush() {
        pushOn = false;
        return new Task<>(null);
    }
}
