// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves:
// turns loaded data into Danmakus. A subclass implements parse(), reading mDataSource; mContext
// is the DanmakuContext and getDisplayer() the surface it is prepared for.
package master.flame.danmaku.danmaku.parser;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {

    protected IDataSource<?> mDataSource;
    protected DanmakuContext mContext;
    private IDisplayer mDisplayer;
    private Danmakus mDanmakus;

    public BaseDanmakuParser load(IDataSource<?> source) {
        this.mDataSource = source;
        return this;
    }

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        this.mContext = config;
        return this;
    }

    public BaseDanmakuParser setDisplayer(IDisplayer displayer) {
        this.mDisplayer = displayer;
        return this;
    }

    /** The surface the parser was prepared for; before that, one the size of the screen. */
    public IDisplayer getDisplayer() {
        if (mDisplayer == null) {
            final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            mDisplayer = new IDisplayer() {
                @Override
                public float getDensity() {
                    return dm.density;
                }

                @Override
                public int getWidth() {
                    return dm.widthPixels;
                }

                @Override
                public int getHeight() {
                    return dm.heightPixels;
                }
            };
        }
        return mDisplayer;
    }

    /** Parses once and keeps the result. */
    public synchronized Danmakus getDanmakus() {
        if (mDanmakus == null) {
            mDanmakus = parse();
            if (mDanmakus == null) {
                mDanmakus = new Danmakus();
            }
            if (mDataSource != null) {
                mDataSource.release();
            }
        }
        return mDanmakus;
    }

    protected abstract Danmakus parse();
}
