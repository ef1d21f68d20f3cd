/*
 * Hosts the recharge screen and, on first creation only, picks its first fragment from the stored
 * real-name authentication value. With no value it adds the payment approval fragment with
 * from_page 3. Otherwise it adds RechargeFragment and passes on the rechargeInfo parcelable from
 * the launching intent. Either fragment goes into root_ll, the same container that
 * RechargeFragment later replaces with its own follow-up pages.
 */
package com.brateria.taihe.p2p.activity.recharge;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.bankcard.fragment.PayApproveFragment;
import com.brateria.taihe.p2p.activity.recharge.fragment.RechargeFragment;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;

public class RechargeActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // On a restored state the fragment manager has already re-created the earlier fragment in
        // root_ll, so adding again here would stack a second copy.
        if (savedInstanceState != null) return;

        Fragment fragment;
        String fragmentTag;
        Bundle bundle = new Bundle();
        String userAuthletion = THSharePreferencesHelperUtil.getUserAuthenticaton(ThApplication.getInstance());
        // A null or empty authentication value counts as not authenticated.
        if (TextUtils.isEmpty(userAuthletion)) {//没有实名认证
            fragment = new PayApproveFragment();
            fragmentTag = "PayApproveFragment";

            bundle.putInt("from_page", 3);
            fragment.setArguments(bundle);
        } else {
            // The parcelable is copied across under the same key that RechargeFragment reads as
            // RECHARGE_INFO.
            bundle.putParcelable("rechargeInfo", getIntent().getParcelableExtra("rechargeInfo"));
            fragment = new RechargeFragment();
            fragment.setArguments(bundle);
            fragmentTag = "RechargeFragment";
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.root_ll, fragment, fragmentTag);
        transaction.commit();
    }
}
