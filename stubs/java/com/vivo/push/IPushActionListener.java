// Stand-in for vivo push: told how a push call ended (0 = success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
