/*
 * Wraps an OkHttp response body so that each read from its source reports the running byte count,
 * the total length, whether the end was reached and the content type to a progress listener, along
 * with the URL. Content type and length are passed straight through from the wrapped body.
 * source() builds one counting source on its first call and returns the same one afterwards.
 */
package com.ixrivex.android.util.rxdownload.listener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Response body that tells the listener how many bytes have been read as the body is consumed.
 */
public class DownloadResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final String url;
    private final DownloadProgressListener progressListener;
    /**
     * Created lazily by source() and kept, so every caller reads from the same buffered, counting
     * stream and the count is not restarted.
     */
    private BufferedSource bufferedSource;

    public DownloadResponseBody(ResponseBody responseBody, String url, DownloadProgressListener progressListener) {
        this.responseBody = responseBody;
        this.url = url;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            // Running total for this source only; each read adds its byte count, so reads of 600
            // and then 400 bytes report 600 and then 1000.
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // At the end of the stream read returns -1, which must not lower the total; the
                // listener then gets the final total once more with the done flag set.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (progressListener != null) {
                    progressListener.update(url, totalBytesRead, responseBody.contentLength(), bytesRead == -1,
                            responseBody.contentType());
                }
                return bytesRead;
            }
        };
    }
}
