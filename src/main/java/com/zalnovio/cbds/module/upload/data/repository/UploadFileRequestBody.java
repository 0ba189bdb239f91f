/*
 * Streams a file as an OkHttp request body in reads of up to 8 KiB and reports whole-number
 * percentages to an optional listener, once per change of value. contentLength gives the file
 * size, and writeTo takes it as the total before reading.
 */
package com.zalnovio.cbds.module.upload.data.repository;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Request body that streams a file and reports the percentage written so far to a listener.
 */
public class UploadFileRequestBody extends RequestBody {

    private static final int SEGMENT_SIZE = 8 * 1024;

    private final File file;
    private final MediaType contentType;
    private final UploadProgressListener listener;

    public UploadFileRequestBody(File file, MediaType contentType, UploadProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        // Starts at -1 so the first read always reports, even when it rounds to 0%.
        int lastPercent = -1;
        try (Source source = Okio.source(file)) {
            long read;
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                written += read;
                // Flushing after each read pushes the bytes on before the percent is reported.
                sink.flush();
                // Integer division truncates: 12000 of 30000 bytes gives 1200000 / 30000 = 40; a
                // total of 0 gives 100 and avoids dividing by zero.
                int percent = total > 0 ? (int) (written * 100 / total) : 100;
                // Reports only when the value changes, so several small reads within one percent
                // cause a single call.
                if (listener != null && percent != lastPercent) {
                    lastPercent = percent;
                    listener.onProgressUpdate(percent);
                }
            }
        }
    }

    public interface UploadProgressListener {
        void onProgressUpdate(int percent);
    }
}
