// Stand-in for Tencent TUIKit: the conversation list. With no IM service here there are no
// conversations; loading logs the request. (Its callback parameter is to be typed IUIKitCallBack.)
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.util.Log;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void loadConversation(Object callback) {
        Log.i("ConversationManagerKit", "loadConversation: no conversations");
    }
}
