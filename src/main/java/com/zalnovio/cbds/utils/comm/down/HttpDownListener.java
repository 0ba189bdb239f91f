/*
 * DownManager calls onLoading after each written chunk, then onFinish when the body is fully
 * written, or onFailure on any error.
 */
package com.zalnovio.cbds.utils.comm.down;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 下载回调（在下载线程调用）；total 与 progress 为字节数，含续传前已下载的部分
 */
public interface HttpDownListener {

    void onFailure(Call call, IOException e);

    void onLoading(Call call, Response response, long total, long progress);

    void onFinish(Call call, Response response, long total, long progress);
}
