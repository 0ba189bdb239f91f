/*
 * Generic response envelope holding a string code, a message and a typed data payload.
 */
package com.zalnovio.cbds.net.config;

public class ResponseEntity<T> {

    /**
     * Fields are package-private with capitalised names; other code reaches them through the
     * getters and setters.
     */
    String Code;
    String Msg;
    T Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }
}
