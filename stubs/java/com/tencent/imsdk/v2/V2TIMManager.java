// Stand-in for the Tencent IM SDK (V2TIMManager): this process's IM client, with the JVM-wide
// store playing the IM server. Accounts sign in with the userSig the app's server issues
// (userSigFor), one-to-one text messages are kept per conversation, unread counts per
// conversation until it is read, and each account's profile (nickname, avatar).
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class V2TIMManager {
    public static final int ERR_SIG = 70001;
    public static final int ERR_NOT_LOGIN = 6014;
    private static final String SECRET = "ggzj-im-standin-key";
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private static final List<V2TIMMessage> messages = new ArrayList<>();
    /** receiver -> sender -> messages not yet read. */
    private static final Map<String, Map<String, Integer>> unread = new HashMap<>();
    private final List<V2TIMConversationListener> listeners = new ArrayList<>();
    private String loginUser = "";

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** The userSig the app's server signs for an account with the IM secret key. */
    public static String userSigFor(String userID) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(userID.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Here no SDK initialisation is needed first, the userSig is checked locally against
     * userSigFor, and the callback runs at once on the caller's thread. The SDK must be
     * initialised first, checks the userSig with the IM server and answers later.
     */
    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || !userSigFor(userID).equals(userSig)) {
            callback.onError(ERR_SIG, "userSig错误");
            return;
        }
        loginUser = userID;
        profile(userID);
        callback.onSuccess();
        tellUnread();
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = "";
        callback.onSuccess();
        tellUnread();
    }

    /** The signed-in account, "" when none. */
    public String getLoginUser() {
        return loginUser;
    }

    public synchronized void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (notLoggedIn(callback)) return;
        V2TIMUserFullInfo self = profile(loginUser);
        self.setNickname(info.getNickName());
        self.setFaceUrl(info.getFaceUrl());
        callback.onSuccess();
    }

    public synchronized void getUsersInfo(List<String> userIDs, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (loginUser.isEmpty()) {
            callback.onError(ERR_NOT_LOGIN, "未登录IM");
            return;
        }
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String id : userIDs) list.add(profile(id));
        callback.onSuccess(list);
    }

    public synchronized void sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser.isEmpty()) {
            callback.onError(ERR_NOT_LOGIN, "未登录IM");
            return;
        }
        String nick = profile(loginUser).getNickName();
        V2TIMMessage message = new V2TIMMessage(loginUser, userID, nick.isEmpty() ? loginUser : nick, text);
        messages.add(message);
        unread.computeIfAbsent(userID, k -> new HashMap<>()).merge(loginUser, 1, Integer::sum);
        callback.onSuccess(message);
        if (userID.equals(loginUser)) tellUnread();
    }

    /** The messages between the signed-in account and userID, oldest first. */
    public synchronized void getC2CHistoryMessageList(String userID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (loginUser.isEmpty()) {
            callback.onError(ERR_NOT_LOGIN, "未登录IM");
            return;
        }
        List<V2TIMMessage> list = new ArrayList<>();
        for (V2TIMMessage m : messages) if (peer(m) != null && peer(m).equals(userID)) list.add(m);
        callback.onSuccess(list);
    }

    /**
     * In this stub, V2TIMManager itself serves read marks and the message history above, with no
     * count or paging, whereas the SDK serves them from its message manager.
     */
    public synchronized void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        if (notLoggedIn(callback)) return;
        Map<String, Integer> mine = unread.get(loginUser);
        if (mine != null) mine.remove(userID);
        callback.onSuccess();
        tellUnread();
    }

    /** The signed-in account's conversations, the latest message first. */
    public synchronized void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        // In this stub, V2TIMManager itself serves conversations, unread totals and their
        // listeners, with no paging, whereas the SDK serves them from its conversation manager.
        if (loginUser.isEmpty()) {
            callback.onError(ERR_NOT_LOGIN, "未登录IM");
            return;
        }
        Map<String, V2TIMMessage> last = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            String peer = peer(messages.get(i));
            if (peer != null) last.putIfAbsent(peer, messages.get(i));
        }
        List<V2TIMConversation> list = new ArrayList<>();
        for (Map.Entry<String, V2TIMMessage> e : last.entrySet()) {
            String nick = profile(e.getKey()).getNickName();
            list.add(new V2TIMConversation(e.getKey(), nick.isEmpty() ? e.getKey() : nick, unreadOf(e.getKey()), e.getValue()));
        }
        callback.onSuccess(list);
    }

    public synchronized void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        callback.onSuccess(total());
    }

    public synchronized void addConversationListener(V2TIMConversationListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    private boolean notLoggedIn(V2TIMCallback callback) {
        if (!loginUser.isEmpty()) return false;
        callback.onError(ERR_NOT_LOGIN, "未登录IM");
        return true;
    }

    private static V2TIMUserFullInfo profile(String userID) {
        return profiles.computeIfAbsent(userID, id -> {
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.setUserID(id);
            return info;
        });
    }

    /** The other account of a message of the signed-in account's, or null if it is not one. */
    private String peer(V2TIMMessage m) {
        if (m.sender.equals(loginUser)) return m.receiver;
        return m.receiver.equals(loginUser) ? m.sender : null;
    }

    private int unreadOf(String peer) {
        Map<String, Integer> mine = unread.get(loginUser);
        return mine == null ? 0 : mine.getOrDefault(peer, 0);
    }

    private long total() {
        Map<String, Integer> mine = loginUser.isEmpty() ? null : unread.get(loginUser);
        long sum = 0;
        if (mine != null) for (int n : mine.values()) sum += n;
        return sum;
    }

    private void tellUnread() {
        long total = total();
        for (V2TIMConversationListener l : new ArrayList<>(listeners)) l.onTotalUnreadMessageCountChanged(total);
    }
}
