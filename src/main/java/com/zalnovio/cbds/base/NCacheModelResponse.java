/*
 * Callback pair reporting either a RESULT or an EXCEPTION.
 */
package com.zalnovio.cbds.base;

public interface NCacheModelResponse<RESULT, EXCEPTION> {

    void onSuccess(RESULT result);

    void onFailed(EXCEPTION exception);
}
