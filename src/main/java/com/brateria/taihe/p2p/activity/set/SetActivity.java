/*
 * Hosts the settings screen: it sets the settings layout and puts a SetFragment, tagged
 * "SetFragment", into the ll_content container.
 */
package com.brateria.taihe.p2p.activity.set;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.set.fragment.SetFragment;

/**
 * 设置主界面
 */
public class SetActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_main_layout);

        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.ll_content, new SetFragment(), "SetFragment");
            ft.commit();
        }
    }
}
