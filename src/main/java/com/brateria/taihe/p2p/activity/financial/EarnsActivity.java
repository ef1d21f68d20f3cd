/*
 * Hosts an EarnsFragment inside the fragment_container layout, adding it under its simple class
 * name as the tag the first time the activity is created.
 */
package com.brateria.taihe.p2p.activity.financial;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.financial.fragment.EarnsFragment;

public class EarnsActivity extends BaseFragmentActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container);
		// With a saved state, the fragment manager restores the fragment it already had, so adding
		// another here would put a second copy in the container.
		if (savedInstanceState != null) return;
		FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
		EarnsFragment earnsFragment = new EarnsFragment();
		fm.add(R.id.fragment_container, earnsFragment,earnsFragment.getClass().getSimpleName());
		fm.commit();
	}
}
