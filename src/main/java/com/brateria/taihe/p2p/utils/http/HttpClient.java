/*
 * Sends GET, POST, PUT and DELETE requests asynchronously through OkHttp and reports each outcome
 * to an HttpCallback. All four public methods go through initRequest, which checks connectivity,
 * builds a request with the same version, OS-type and token headers, and enqueues it. OkHttp then
 * reports either a transport failure, which is mapped to a result code here, or a response, which
 * goes to parseResponse. The two shared instances differ only in their timeouts. Non-GET replies
 * are unwrapped from a JSON envelope, and a 401 clears the stored login state.
 */
package com.brateria.taihe.p2p.utils.http;

import android.text.TextUtils;
import android.util.Log;

import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.XmlCacheUtil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClient {

    /**
     * Picks the HTTP method in initRequest and, in parseResponse, whether the body is passed on
     * raw (GET) or unwrapped from the envelope.
     */
    enum RequestType {
        GET, POST, PUT,DELETE
    }

    /**
     * Each getter creates its instance on first call and returns the same one afterwards.
     */
    private static HttpClient instance = null;
    private static HttpClient instanceLongTime = null;
    // each instance keeps its own client so the two timeout settings do not overwrite each other
    private OkHttpClient okHttpClient;

    /**
     * Short-timeout instance: 5 s to connect, 5 s to write, 10 s to read.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
            instance.okHttpClient = new OkHttpClient();
            instance.okHttpClient.setConnectTimeout(5, TimeUnit.SECONDS);
            instance.okHttpClient.setWriteTimeout(5, TimeUnit.SECONDS);
            instance.okHttpClient.setReadTimeout(10,TimeUnit.SECONDS);
        }
        return instance;
    }

    /**
     * Long-timeout instance with double the short limits: 10 s connect, 10 s write, 20 s read.
     */
    public static HttpClient getInstanceLongTime() {
        if (instanceLongTime == null) {
            instanceLongTime = new HttpClient();
            instanceLongTime.okHttpClient = new OkHttpClient();
            instanceLongTime.okHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
            instanceLongTime.okHttpClient.setWriteTimeout(10, TimeUnit.SECONDS);
            instanceLongTime.okHttpClient.setReadTimeout(20,TimeUnit.SECONDS);
        }
        return instanceLongTime;
    }


    /**
     * Returns as soon as the call is enqueued, and the callback fires later on an OkHttp worker
     * thread. The only exception is the offline case, which fails synchronously on the caller's
     * thread.
     */
    private void initRequest(String url, RequestBody requestBody, final RequestType type, final HttpCallback callback) {
        try {
            // Checking before any request is built means no network attempt is made while offline.
            if (!NetworkingUtil.isOnline(ThApplication.getInstance())) {
                callback.onFail(ServerResultCode.NETWORK_ERROR, "请检查网络连接");
                return;
            }

            Request request = null;
            switch (type) {
                case GET:
                    // The token is read from preferences each time a request is built, so a token
                    // that is saved or cleared (as on a 401 below) affects the next request.
                    request = new Request.Builder()
                            .url(url)
                            .addHeader("versions-info","2.1.0.0")
                            .addHeader("ostype", "A")
                            .addHeader("Token",THSharePreferencesHelperUtil.getUserToken(ThApplication.getInstance()))
                            .build();
                    break;
                case POST:
                    request = new Request.Builder()
                            .post(requestBody)
                            .addHeader("versions-info","2.1.0.0")
                            .addHeader("ostype", "A")
                            .addHeader("Token", THSharePreferencesHelperUtil.getUserToken(ThApplication.getInstance()))
                            .url(url)
                            .build();
                    break;
                case PUT:
                    request = new Request.Builder()
                            .put(requestBody)
                            .addHeader("versions-info","2.1.0.0")
                            .addHeader("ostype", "A")
                            .addHeader("Token", THSharePreferencesHelperUtil.getUserToken(ThApplication.getInstance()))
                            .url(url)
                            .build();
                    break;
                case DELETE:
                    request = new Request.Builder()
                            .delete()
                            .addHeader("versions-info","2.1.0.0")
                            .addHeader("ostype", "A")
                            .addHeader("Token", THSharePreferencesHelperUtil.getUserToken(ThApplication.getInstance()))
                            .url(url)
                            .build();
                    break;
                default:
                    break;
            }
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    Log.e("IOException", e.toString());
                    // A SocketTimeoutException maps to TIME_OUT, and any other IOException, such
                    // as a refused connection, maps to SERVER_DOWN. Both use the same message.
                    if (e instanceof SocketTimeoutException) {
                        callback.onFail(ServerResultCode.TIME_OUT, "服务器繁忙");
                    } else {
                        callback.onFail(ServerResultCode.SERVER_DOWN, "服务器繁忙");
                    }
                }

                @Override
                public void onResponse(Response response) {
                    parseResponse(type, response, callback);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or enqueuing are reported as UNKNOWN_ERROR instead
            // of propagating to the caller. An example is an invalid URL rejected by
            // Request.Builder.url.
            e.printStackTrace();
            callback.onFail(ServerResultCode.UNKNOWN_ERROR, "服务器繁忙");
        }
    }

    /**
     * Copies the stream one byte at a time until read returns -1, then decodes it with the
     * platform default charset. An empty body yields "".
     */
    private static String inputStream2String(InputStream in) throws IOException {
        int tmp;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((tmp = in.read()) != -1) {
            bos.write(tmp);
        }
        return bos.toString();
    }

    /**
     * Reads the whole body first. GET hands the raw text to onSuccess whatever the status, so a
     * 404 page also arrives as success. Other methods need status 200 and a JSON envelope.
     */
    final void parseResponse(RequestType requestType, Response response, HttpCallback callback) {
        try {
            int code = response.code();
            String body = inputStream2String(response.body().byteStream());
            if (RequestType.GET == requestType) {
                callback.onSuccess(body);

            } else {
                if (code == 200) {
                    JSONObject jsonObject = new JSONObject(body);
                    // If RESPONSECODE is absent, getString throws JSONException, which is reported
                    // below as DATA_PARSE_ERROR.
                    String responseCode = jsonObject.getString("RESPONSECODE");
                    switch (ServerResultCode.fromString(responseCode)) {
                        case OK: //成功
                            // The payload is RESPONSECONTENT, else OUTPUT, else "". For example,
                            // an empty RESPONSECONTENT with OUTPUT "x" delivers "x".
                            String resultStr = jsonObject.optString("RESPONSECONTENT", "");
                            if (TextUtils.isEmpty(resultStr)) {
                                resultStr = jsonObject.optString("OUTPUT", "");
                            }
                            callback.onSuccess(resultStr);
                            break;
                        case TENDER_BALANCE_ERROR:
                        case BALANCE_ERROR://余额不足
                        case ACCESS_FAIL://访问失败
                        case INVAIL_REQUEST://非法请求
                            // These errors pass the server's own code through and use
                            // RESPONSECONTENT as the message, or a default when it is missing.
                            String error = jsonObject.optString("RESPONSECONTENT", "访问失败");
                            callback.onFail(ServerResultCode.fromString(responseCode), error);
                            break;
                        case UNKNOWN_ERROR: //未知错误
                            callback.onFail(ServerResultCode.UNKNOWN_ERROR, "访问失败");
                            break;
                    }
                } else {
                    // A 401 clears the cached data and the stored token before NEED_LOGIN is
                    // reported, so later requests carry an empty Token header.
                    if (code == 401) {
                        XmlCacheUtil.getInstance().save(null);
                        THSharePreferencesHelperUtil.setUserToken(ThApplication.getInstance(), "");
                        callback.onFail(ServerResultCode.NEED_LOGIN, "登录状态失效,请重新登录");
                    } else {
                        callback.onFail(ServerResultCode.UNKNOWN_ERROR, "访问失败");
                    }
                }
            }
        } catch (IOException e) {
            // A failure to read the body and malformed JSON are both reported as DATA_PARSE_ERROR.
            e.printStackTrace();
            callback.onFail(ServerResultCode.DATA_PARSE_ERROR, "暂无数据");
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFail(ServerResultCode.DATA_PARSE_ERROR, "暂无数据");
        }
    }

    /**
     * DELETE and GET have no body, so they pass null. POST and PUT forward their RequestBody
     * unchanged.
     */
    public void delete(String url, HttpCallback callback) {
        initRequest(url, null, RequestType.DELETE, callback);
    }

    public void get(String url, final HttpCallback callback) {
        initRequest(url, null, RequestType.GET, callback);
    }

    public void post(String url, RequestBody requestBody, final HttpCallback callback) {
        initRequest(url, requestBody, RequestType.POST, callback);
    }

    public void put(String url, RequestBody requestBody, final HttpCallback callback) {
        initRequest(url, requestBody, RequestType.PUT, callback);
    }


}
