// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves:
// holds the callback through which a DanmakuView reports its progress.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    public interface Callback {
        /** The parser's danmaku are loaded; the view can start. */
        void prepared();

        void updateTimer(DanmakuTimer timer);

        /** A danmaku just came on screen. */
        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
