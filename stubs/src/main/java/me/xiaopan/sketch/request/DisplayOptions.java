// Stand-in for Sketch (me.xiaopan.sketch), which no registry serves:
// how a SketchImageView decodes what it displays.
package me.xiaopan.sketch.request;

public class DisplayOptions {
    private boolean decodeGifImage;
    private MaxSize maxSize;

    /** true: a GIF plays as a SketchGifDrawable; false: only its first frame is shown. */
    public DisplayOptions setDecodeGifImage(boolean decodeGifImage) {
        this.decodeGifImage = decodeGifImage;
        return this;
    }

    public boolean isDecodeGifImage() {
        return decodeGifImage;
    }

    public DisplayOptions setMaxSize(MaxSize maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public MaxSize getMaxSize() {
        return maxSize;
    }
}
