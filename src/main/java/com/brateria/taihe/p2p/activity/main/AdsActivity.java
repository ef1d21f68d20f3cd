/*
 * Shows an advertisement web page by passing the argument_url and ads_name intent extras to a web
 * fragment that fills the content area. It also relays activity results to the Umeng share API.
 */
package com.brateria.taihe.p2p.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.main.fragment.AdWebFragment;
import com.umeng.socialize.UMShareAPI;

/**
 * 广告网页页面
 */
public class AdsActivity extends BaseFragmentActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets activity results only through this relay, so this call is what hands
        // back the results of share flows started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = new Bundle();
        args.putString(
            "argument_url",
            getIntent().getStringExtra("argument_url"));
        args.putString(
            "ads_name",
            getIntent().getStringExtra("ads_name"));

        AdWebFragment fragment = new AdWebFragment();
        fragment.setArguments(args);

        // When restoring, the fragment manager has already put back the earlier fragment, so the
        // new one is built but never added.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction mTransaction = fm.beginTransaction();
        mTransaction.add(android.R.id.content, fragment, "AdWebFragment");
        mTransaction.commit();
    }

}
