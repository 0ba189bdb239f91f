package com.zalnovio.cdbs.rxretrofit.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovio.cdbs.rxretrofit.exception.ServerException;
import com.zalnovio.cdbs.rxretrofit.exception.SuccessWithNullDataException;
import com.zalnovio.cdbs.rxretrofit.interfaces.IApiResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @Description: FastJson 转换器，按客户端的结果类解析外层结构
 * <p>
 * Bodies are parsed as the result class. When it is not successful a ServerException(msg, code)
 * is thrown. When the Api method declares the result class itself the whole result is returned;
 * otherwise its data field is parsed into the declared type, and a missing data field throws
 * SuccessWithNullDataException. A result class that is not an IApiResult has no envelope, so the
 * body is parsed straight into the declared type. Request bodies are written as JSON.
 */
public class ApiResultConverterFactory extends Converter.Factory {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Class<?> resultClass;

    public ApiResultConverterFactory(Class<?> resultClass) {
        this.resultClass = resultClass;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, Object>) body -> {
            try {
                return convert(body.string(), type);
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return (Converter<Object, RequestBody>) value -> RequestBody.create(JSON_TYPE, JSON.toJSONBytes(value));
    }

    private Object convert(String json, Type type) throws java.io.IOException {
        if (resultClass == null || !IApiResult.class.isAssignableFrom(resultClass)) {
            return JSON.parseObject(json, type);
        }
        JSONObject object = JSON.parseObject(json);
        IApiResult result = (IApiResult) object.toJavaObject(resultClass);
        if (!result.isSuccess()) {
            throw new ServerException(result.getResultMsg(), result.getResultCode());
        }
        if (type instanceof Class && ((Class<?>) type).isAssignableFrom(resultClass)) {
            return result;
        }
        Object data = object.get(result.getDataField());
        if (data == null) {
            throw new SuccessWithNullDataException(result.getResultMsg(), result.getResultCode());
        }
        return JSON.parseObject(JSON.toJSONString(data), type);
    }
}
