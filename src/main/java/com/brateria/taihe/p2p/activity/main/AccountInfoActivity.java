/*
 * Hosts one fragment in an empty layout and picks it by whether a user authentication value is
 * stored in shared preferences. With none, it shows the payment approval fragment with from_page
 * 7. Otherwise it shows the account detail fragment, handing on the intent's parcelable
 * accountInfo extra.
 */
package com.brateria.taihe.p2p.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.bankcard.fragment.PayApproveFragment;
import com.brateria.taihe.p2p.activity.main.fragment.AccountDetailFragment;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;

/**
 * 账户 - 账户总览
 */
public class AccountInfoActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_empty);

        getIntent();

        Bundle args = new Bundle();

        Fragment fragment;
        String fragmentTag;

        // TextUtils.isEmpty is true for both null and "", so a missing stored value and an empty
        // one both lead to the approval step.
        if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserAuthenticaton(ThApplication.getInstance()))){
            fragment = new PayApproveFragment();
            fragmentTag = "PayApproveFragment";

            args.putInt("from_page", 7);
            fragment.setArguments(args);
        } else {
            args.putParcelable("accountInfo", getIntent().getParcelableExtra("accountInfo"));
            fragment = new AccountDetailFragment();
            fragmentTag = "AccountDetailFragment";

            fragment.setArguments(args);
        }

        FragmentManager fredMgnr = getSupportFragmentManager();
        FragmentTransaction mTransaction = fredMgnr.beginTransaction();

        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another would stack a duplicate. The fragment built above is then simply dropped.
        if (savedInstanceState == null) {
            mTransaction.add(R.id.empty_id, fragment, fragmentTag);
            mTransaction.commit();
        }

    }


}
