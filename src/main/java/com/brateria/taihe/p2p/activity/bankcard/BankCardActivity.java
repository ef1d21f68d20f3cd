/*
 * Hosts the bank-card screen: it sets a container layout and, on a fresh start only, adds
 * BankCardFragment to it under the tag "BankCardFragment".
 */
package com.brateria.taihe.p2p.activity.bankcard;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.bankcard.fragment.BankCardFragment;

/**
 * 银行卡
 *
 */
public class BankCardActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        // On a restore the fragment manager brings back the earlier fragment itself, so adding
        // another here would put a second copy on screen.
        if (savedInstanceState != null) {
            return;
        }

        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new BankCardFragment();
        ft.add(R.id.view_bankcard_container, fragment, "BankCardFragment");
        ft.commit();
    }
}
