// Stand-in for Tencent SuperPlayer: what to play.
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public String title;
    public String url;
}
