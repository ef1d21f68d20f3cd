/*
 * Asynchronous HTTP client that sends GET, POST, PUT and DELETE requests through OkHttp and
 * delivers results to a typed Callback on the main thread. Each public verb method goes through
 * initRequest, which checks connectivity, rewrites the URL with serverUrl and adds the version, OS
 * and token headers before queuing the call. OkHttp's network callbacks classify the transport and
 * HTTP outcome, and parseResponse turns a body into callback data or a ServerResultCode. Every
 * result reaches the caller through onSucceed or onFail, both posted to one shared main-thread
 * Handler.
 */
package com.brateria.taihe.p2p.utils.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.utils.ClearInfoWhenLogoutUtil;
import com.brateria.taihe.p2p.utils.LogUtil;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HttpHelper {

	/**
	 * Two lazily built singletons, one per timeout profile; callers pick a profile by which getter
	 * they use.
	 */
	private static HttpHelper instance = null;
	private static HttpHelper instanceLongTime = null;
	// each helper keeps its own client so the two timeout settings don't overwrite each other
	private OkHttpClient okHttpClient;
	/**
	 * Bound to the main looper, so callback methods run on the UI thread rather than on OkHttp's
	 * worker thread.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());
	enum RequestType {
		GET, POST, PUT, DELETE
	}

	/**
	 * Short profile: 5 s to connect, 5 s to write and 10 s to read.
	 */
	public static HttpHelper getInstance() {
		if (instance == null) {
			instance = new HttpHelper();
			instance.okHttpClient = new OkHttpClient();
			instance.okHttpClient.setConnectTimeout(5L, TimeUnit.SECONDS); // 超时时间
			instance.okHttpClient.setWriteTimeout(5L, TimeUnit.SECONDS);
			instance.okHttpClient.setReadTimeout(10L, TimeUnit.SECONDS);
		}
		return instance;
	}
	/**
	 * Long profile doubles each limit: 10 s to connect, 10 s to write and 20 s to read.
	 */
	public static HttpHelper getInstanceLongTime() {
		if (instanceLongTime == null) {
			instanceLongTime = new HttpHelper();
			instanceLongTime.okHttpClient = new OkHttpClient();
			instanceLongTime.okHttpClient.setConnectTimeout(10L, TimeUnit.SECONDS); // 超时时间
			instanceLongTime.okHttpClient.setWriteTimeout(10L, TimeUnit.SECONDS);
			instanceLongTime.okHttpClient.setReadTimeout(20L, TimeUnit.SECONDS);
		}
		return instanceLongTime;
	}
	

	/**
	 * Each verb returns the queued Call so the caller can cancel it; the result is null when the
	 * device is offline or building the request throws.
	 */
	public <T> Call delete(String url,  Callback<T> callback) {
		return initRequest(url,null, RequestType.DELETE, callback);
	}

	public <T> Call get(String url, Callback<T> callback) {
		return initRequest(url, null, RequestType.GET, callback);
	}

	public <T> Call post(String url, RequestBody body, Callback<T> callback) {
		return initRequest(url, body, RequestType.POST, callback);
	}


	public <T> Call put(String url, RequestBody body, Callback<T> callback) {
		return initRequest(url, body, RequestType.PUT, callback);
	}

	/**
	 * Reads the request bytes through reflection from a field named "val$content" on the body's
	 * class and decodes them as UTF-8. Any failure, including a null body from GET or DELETE,
	 * returns the literal "exception"; it is used only in cancel log lines.
	 */
	final String getRequestParams(RequestBody requestBody) {
		try {
			Field field = requestBody.getClass().getDeclaredField("val$content");
			field.setAccessible(true);
			byte[] buffer = (byte[]) field.get(requestBody);
			return new String(buffer, "UTF-8");

		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "exception";
	}

	/**
	 * The system property taihe.server (e.g. http://127.0.0.1:8089), when set, replaces the
	 * scheme, host and port of every request URL; unset, URLs stay as written.
	 */
	public static String serverUrl(String url) {
		// Any property value that HttpUrl cannot parse yields null, and the URL passes through
		// unchanged.
		HttpUrl server = HttpUrl.parse(System.getProperty("taihe.server", ""));
		if (server == null) {
			return url;
		}
		// Path and query of the original URL are kept; a request URL that HttpUrl cannot parse
		// throws here, and initRequest reports that as UNKNOWN_ERROR.
		return HttpUrl.parse(url).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
	}

	private <T> Call initRequest(final String rawUrl, final RequestBody body,
			final RequestType type, final Callback<T> callback) {
		Call call = null;
		try {
			// When offline, no Call is created; the caller gets NETWORK_ERROR and a null return.
			if (NetworkingUtil.isOnline(ThApplication.getInstance())) {
				final String url = serverUrl(rawUrl);
				Request request = null;
				switch (type) {
				case GET:
					request = new Request.Builder().url(url)
							.addHeader("versions-info", "2.1.0.0") // 头文件
							.addHeader("ostype", "A")
							.addHeader("Token",
									THSharePreferencesHelperUtil
											.getUserToken(ThApplication
													.getInstance()))
							.build();
					break;
				case POST:
					request = new Request.Builder()
							.post(body)
							.addHeader("versions-info", "2.1.0.0")
							.addHeader("ostype", "A")
							.addHeader("Token",
									THSharePreferencesHelperUtil
											.getUserToken(ThApplication
													.getInstance()))
							.url(url).build();

					break;
				case PUT:
					request = new Request.Builder()
							.put(body)
							.addHeader("versions-info", "2.1.0.0")
							.addHeader("ostype", "A")
							.addHeader("Token",
									THSharePreferencesHelperUtil
											.getUserToken(ThApplication
													.getInstance()))
							.url(url).build();

					break;
				case DELETE:
					request = new Request.Builder().delete()
							.addHeader("versions-info", "2.1.0.0")
							.addHeader("ostype", "A")
							.addHeader("Token",
									THSharePreferencesHelperUtil
											.getUserToken(ThApplication
													.getInstance()))
							.url(url).build();

					break;
				}
				 // The Call is kept final so both OkHttp callbacks can check whether the caller
				 // cancelled it.
				 call = okHttpClient.newCall(request);
				 final Call callReference = call;
				callReference.enqueue(new com.squareup.okhttp.Callback() {

					@Override
					public void onFailure(final Request resquest, final IOException e) {
						// A cancelled call is only logged; the caller's callback is not invoked.
						if (callReference.isCanceled()) {
							LogUtil.LogE("HttpCall", "Canceled:" + url + ": params:" + getRequestParams(body));
						} else {
							// Timeouts and refused connections map to TIME_OUT, and every other IO
							// failure maps to SERVER_DOWN.
							if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
								onFail(callback, ServerResultCode.TIME_OUT, "连接超时");
							} else {
								onFail(callback, ServerResultCode.SERVER_DOWN, "服务器繁忙");
							}
							Log.e(getClass().getName(),	Log.getStackTraceString(e));
						}
					}

					@Override
					public void onResponse(Response response) throws IOException {
						// The unread body is closed so OkHttp can release the connection.
						if (callReference.isCanceled()) {
							response.body().close();
							LogUtil.LogE("HttpCall", "Canceled:" + url + ": params:" + getRequestParams(body));
						} else if (response.isSuccessful() || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
							// A 401 is read too, because parseResponse uses it to clear login
							// state.
							String responseBody = response.body().string();
							parseResponse(callReference, type, response.code(), responseBody, callback);
						} else {
							// Any other non-2xx status is reported as UNKNOWN_ERROR without
							// reading the body.
							response.body().close();
							onFail(callback, ServerResultCode.UNKNOWN_ERROR, "服务器繁忙");
						}
					}
					
				});
			} else {
				onFail(callback, ServerResultCode.NETWORK_ERROR, "请检查网络连接");
			}
			
		} catch (Exception e) {
			// Catches failures while building or queuing the request, such as a null body for POST
			// or PUT.
			Log.e(getClass().getName(), Log.getStackTraceString(e));
			onFail(callback, ServerResultCode.UNKNOWN_ERROR, "服务器繁忙");
		}
		return call;
	}

	/**
	 * Exceptions and Errors thrown by the callback are logged and swallowed so they cannot stop
	 * the main looper.
	 */
	final void onFail(final Callback callback, final ServerResultCode returnCode, final String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					callback.onFail(returnCode, message);
				} catch (Exception e) {
					Log.e("onSucceed:callback", Log.getStackTraceString(e));
				} catch (Error e) {
					Log.e("onSucceed:callback", Log.getStackTraceString(e));
				}
			}
		});
	} 

	private <T> void onSucceed(final Callback<T> callback, final T data) {
		handler.post(new Runnable()  {
			@Override
			public void run() {
				try {
					callback.onSuccess(data);
				} catch (Exception e) {
					LogUtil.LogE("onSucceed:callback", Log.getStackTraceString(e));
				} catch (Error e) {
					LogUtil.LogE("onSucceed:callback", Log.getStackTraceString(e));
				}

			}
		});

	}

	/**
	 * Rules: a GET other than 401 hands back the raw body; any other 200 must hold a RESPONSECODE
	 * envelope; 401 forces logout; other statuses are UNKNOWN_ERROR. Exceptions thrown anywhere in
	 * parsing, including JSON errors and a missing RESPONSECODE, become DATA_PARSE_ERROR.
	 */
	final  <T> void parseResponse(final Call call, final RequestType requestType,
			final int httpCode, final String responseBody,
			final Callback<T> callback) {
		try {
			if (RequestType.GET == requestType && httpCode != HttpURLConnection.HTTP_UNAUTHORIZED) {
				// Unchecked cast: the raw string goes to a callback of any type argument, so GET
				// callers should use Callback<String>.
				onSucceed(callback, (T) responseBody);
			} else if (httpCode == HttpURLConnection.HTTP_OK) {
				JSONObject json = new JSONObject(responseBody);
				String resultCode = json.getString("RESPONSECODE");

				switch (ServerResultCode.fromString(resultCode)) {
				case OK:  
					String output = json.optString("OUTPUT", "");
					// Needs the callback class's first generic interface to be parameterized, as
					// in an anonymous new Callback<Foo>(); otherwise the cast or index throws and
					// the catch reports DATA_PARSE_ERROR.
					Type type = ((ParameterizedType) callback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
					T data = null;
					// Example: Callback<Integer> gives a package string ending in "java.lang", so
					// this throws and the caller gets DATA_PARSE_ERROR; Callback<String> is
					// allowed.
					if (type instanceof Class &&  ((Class) type).getPackage().toString().endsWith("java.lang")	 && type != String.class) {
						throw new IllegalArgumentException(callback.getClass().getName() + "的泛型必须是String 或者 自定义的class , 不能是Integer, Double, Long等 java.lang包里面的基本类型");
					}
					
					if (type == String.class) {
						data = (T) output;
					} else {
						// Gson maps the OUTPUT JSON text onto the declared type; an empty OUTPUT
						// gives null data.
						data = new Gson().fromJson(output, type);
					}
					// Only the OK branch re-checks cancellation, since the call may be cancelled
					// while the body is parsed.
					if(!call.isCanceled()){
						onSucceed(callback, data);
					}
					
					break;
				// These four codes pass the server's RESPONSECONTENT text through, falling back to
				// the busy message.
				case ACCESS_FAIL:
				case INVAIL_REQUEST:
				case BALANCE_ERROR:
				case TENDER_BALANCE_ERROR:
					String errorContent = json.optString("RESPONSECONTENT", "服务器繁忙");
					onFail(callback, ServerResultCode.fromString(resultCode), errorContent);
					break;
				case UNKNOWN_ERROR:
					onFail(callback, ServerResultCode.UNKNOWN_ERROR, "服务器繁忙");
					break;
				// Other result codes invoke no callback.
				default:
					break;
				}
			} else if (httpCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
				// Local login data is cleared before NEED_LOGIN is posted.
				ClearInfoWhenLogoutUtil.clear();
				onFail(callback, ServerResultCode.NEED_LOGIN, "登录状态失效,请重新登录");
			} else {
				onFail(callback, ServerResultCode.UNKNOWN_ERROR, "服务器繁忙");
			}

		} catch (Exception e) {
			onFail(callback, ServerResultCode.DATA_PARSE_ERROR, "解析失败");
			Log.e(getClass().getName(), Log.getStackTraceString(e));
		}
	}


}
