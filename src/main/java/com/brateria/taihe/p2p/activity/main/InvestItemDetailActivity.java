/*
 * Shows the detail screen for one investment item. The fragment is chosen from the investTag extra
 * ("0" to "4") and given the investItemId extra, and newIntent sets both extras. Tags "3" and "4"
 * use the same fragment type, distinguished by a second argument of 1 or 2. Any other tag leaves
 * no fragment, and the activity finishes at once.
 */
package com.brateria.taihe.p2p.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.main.fragment.InvestDetailFragment;
import com.brateria.taihe.p2p.activity.main.fragment.ToInvest_Equ_DetailFragment;
import com.brateria.taihe.p2p.activity.main.fragment.ToInvest_TPlusX_DetailFragment;
import com.brateria.taihe.p2p.activity.main.fragment.ToInvest_ZhaiQuan_DetailFragment;
import com.brateria.taihe.p2p.fragment.BaseFragment;

/**
 * 标的详情
 */
public class InvestItemDetailActivity extends BaseFragmentActivity {

    private static final String INVEST_ITEM_ID = "investItemId";
    private static final String INVEST_TAG = "investTag";

    /**
     * Callers should use this builder so that INVEST_TAG is present, because onCreate switches on
     * that string and a switch on a null String throws NullPointerException.
     */
    public static Intent newIntent(Context context, String investItemId, String investTag) {
        Intent intent = new Intent(context, InvestItemDetailActivity.class);
        intent.putExtra(INVEST_ITEM_ID, investItemId);
        intent.putExtra(INVEST_TAG, investTag);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseFragment fragment = null;
        String fragmentTag = "";


        // Tag "1" creates the ZhaiQuan fragment but registers it as
        // "InvestCreditorDetailFragment", so a findFragmentByTag lookup must use that name. Tags
        // "3" and "4" share one tag string.
        switch (getIntent().getStringExtra(INVEST_TAG)) {
            case "0":
                fragment = InvestDetailFragment.newFragment(getIntent().getStringExtra(INVEST_ITEM_ID),false);
                fragmentTag = "InvestDetailFragment";
                break;
            case "1":
                fragment = ToInvest_ZhaiQuan_DetailFragment.newFragment(getIntent().getStringExtra(INVEST_ITEM_ID));
                fragmentTag = "InvestCreditorDetailFragment";
                break;
            case "2":
                fragment = ToInvest_Equ_DetailFragment.newFragment(getIntent().getStringExtra(INVEST_ITEM_ID));
                fragmentTag = "ToInvest_Equ_DetailFragment";
                break;
            case "3":
                fragment = ToInvest_TPlusX_DetailFragment.newFragment(getIntent().getStringExtra(INVEST_ITEM_ID),1);
                fragmentTag = "ToInvest_TPlusX_DetailFragment";
                break;
            case "4":
                fragment = ToInvest_TPlusX_DetailFragment.newFragment(getIntent().getStringExtra(INVEST_ITEM_ID),2);
                fragmentTag = "ToInvest_TPlusX_DetailFragment";
                break;
        }

        // An unrecognized tag leaves fragment null, so the screen closes instead of staying empty.
        // When restoring, the fragment manager brings back the earlier fragment, so nothing new is
        // added.
        if (fragment == null) {
            finish();
        } else if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(android.R.id.content, fragment,
                    fragmentTag);
            fragmentTransaction.commit();
        }

    }
}
