// Stand-in for the Tencent IM SDK: told when the signed-in account's unread total changes.
package com.tencent.imsdk.v2;

public interface V2TIMConversationListener {
    void onTotalUnreadMessageCountChanged(long totalUnreadCount);
}
