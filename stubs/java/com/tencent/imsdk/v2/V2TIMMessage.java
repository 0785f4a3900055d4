// Stand-in for the Tencent IM SDK: one one-to-one text message.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    final String sender;
    final String receiver;
    private final String nickName;
    private final String text;
    private final long timestamp;

    V2TIMMessage(String sender, String receiver, String nickName, String text) {
        this.sender = sender;
        this.receiver = receiver;
        this.nickName = nickName;
        this.text = text;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    public String getSender() {
        return sender;
    }

    /** The sender's nickname when sent (the account id when it had none). */
    public String getNickName() {
        return nickName;
    }

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** Whether the signed-in account sent it. */
    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
