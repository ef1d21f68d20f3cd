/*
 * Hosts the earnings calculator screen: it sets a layout holding a frame container, adds a
 * CalculatorFragment to that frame on first creation only, and inflates an options menu.
 */
package com.brateria.taihe.p2p.activity.calculator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.calculator.fragment.CalculatorFragment;

/**
 * 收益计算
 */
@SuppressLint("Recycle")
public class CalculatorActivity extends BaseFragmentActivity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        FragmentManager fm = getSupportFragmentManager();

        // On recreation the FragmentManager restores the fragment by itself, so adding it again
        // here would put a second copy in the frame.
        if (savedInstanceState == null) {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        fragmentTransaction.add(R.id.frame,
                new CalculatorFragment(), "CalculatorFragment");

        fragmentTransaction.commit();
        }

    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.knowledge, menu);
		// Returning true makes the inflated menu show.
		return true;
	}
}
