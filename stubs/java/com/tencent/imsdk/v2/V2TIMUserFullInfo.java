// Stand-in for the Tencent IM SDK: an account's profile (nickname and avatar).
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String userID = "";
    private String nickName = "";
    private String faceUrl = "";

    public String getUserID() {
        return userID;
    }

    void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName == null ? "" : nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl == null ? "" : faceUrl;
    }
}
