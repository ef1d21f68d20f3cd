package com.brateria.taihe.p2p.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.brateria.taihe.p2p.StubBackend;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.CurrentTimeAPi;
import com.brateria.taihe.p2p.http.api.UserLoginApi;
import com.brateria.taihe.p2p.http.model.UserLoginModel;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The HTTP layer's rules, through HttpHelper and the app's own Api classes. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    private final MockWebServer server = new MockWebServer();
    private Object result;
    private ServerResultCode failCode;
    private String failMessage;

    @Before
    public void setUp() throws Exception {
        StubBackend.useThisApplication();
        server.start();
        System.setProperty("taihe.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("taihe.server");
        server.shutdown();
    }

    @Test
    public void okEnvelopeIsParsedIntoTheModel() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"RESPONSECODE\":\"0000\",\"OUTPUT\":{\"TOKEN\":\"t-1\",\"NAME\":\"张三\"}}"));
        UserLoginApi.getUserLogin("13800000000", "pwd", null, new Callback<UserLoginModel>() {
            public void onSuccess(UserLoginModel model) { result = model; }
            public void onFail(ServerResultCode code, String body) { failCode = code; }
        });
        await();
        assertNull(failCode);
        assertEquals("t-1", ((UserLoginModel) result).getTOKEN());
        assertEquals("张三", ((UserLoginModel) result).getNAME());
        RecordedRequest request = server.takeRequest();
        assertEquals("/clientInterface.do", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("login", body.getString("method"));
        assertEquals("13800000000", body.getString("USERNAME"));
    }

    @Test
    public void errorCodesReachOnFail() {
        server.enqueue(new MockResponse().setBody(
                "{\"RESPONSECODE\":\"0001\",\"RESPONSECONTENT\":\"密码错误\"}"));
        login();
        assertEquals(ServerResultCode.ACCESS_FAIL, failCode);
        assertEquals("密码错误", failMessage);

        failCode = null;
        server.enqueue(new MockResponse().setBody("{\"RESPONSECODE\":\"4711\"}"));
        login();
        assertEquals(ServerResultCode.UNKNOWN_ERROR, failCode);

        failCode = null;
        server.enqueue(new MockResponse().setBody("not json"));
        login();
        assertEquals(ServerResultCode.DATA_PARSE_ERROR, failCode);
    }

    @Test
    public void unauthorizedClearsTheLoginAndAsksForIt() {
        THSharePreferencesHelperUtil.setUserToken(ThApplication.getInstance(), "old-token");
        server.enqueue(new MockResponse().setResponseCode(401));
        login();
        assertEquals(ServerResultCode.NEED_LOGIN, failCode);
        assertEquals("", THSharePreferencesHelperUtil.getUserToken(ThApplication.getInstance()));
    }

    @Test
    public void getHandsBackTheRawBody() {
        server.enqueue(new MockResponse().setBody("1765987200000"));
        CurrentTimeAPi.getCurrentTime(new Callback<String>() {
            public void onSuccess(String time) { result = time; }
            public void onFail(ServerResultCode code, String body) { failCode = code; }
        });
        await();
        assertEquals("1765987200000", result);
    }

    @Test
    public void offlineFailsWithoutARequest() {
        ConnectivityManager manager = (ConnectivityManager) ThApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertNull(UserLoginApi.getUserLogin("1", "2", null, new Callback<UserLoginModel>() {
            public void onSuccess(UserLoginModel model) { result = model; }
            public void onFail(ServerResultCode code, String body) { failCode = code; }
        }));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ServerResultCode.NETWORK_ERROR, failCode);
        assertEquals(0, server.getRequestCount());
    }

    private void login() {
        UserLoginApi.getUserLogin("13800000000", "pwd", null, new Callback<UserLoginModel>() {
            public void onSuccess(UserLoginModel model) { result = model; }
            public void onFail(ServerResultCode code, String body) {
                failCode = code;
                failMessage = body;
            }
        });
        await();
    }

    private void await() {
        long end = System.currentTimeMillis() + 10000;
        while (result == null && failCode == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
