// Stand-in for DanmakuFlameMaster (not served): gives a danmaku view its first danmakus.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {

    protected abstract IDanmakus parse();

    /** The danmakus parse gives. */
    public IDanmakus getDanmakus() {
        // Calls parse on every call, where the library parses once and keeps the result.
        return parse();
    }
}
