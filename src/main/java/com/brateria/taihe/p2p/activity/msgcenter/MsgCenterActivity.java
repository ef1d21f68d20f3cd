/*
 * Shows the message center screen. It sets a layout with a single container and places one
 * MsgCenterFragment in that container.
 */
package com.brateria.taihe.p2p.activity.msgcenter;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.msgcenter.fragment.MsgCenterFragment;

/**
 * MsgCenter主界面<br>
 * 
 */
public class MsgCenterActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment);
		// This runs only on a fresh start. After recreation the fragment manager restores the
		// existing fragment, so adding it again would stack a second copy.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.fl_container, new MsgCenterFragment(), "MsgCenterFragment");
			transaction.commit();// 添加Fragment
		}
	}
}
