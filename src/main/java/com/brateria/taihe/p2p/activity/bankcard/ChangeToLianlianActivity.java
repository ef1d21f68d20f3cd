/*
 * Picks which fragment fills the framlayout container from the launching Intent's extras. With no
 * YIBAO_YUE value it opens PayApproveFragment with from_page 5; otherwise it opens
 * ChangeToLianLianFragment. The same extras Bundle becomes that fragment's arguments. An Intent
 * without extras finishes the activity at once.
 */
package com.brateria.taihe.p2p.activity.bankcard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.bankcard.fragment.ChangeToLianLianFragment;
import com.brateria.taihe.p2p.activity.bankcard.fragment.PayApproveFragment;

/**
 * 切换到连连账号Activity
 */
public class ChangeToLianlianActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_to_lianlian);
        Bundle bundle = getIntent().getExtras();
        if(bundle == null){
            finish();
            return;
        }
        String yibaoyue = bundle.getString(ChangeToLianLianFragment.YIBAO_YUE);
        Fragment childFragment = null;
        String fragmentTag = "";
        // Null and an empty string both take the PayApproveFragment path.
        if(TextUtils.isEmpty(yibaoyue)) {
            childFragment = new PayApproveFragment();
            fragmentTag = "PayApproveFragment";
            // from_page is written into the shared extras Bundle before it becomes the arguments;
            // BankCardFragment uses 1 for the same key.
            bundle.putInt("from_page", 5);
            childFragment.setArguments(bundle);
        }else{
            childFragment = new ChangeToLianLianFragment();
            fragmentTag = "ChangeToLianLianFragment";
            childFragment.setArguments(bundle);
        }

        // If a fragment with this tag already exists, for example after a restore, nothing is
        // added and the fragment just built is dropped, so only one copy is shown.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
            android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.framlayout, childFragment, fragmentTag);
            ft.commit();
        }
    }
}
