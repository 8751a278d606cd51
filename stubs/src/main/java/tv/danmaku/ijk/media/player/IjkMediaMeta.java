// Stand-in for ijkplayer (not served by any registry): stream metadata as key/value strings.
package tv.danmaku.ijk.media.player;

import android.os.Bundle;

public class IjkMediaMeta {
    public final Bundle mMediaMeta = new Bundle();

    public String getString(String key) {
        return mMediaMeta.getString(key);
    }
}
