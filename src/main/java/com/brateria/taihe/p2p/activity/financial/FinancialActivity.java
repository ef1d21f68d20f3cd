/*
 * Shows a MyFinancialFragment as the activity's whole content, with no layout of its own, by
 * adding it to android.R.id.content under its simple class name; this happens only on a fresh
 * start, because after a restore the fragment manager re-creates the fragment it already had.
 */
package com.brateria.taihe.p2p.activity.financial;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.financial.fragment.MyFinancialFragment;

public class FinancialActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FragmentTransaction fm = this.getSupportFragmentManager().beginTransaction();
            MyFinancialFragment myFinancialFragment = new MyFinancialFragment();
            fm.add(android.R.id.content, myFinancialFragment, myFinancialFragment.getClass().getSimpleName());
            fm.commit();
        }
    }

}
