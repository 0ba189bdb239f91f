package com.zalnovio.cdbs.common.api;

import com.zalnovio.cdbs.rxretrofit.interfaces.IApiResult;

/**
 * Description:接口返回的外层结构 {"code":0,"msg":"...","data":...}
 * <p>
 * Code "0" is success. Api methods that only report success or failure declare this class
 * itself; the others get data parsed into their declared type.
 */
public class CBApiResult implements IApiResult {

    private static final String SUCCESS_CODE = "0";

    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }

    @Override
    public String getResultCode() {
        return code;
    }

    @Override
    public String getResultMsg() {
        return msg;
    }

    @Override
    public String getDataField() {
        return "data";
    }
}
