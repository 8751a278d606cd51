// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves:
// the surface danmaku are drawn on.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    /** Text drawn with an outline in its shadow colour. */
    int DANMAKU_STYLE_STROKEN = 2;

    float getDensity();

    int getWidth();

    int getHeight();
}
