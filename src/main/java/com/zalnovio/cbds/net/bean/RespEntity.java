/*
 * Generic envelope for server replies, where T is the payload type. JSON parsing fills code, msg
 * and data through the setters.
 */
package com.zalnovio.cbds.net.bean;

/**
 * 接口返回的通用结构 {"code": int, "msg": string, "data": T}；code 为 0 表示成功
 */
public class RespEntity<T> {

    /**
     * This is a primitive int, so a reply with no code field parses as 0, the success value.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
