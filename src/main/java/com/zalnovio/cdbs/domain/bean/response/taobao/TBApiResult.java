/*
 * Answers IApiResult for the Taobao host by parsing the first ret entry.
 */
package com.zalnovio.cdbs.domain.bean.response.taobao;

import com.zalnovio.cdbs.rxretrofit.interfaces.IApiResult;

import java.util.List;

/**
 * Result envelope of the Taobao (mtop) host, registered as the result class of the "Taobao"
 * client: {"api": ..., "v": ..., "ret": ["SUCCESS::..."], "data": {...}}. The first ret entry is
 * "CODE::message"; the call succeeded when the code is SUCCESS.
 */
public class TBApiResult implements IApiResult {

    private static final String SUCCESS = "SUCCESS";
    private static final String SEPARATOR = "::";

    private String api;
    private String v;
    private List<String> ret;
    private Object data;

    @Override
    public boolean isSuccess() {
        // SUCCESS.equals(null) is false, so a missing or empty ret counts as failure.
        return SUCCESS.equals(getResultCode());
    }

    @Override
    public String getResultCode() {
        String first = firstRet();
        if (first == null) {
            return null;
        }
        // Splits at the first separator only: "FAIL_SYS::busy" gives the code "FAIL_SYS"; with no
        // separator the whole entry is the code.
        int at = first.indexOf(SEPARATOR);
        return at < 0 ? first : first.substring(0, at);
    }

    @Override
    public String getResultMsg() {
        String first = firstRet();
        if (first == null) {
            return null;
        }
        int at = first.indexOf(SEPARATOR);
        // Skips the two separator characters: "A::b::c" gives the message "b::c". With no
        // separator the whole entry serves as both code and message.
        return at < 0 ? first : first.substring(at + SEPARATOR.length());
    }

    @Override
    public String getDataField() {
        // Returns the JSON key of the payload, not its value.
        return "data";
    }

    private String firstRet() {
        // Only the first entry is read; any later ret entries are ignored.
        return ret == null || ret.isEmpty() ? null : ret.get(0);
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public List<String> getRet() {
        return ret;
    }

    public void setRet(List<String> ret) {
        this.ret = ret;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
