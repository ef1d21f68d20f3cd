/*
 * Generic result listener: onSuccess gets the parsed T, and onFail gets a ServerResultCode plus
 * the raw body.
 */
package com.brateria.taihe.p2p.http.api;

import com.brateria.taihe.p2p.utils.http.ServerResultCode;

/**
 * HTTP回调函数定义
 */
public interface Callback<T> {

	public void onSuccess(T t);

	public void onFail(ServerResultCode code, String body);
}
