/*
 * Wraps an OkHttp response body so that reading its bytes reports whole-percent progress to a
 * listener, while content type and length come from the wrapped response's body. Each source()
 * call wraps the original source in a counting ForwardingSource. mPreviousProgress is kept on the
 * body, not on each source, so a callback fires only when the percentage has risen by at least one
 * since the last report.
 */
package com.zalnovio.cbds.utils.update;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class FileResponseBody extends ResponseBody {
    private int mPreviousProgress = 0;
    private final Response mOriginalResponse;
    private final ProgressListener mProgressListener;

    public FileResponseBody(Response originalResponse,
                            ProgressListener progressListener) {
        this.mOriginalResponse = originalResponse;
        this.mProgressListener = progressListener;

    }

    @Nullable
    @Override
    public MediaType contentType() {
        return mOriginalResponse.body().contentType();
    }

    @Override
    public long contentLength() {
        return mOriginalResponse.body().contentLength();
    }

    @Override
    public BufferedSource source() {
        return Okio.buffer(new ForwardingSource(mOriginalResponse.body().source()) {
            long bytesReaded = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // A read of -1 marks end of stream and must not lower the running count.
                bytesReaded += read == -1 ? 0 : read;
                // Percentage of the declared length, e.g. 512 of 2048 bytes gives 51200 / 2048 =
                // 25.
                int progress = (int) (bytesReaded * 100 / contentLength());
                // Repeated reads within the same percent are dropped, so the listener sees each
                // value at most once.
                if (progress - mPreviousProgress >= 1) {
                    mProgressListener.update(progress);
                    mPreviousProgress = progress;
                }
                return read;
            }
        });
    }

    public interface ProgressListener {
        void update(int progress);
    }

}
