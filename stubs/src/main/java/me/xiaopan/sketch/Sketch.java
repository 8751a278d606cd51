// Stand-in for Sketch (me.xiaopan.sketch), which no registry serves:
// the app-wide image loader: its caches, memory callbacks and display requests.
package me.xiaopan.sketch;

import android.content.Context;

import me.xiaopan.sketch.request.DisplayHelper;

public class Sketch {

    private static volatile Sketch instance;

    private final Configuration configuration = new Configuration();

    private Sketch() {
    }

    public static Sketch with(Context context) {
        if (instance == null) {
            synchronized (Sketch.class) {
                if (instance == null) {
                    instance = new Sketch();
                }
            }
        }
        return instance;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public DisplayHelper display(String uri, SketchImageView imageView) {
        return new DisplayHelper(uri, imageView);
    }

    public void onTrimMemory(int level) {
        configuration.getMemoryCache().trimMemory(level);
        configuration.getBitmapPool().trimMemory(level);
    }

    public void onLowMemory() {
        configuration.getMemoryCache().clear();
    }
}
