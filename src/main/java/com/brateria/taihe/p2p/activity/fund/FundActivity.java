/*
 * Hosts the fund-record screen by setting its layout and, on a fresh start only, adding a
 * FundFragment into the R.id.contact container. It also inflates the menu_fund menu into the
 * action bar.
 */
package com.brateria.taihe.p2p.activity.fund;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.fund.fragment.FundFragment;

public class FundActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_main);
        // After recreation the fragment manager brings back the FundFragment, so adding one here
        // would stack a second copy.
        if (savedInstanceState != null) return;
        FragmentTransaction tran=getSupportFragmentManager().beginTransaction();
        tran.add(R.id.contact,new FundFragment(),"FundFragment");
        tran.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_fund, menu);
        return true;
    }
}
