/*
 * Rate limiter over a ring of the last counts trigger times; init must run first.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.main.ui;

/**
 * 频率控制：每 cycle 秒内最多触发 counts 次
 */
public class TCFrequeControl {
    private int counts;
    private long cycleMs;
    private long[] times;
    private int next;

    public void init(int counts, int cycle) {
        this.counts = counts;
        this.cycleMs = cycle * 1000L;
        this.times = new long[counts];
        this.next = 0;
    }

    public boolean canTrigger() {
        long now = System.currentTimeMillis();
        // times[next] 是 counts 次之前那一次的时间
        if (times[next] != 0 && now - times[next] < cycleMs) {
            return false;
        }
        times[next] = now;
        next = (next + 1) % counts;
        return true;
    }
}
