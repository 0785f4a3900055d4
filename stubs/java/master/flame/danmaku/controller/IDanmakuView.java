// Stand-in for DanmakuFlameMaster: a view that shows flying comments.
package master.flame.danmaku.controller;

public interface IDanmakuView {
    void setVisibility(int visibility);
}
