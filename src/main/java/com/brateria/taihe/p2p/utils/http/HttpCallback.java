/*
 * Receives an HTTP call's payload on success, or a result code and message on failure.
 */
package com.brateria.taihe.p2p.utils.http;

public interface HttpCallback {
    void onSuccess(String output);
    void onFail(ServerResultCode resultCode,String error);
}
