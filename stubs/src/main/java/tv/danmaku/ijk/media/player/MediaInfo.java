// Stand-in for ijkplayer (not served by any registry): media info of an opened stream (its metadata: the container format where the stand-in knows it).
package tv.danmaku.ijk.media.player;

public class MediaInfo {
    public IjkMediaMeta mMeta;
}
