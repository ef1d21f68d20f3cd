package com.brateria.taihe.p2p.activity.calculator.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The calculator's type picker: the server's product types are listed, and a tapped one goes back. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTypeSelectorTest {

    @Rule
    public final StubBackend backend = new StubBackend();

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
        AppHost.settle();

        ListView list = (ListView) selector.getDialog().findViewById(R.id.lsv_calcoutputmodel);
        assertEquals(2, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals("散标", row.getText().toString());

        list.performItemClick(null, 1, 1);
        AppHost.settle();
        assertEquals("i存", chosen[0]);
        assertEquals(1, chosen[1]);
        assertEquals(1, chosen[2]);
    }
}
