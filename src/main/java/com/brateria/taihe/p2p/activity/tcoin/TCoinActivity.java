/*
 * Hosts the T-coin screen. onCreate sets the layout and, only on a fresh start, adds a
 * TCoinFragment into fl_inner under the tag "TCoinActivity". onCreateOptionsMenu inflates the
 * t_coin menu.
 */
package com.brateria.taihe.p2p.activity.tcoin;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.tcoin.fragment.TCoinFragment;

public class TCoinActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_layout);
		// On recreation the fragment manager re-attaches the saved fragment, so adding another
		// here would stack a second copy in fl_inner.
		if (savedInstanceState != null) return;
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.add(R.id.fl_inner, new TCoinFragment(), "TCoinActivity");
		ft.commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.t_coin, menu);
		return true;
	}

}
