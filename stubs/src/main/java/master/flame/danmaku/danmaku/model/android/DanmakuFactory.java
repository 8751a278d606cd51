// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves:
// makes danmaku with the on-screen duration the context's scroll speed gives.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    static final long BASE_DURATION = 3800;

    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    public BaseDanmaku createDanmaku(int type) {
        long duration = type == BaseDanmaku.TYPE_SCROLL_RL
                ? (long) (BASE_DURATION * context.scrollSpeedFactor)
                : BASE_DURATION;
        return new BaseDanmaku(type, duration);
    }
}
