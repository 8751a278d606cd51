// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves:
// one comment: its text, look, kind (scrolling right to left, or fixed at the top) and the video
// time it appears at.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    /** Text size in pixels. */
    public float textSize;
    public int padding;
    public byte priority;
    public boolean isLive;

    private final int type;
    private long time;
    /** How long it stays on screen, in milliseconds. */
    public long duration;

    public BaseDanmaku(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
