/*
 * Stand-in helper for the player and the cast renderer (ijkplayer's and Cling's stand-ins), which have no
 * decoder: opens a media source as they would (a file that exists, or a URL that answers, through the JVM's
 * system proxy like every request here) and reads the length its MP4 header (mvhd) gives, or its HLS playlist's
 * segments; a live playlist (no #EXT-X-ENDLIST) has no length.
 */
package standin.media;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class MediaSource {

    private static final int HEAD_BYTES = 64 * 1024;

    /** The first bytes of the source. */
    public final byte[] head;

    private MediaSource(byte[] head) {
        this.head = head;
    }

    /**
     * Opens the source: an http(s) URL (with the given header lines, CRLF-separated, and user agent; either may
     * be null) that answers 2xx, or a path (or file:// URL) of a file that exists; else an IOException.
     */
    public static MediaSource open(String source, String userAgent, String headers) throws IOException {
        InputStream in;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (headers != null) {
                for (String line : headers.split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        connection.setRequestProperty(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                    }
                }
            }
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            in = connection.getInputStream();
        } else {
            File file = new File(source.startsWith("file://") ? source.substring(7) : source);
            if (!file.isFile()) {
                throw new IOException("no such file");
            }
            in = new FileInputStream(file);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while (out.size() < HEAD_BYTES && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new MediaSource(out.toByteArray());
        } finally {
            in.close();
        }
    }

    /** Whether the source is an MP4 (ISO media) file: it starts with an ftyp box. */
    public boolean isMp4() {
        return indexOf("ftyp") == 4;
    }

    /** Whether the source is an HLS playlist: text that starts with #EXTM3U. */
    public boolean isPlaylist() {
        return indexOf("#EXTM3U") == 0;
    }

    /** Whether the source is live: a playlist without #EXT-X-ENDLIST, which a stream still going on has not. */
    private boolean isLive() {
        return isPlaylist() && indexOf("#EXT-X-ENDLIST") < 0;
    }

    /**
     * The length in ms: 0 for a live source; a playlist's segments' (#EXTINF seconds) summed; else what the MP4's
     * movie header (mvhd: timescale, duration) gives, else 0.
     */
    public long durationMs() {
        if (isLive()) {
            return 0;
        }
        if (isPlaylist()) {
            double seconds = 0;
            for (String line : new String(head, StandardCharsets.UTF_8).split("\n")) {
                if (line.startsWith("#EXTINF:")) {
                    seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                }
            }
            return (long) (seconds * 1000);
        }
        int at = indexOf("mvhd");
        if (at < 0) {
            return 0;
        }
        boolean v1 = head[at + 4 < head.length ? at + 4 : at] == 1;
        int scaleAt = at + 8 + (v1 ? 16 : 8);
        long timescale = number(scaleAt, 4);
        long units = number(scaleAt + 4, v1 ? 8 : 4);
        return timescale > 0 ? units * 1000 / timescale : 0;
    }

    private long number(int at, int length) {
        long value = 0;
        for (int i = 0; i < length && at + i < head.length; i++) {
            value = (value << 8) | (head[at + i] & 0xff);
        }
        return value;
    }

    private int indexOf(String tag) {
        byte[] t = tag.getBytes(StandardCharsets.ISO_8859_1);
        outer:
        for (int i = 0; i + t.length <= head.length; i++) {
            for (int j = 0; j < t.length; j++) {
                if (head[i + j] != t[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
