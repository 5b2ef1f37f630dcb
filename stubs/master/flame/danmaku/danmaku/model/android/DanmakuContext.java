// Stand-in for DanmakuFlameMaster (not served): the settings of a danmaku view and the factory of
// its danmakus.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    private int danmakuStyle = -1;
    private float[] danmakuStyleValues;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * Only stored here; the library applies the style when drawing.
     */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        this.danmakuStyle = style;
        this.danmakuStyleValues = values;
        return this;
    }
}
