// Stand-in for DanmakuFlameMaster (not served): the time of a danmaku view, in ms since it started.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;

    public void update(long curr) {
        currMillisecond = curr;
    }
}
