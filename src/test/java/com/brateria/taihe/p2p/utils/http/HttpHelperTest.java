/*
 * Checks the HTTP layer against a MockWebServer that stands in for the backend. setUp points the
 * taihe.server system property at the mock server, and tearDown clears the property and stops the
 * server, so each test gets its own. Requests go through UserLoginApi.getUserLogin with a callback
 * that records either the model or the fail code in fields. await idles the main looper until one
 * of them is set or ten seconds pass. The offline test removes the active network and expects
 * NETWORK_ERROR with no request sent.
 */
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
import com.brateria.taihe.p2p.http.api.UserLoginApi;
import com.brateria.taihe.p2p.http.model.UserLoginModel;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The HTTP layer's rules that no job test reaches (an unknown code, a body that isn't JSON, no network), through HttpHelper and the app's own Api classes. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    private final MockWebServer server = new MockWebServer();
    private Object result;
    private ServerResultCode failCode;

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
    public void unknownCodesAndBadJsonReachOnFail() {
        // The body is well-formed JSON, but its RESPONSECODE 4711 must map to UNKNOWN_ERROR.
        server.enqueue(new MockResponse().setBody("{\"RESPONSECODE\":\"4711\"}"));
        login();
        assertEquals(ServerResultCode.UNKNOWN_ERROR, failCode);

        // Cleared so that await waits for the second answer instead of returning at once on the
        // first code.
        failCode = null;
        server.enqueue(new MockResponse().setBody("not json"));
        login();
        assertEquals(ServerResultCode.DATA_PARSE_ERROR, failCode);
    }

    @Test
    public void offlineFailsWithoutARequest() {
        ConnectivityManager manager = (ConnectivityManager) ThApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        // With no active network, getUserLogin must return null here. The fail code is only
        // checked after the main looper is idled, and the request count must stay 0.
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
            public void onFail(ServerResultCode code, String body) { failCode = code; }
        });
        await();
    }

    private void await() {
        // Polls every 10 ms for at most 10000 ms. On timeout or interrupt it returns quietly, and
        // the caller's assertion then reports the missing code.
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
