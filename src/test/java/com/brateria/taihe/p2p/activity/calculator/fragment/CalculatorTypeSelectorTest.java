package com.brateria.taihe.p2p.activity.calculator.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.stub.StubServer;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

/** The calculator's type picker: the server's product types are listed, and a tapped one goes back. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTypeSelectorTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Field context = THSharePreferencesHelperUtil.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, ThApplication.getInstance());
        server = new StubServer().start(0);
        System.setProperty("taihe.server", server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("taihe.server");
        server.stop();
    }

    /** Lets the request come back over the loopback server. */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Test
    public void listsTheServersTypesAndHandsBackTheTappedOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final Object[] chosen = new Object[3];
        CalculatorDialogSelectorFragment selector = new CalculatorDialogSelectorFragment(activity);
        selector.setSelectorListener(new CalculatorFragment.SelectorTextFromDialogListener() {
            public void setThisTxt(String text, int point, int maxNum) {
                chosen[0] = text;
                chosen[1] = point;
                chosen[2] = maxNum;
            }
        });
        selector.show(activity.getSupportFragmentManager(), "");
        settle();

        ListView list = (ListView) selector.getDialog().findViewById(R.id.lsv_calcoutputmodel);
        assertEquals(2, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals("散标", row.getText().toString());

        list.performItemClick(null, 1, 1);
        settle();
        assertEquals("i存", chosen[0]);
        assertEquals(1, chosen[1]);
        assertEquals(1, chosen[2]);
    }
}
