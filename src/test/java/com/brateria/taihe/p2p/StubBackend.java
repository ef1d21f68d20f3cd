package com.brateria.taihe.p2p;

import com.brateria.taihe.p2p.stub.StubServer;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

/**
 * A test's app against the stand-in backend: StubServer on a free loopback port, HttpHelper
 * pointed at it through taihe.server.
 */
public class StubBackend extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        useThisApplication();
        server = new StubServer().start(0);
        System.setProperty("taihe.server", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("taihe.server");
        server.stop();
    }

    public StubServer server;

    /** THSharePreferencesHelperUtil keeps the context of the first test's application: reset it. */
    public static void useThisApplication() throws Exception {
        Field context = THSharePreferencesHelperUtil.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, ThApplication.getInstance());
    }
}
