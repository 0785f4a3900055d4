// Stand-in for the Xiaomi push SDK (MiPushClient): registering hands out a registration id; the
// aliases and topics set for this device are kept until unset, and listed back.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class MiPushClient {
    private static String regId;
    private static final Set<String> aliases = new LinkedHashSet<>();
    private static final Set<String> topics = new LinkedHashSet<>();

    private MiPushClient() {
    }

    public static synchronized void registerPush(Context context) {
        if (regId == null) regId = "mi-" + UUID.randomUUID();
    }

    /** The registration id, or null before registering. */
    public static synchronized String getRegId(Context context) {
        return regId;
    }

    public static synchronized void setAlias(Context context, String alias, String category) {
        if (regId != null) aliases.add(alias);
    }

    public static synchronized void unsetAlias(Context context, String alias, String category) {
        aliases.remove(alias);
    }

    public static synchronized void subscribe(Context context, String topic, String category) {
        if (regId != null) topics.add(topic);
    }

    public static synchronized void unsubscribe(Context context, String topic, String category) {
        topics.remove(topic);
    }

    public static synchronized List<String> getAllAlias(Context context) {
        return new ArrayList<>(aliases);
    }

    public static synchronized List<String> getAllTopic(Context context) {
        return new ArrayList<>(topics);
    }
}
