/*
 * Hosts InviteFriendsFragment in the content area and passes activity results on to the UMeng
 * share SDK.
 */
package com.brateria.taihe.p2p.activity.InviteFriends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.umeng.socialize.UMShareAPI;

/**
 * 邀请好友Activity
 */
public class InviteFriendsActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(android.R.id.content, new InviteFriendsFragment(), InviteFriendsFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Share flows started from the fragment report back through this activity, so the SDK only
        // sees their results here.
        super.onActivityResult(requestCode, resultCode, data);
        //回调一定要添加这一句
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
