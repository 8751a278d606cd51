// Stand-in for ijkplayer (not served by any registry): media info of an opened stream; never produced here, since nothing is decoded.
package tv.danmaku.ijk.media.player;

public class MediaInfo {
    public IjkMediaMeta mMeta;
}
