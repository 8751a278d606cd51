// Stand-in for Sketch (me.xiaopan.sketch), which no registry serves:
// the viewer for very large images. This replacement decodes every image once, subsampled to
// the display size, so it only records whether the page is paused.
package me.xiaopan.sketch.feature.large;

public class LargeImageViewer {
    private boolean paused;

    public void setPause(boolean pause) {
        this.paused = pause;
    }

    public boolean isPaused() {
        return paused;
    }
}
