/*
 * No-op implementation of NCacheModelResponse, so callers override only the callback they need.
 */
package com.zalnovio.cbds.base;

public class NCacheModelResponseAdapter<RESULT, EXCEPTION> implements NCacheModelResponse<RESULT, EXCEPTION> {
    @Override
    public void onSuccess(RESULT result) {
    }

    @Override
    public void onFailed(EXCEPTION exception) {
    }
}
