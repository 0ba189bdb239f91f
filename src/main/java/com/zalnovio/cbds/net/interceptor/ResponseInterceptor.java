/*
 * Reads each response body and checks its code; the codes 9001 and 1000 log the user out. It then
 * returns a copy of the response with the body rebuilt.
 */
package com.zalnovio.cbds.net.interceptor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.zalnovio.cbds.net.bean.RespEntity;
import com.zalnovio.cbds.utils.comm.NoDoubleClickUtils;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body != null) {
            // string() consumes the body stream, so the body has to be recreated for later
            // readers.
            String resp = body.string();
            if (!TextUtils.isEmpty(resp)) {
                // Any non-empty body is parsed as JSON; a body that is not JSON skips the check.
                RespEntity result;
                try {
                    result = JSON.parseObject(resp, RespEntity.class);
                } catch (JSONException e) {
                    result = null;
                }
                // The isDoubleClick check keeps repeated responses from logging out more than once
                // in quick succession.
                if (result != null && (result.getCode()==9001|| result.getCode()==1000) && !NoDoubleClickUtils.isDoubleClick()) {
                    //用户信息过期(退出当前账号，删除当前账号)
                    UserCacheUtil.logOut(true);
                }
            }
            // A fresh body is built from the text already read, keeping the original content type.
            return response.newBuilder().body(ResponseBody.create(body.contentType(), resp)).build();
        } else {
            return chain.proceed(chain.request());
        }
    }
}
