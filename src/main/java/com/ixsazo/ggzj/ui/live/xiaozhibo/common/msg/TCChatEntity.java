/*
 * A mutable holder for one chat line: sender name, content and a numeric type, with plain getters
 * and setters and no check on the type value.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.common.msg;

/**
 * 直播间聊天列表的一条：type 0 文本，1 进入/点赞通知，2 退出通知，4 直播间公告
 */
public class TCChatEntity {
    private String senderName;
    private String content;
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
