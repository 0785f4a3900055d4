// Stand-in for Tencent TUIKit: the conversation list over the IM SDK stand-in (V2TIMManager). It
// loads the signed-in account's conversations and tells its unread watchers the unread total
// whenever the IM service reports a change (sign-in and out, a message arriving, a conversation read).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();
    private int unreadTotal;

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private ConversationManagerKit() {
        V2TIMManager.getInstance().addConversationListener(total -> {
            unreadTotal = (int) total;
            for (MessageUnreadWatcher w : new ArrayList<>(watchers)) w.updateUnread(unreadTotal);
        });
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Answers the signed-in account's conversations (a List of V2TIMConversation); callback may be null. */
    public void loadConversation(IUIKitCallBack callback) {
        V2TIMManager.getInstance().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                if (callback != null) callback.onSuccess(list);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("IM", code, desc);
            }
        });
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!watchers.contains(watcher)) watchers.add(watcher);
        watcher.updateUnread(getUnreadTotal());
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    public int getUnreadTotal() {
        V2TIMManager.getInstance().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long total) {
                unreadTotal = total.intValue();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return unreadTotal;
    }
}
