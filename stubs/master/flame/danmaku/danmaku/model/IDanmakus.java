// Stand-in for DanmakuFlameMaster (not served): a list of danmakus.
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface IDanmakus {
    void addItem(BaseDanmaku item);

    int size();

    /** The items, oldest first. */
    List<BaseDanmaku> items();
}
