// Stand-in for the Qiniu PLDroid streaming SDK (no registry serves it; the tree carries only
// processing/FilterHWProcessor). Streaming is not rebuilt: no camera is opened and nothing is pushed;
// a start is answered with a failure through the registered state listener.
package com.pili.pldroid.streaming;

import com.qiniu.android.dns.DnsManager;

import org.json.JSONObject;

/** Encoding and publishing options of a stream; kept as given. */
public class StreamingProfile {

    public enum EncoderRCModes {BITRATE_PRIORITY}

    public enum ENCODING_ORIENTATION {PORT, LAND}

    /** The publishing address as the server describes it (JSON). */
    public static class Stream {
        private final JSONObject json;

        public Stream(JSONObject json) {
            this.json = json;
        }
    }

    /** Status reports while streaming; none are sent here. */
    public static class StreamStatus {
    }

    /** How often, in seconds, stream status is reported. */
    public static class StreamStatusConfig {
        private final int intervalSeconds;

        public StreamStatusConfig(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }
    }

    /** Sending buffer thresholds and the buffer's length in ms. */
    public static class SendingBufferProfile {
        private final float low;
        private final float high;
        private final float durationLimit;
        private final long lowThresholdTimeoutMs;

        public SendingBufferProfile(float low, float high, float durationLimit, long lowThresholdTimeoutMs) {
            this.low = low;
            this.high = high;
            this.durationLimit = durationLimit;
            this.lowThresholdTimeoutMs = lowThresholdTimeoutMs;
        }
    }

    private Stream stream;
    private int videoQuality;
    private int audioQuality;
    private int encodingSizeLevel;
    private EncoderRCModes encoderRCMode;
    private DnsManager dnsManager;
    private StreamStatusConfig streamStatusConfig;
    private SendingBufferProfile sendingBufferProfile;
    private ENCODING_ORIENTATION encodingOrientation = ENCODING_ORIENTATION.PORT;

    public StreamingProfile setStream(Stream stream) {
        this.stream = stream;
        return this;
    }

    public StreamingProfile setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    public StreamingProfile setAudioQuality(int audioQuality) {
        this.audioQuality = audioQuality;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int encodingSizeLevel) {
        this.encodingSizeLevel = encodingSizeLevel;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes encoderRCMode) {
        this.encoderRCMode = encoderRCMode;
        return this;
    }

    public StreamingProfile setDnsManager(DnsManager dnsManager) {
        this.dnsManager = dnsManager;
        return this;
    }

    public StreamingProfile setStreamStatusConfig(StreamStatusConfig streamStatusConfig) {
        this.streamStatusConfig = streamStatusConfig;
        return this;
    }

    public StreamingProfile setSendingBufferProfile(SendingBufferProfile sendingBufferProfile) {
        this.sendingBufferProfile = sendingBufferProfile;
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION encodingOrientation) {
        this.encodingOrientation = encodingOrientation;
        return this;
    }

    /** Lowers the video quality level by delta, not below 0. */
    public boolean reduceVideoQuality(int delta) {
        int old = videoQuality;
        videoQuality = Math.max(0, videoQuality - delta);
        return videoQuality != old;
    }

    /** Raises the video quality level by delta. */
    public boolean improveVideoQuality(int delta) {
        videoQuality += delta;
        return true;
    }
}
