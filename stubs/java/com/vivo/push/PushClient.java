// Stand-in for vivo push: every call succeeds (state 0) and is remembered: the switch, the alias,
// the topics; turning push on hands out a registration id.
package com.vivo.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();
    private final List<String> topics = new ArrayList<>();
    private String regId;
    private String alias = "";
    public boolean pushOn;

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
    }

    public boolean isSupport() {
        return true;
    }

    public void turnOnPush(IPushActionListener listener) {
        pushOn = true;
        if (regId == null) regId = "vivo-" + UUID.randomUUID();
        listener.onStateChanged(0);
    }

    public void turnOffPush(IPushActionListener listener) {
        pushOn = false;
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return regId;
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        this.alias = alias;
        listener.onStateChanged(0);
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        if (alias != null && alias.equals(this.alias)) this.alias = "";
        listener.onStateChanged(0);
    }

    public String getAlias() {
        return alias;
    }

    public void setTopic(String topic, IPushActionListener listener) {
        if (!topics.contains(topic)) topics.add(topic);
        listener.onStateChanged(0);
    }

    public void delTopic(String topic, IPushActionListener listener) {
        topics.remove(topic);
        listener.onStateChanged(0);
    }

    public List<String> getTopics() {
        return new ArrayList<>(topics);
    }
}
