/*
 * Single process-wide downloader that writes a URL into a file with OkHttp and can pick up where a
 * broken transfer stopped. getRenewalDownRequest records url, file and listener and starts from
 * zero; resume reuses them and sends a Range request from the file's length. download runs
 * asynchronously, writes at the right offset and reports to HttpDownListener.
 */
package com.zalnovio.cbds.utils.comm.down;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 断点续传下载：下载中断后 isTotalCopy 为 true，resume 从文件已有的长度继续下载
 */
public class DownManager {

    private final OkHttpClient client = new OkHttpClient();
    /**
     * The last request's target, kept so that resume can repeat it; each new getRenewalDownRequest
     * replaces these fields.
     */
    private String url;
    private File file;
    private HttpDownListener listener;
    /**
     * True while an interrupted download can be continued.
     */
    private volatile boolean totalCopy;

    private DownManager() {
    }

    public static DownManager get() {
        return getInstance.manager;
    }

    private static class getInstance {
        private static final DownManager manager = new DownManager();
    }

    public boolean isTotalCopy() {
        return totalCopy;
    }

    /**
     * Downloads url into file from the start, replacing what the file held.
     */
    public void getRenewalDownRequest(String url, File file, HttpDownListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
        if (file.exists()) {
            file.delete();
        }
        download(0);
    }

    /**
     * Continues the interrupted download from the bytes already in the file.
     */
    public void resume() {
        if (url != null && file != null) {
            // Does nothing before the first getRenewalDownRequest; if the file has vanished, the
            // download restarts from 0.
            download(file.exists() ? file.length() : 0);
        }
    }

    private void download(final long start) {
        // Cleared at the start, so isTotalCopy reads false while a transfer runs.
        totalCopy = false;
        Request.Builder builder = new Request.Builder().url(url);
        if (start > 0) {
            // For example, with 1000 bytes already on disk the header is bytes=1000-.
            builder.header("Range", "bytes=" + start + "-");
        }
        // Captured now so that a later call replacing url, file or listener cannot redirect this
        // transfer's writes and callbacks.
        final File target = file;
        final HttpDownListener callback = listener;
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The download counts as resumable only if some bytes reached the file.
                totalCopy = target.exists() && target.length() > 0;
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    // Non-success codes and missing bodies take the same failure path, so
                    // totalCopy is set for them too.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // 206 continues from start; a 200 answer sends the whole file again.
                long offset = response.code() == 206 ? start : 0;
                // With start 1000, a 206 answer and a body of 4000 bytes give a total of 5000, and
                // progress starts at 1000.
                long total = offset + body.contentLength();
                long progress = offset;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream();
                     RandomAccessFile out = new RandomAccessFile(target, "rw")) {
                    // Cuts the file to offset, so on a 200 answer the old bytes are dropped and
                    // the whole file is written afresh.
                    out.setLength(offset);
                    out.seek(offset);
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        progress += len;
                        callback.onLoading(call, response, total, progress);
                    }
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                response.close();
                callback.onFinish(call, response, total, progress);
            }
        });
    }
}
