/*
 * Hosts the withdrawal screen and, on first creation only, picks its first fragment from the
 * stored real-name authentication value. With no value it adds the payment approval fragment with
 * from_page 4. Otherwise it adds WithdrawFragment and forwards the WithDrawDetailModel parcelable
 * and the avableMoney amount from the launching intent. The fragment goes into
 * withdraw_framelayout.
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
import com.brateria.taihe.p2p.activity.recharge.fragment.WithdrawFragment;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;

public class WithDrawActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw);
        // On a restored state the fragment manager has already re-created the earlier fragment, so
        // adding again would put a second copy in the container.
        if (savedInstanceState != null) return;

        Fragment fragment;
        String fragmentTag;
        Bundle bundle = new Bundle();
        String userAuthletion = THSharePreferencesHelperUtil.getUserAuthenticaton(ThApplication.getInstance());
        if (TextUtils.isEmpty(userAuthletion)) {//没有实名认证
            fragment = new PayApproveFragment();
            fragmentTag = "PayApproveFragment";

            bundle.putInt("from_page", 4);
            fragment.setArguments(bundle);
        } else {
            bundle.putParcelable("WithDrawDetailModel", getIntent().getParcelableExtra("WithDrawDetailModel"));
            // A launching intent without avableMoney passes 0 rather than failing.
            bundle.putDouble("avableMoney", getIntent().getDoubleExtra("avableMoney", 0));
            fragment = new WithdrawFragment();
            fragment.setArguments(bundle);
            fragmentTag = "WithdrawFragment";
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.withdraw_framelayout, fragment, fragmentTag);
        transaction.commit();
    }

}
