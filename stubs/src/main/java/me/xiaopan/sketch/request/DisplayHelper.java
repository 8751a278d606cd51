// Stand-in for Sketch (me.xiaopan.sketch), which no registry serves:
// a display request built by Sketch.display; commit() starts it.
package me.xiaopan.sketch.request;

import me.xiaopan.sketch.SketchImageView;

public class DisplayHelper {
    private final String uri;
    private final SketchImageView view;

    public DisplayHelper(String uri, SketchImageView view) {
        this.uri = uri;
        this.view = view;
    }

    public void commit() {
        view.displayImage(uri);
    }
}
