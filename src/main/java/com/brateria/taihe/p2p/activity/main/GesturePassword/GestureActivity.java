/*
 * Hosts the gesture-pattern screen and uses the launching intent to choose between the
 * pattern-setting fragment and the verify fragment, added to gesture_container. The intent's
 * boolean extra is kept in a public field that both fragments read when they finish, to decide
 * whether to start the launch screen.
 */
package com.brateria.taihe.p2p.activity.main.GesturePassword;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;

public class GestureActivity extends BaseFragmentActivity
{
	public static int GESTURE_SET_CODE = 4096,GESTURE_VERIFY_CODE=4097;

	public static String GESTURE_KEY = "gestureKey" , SET_AFTER_LAUNCH = "setAfterLaunch";

	public static final int MIN_PATTERN_REGISTER_FAIL = 4; // 最少连接几个点
	/**
	 * The verify fragment reads MIN_PATTERN_REGISTER_FAIL and FAILED_ATTEMPTS_BEFORE_TIMEOUT from
	 * this class.
	 */
	public static final int FAILED_ATTEMPTS_BEFORE_TIMEOUT = 5;// 允许犯错误次数
	private int type;
	public boolean isSetAfterLaunch = false;
	public static final int MIN_LOCK_PATTERN_SIZE = 4;

	private void toGestureFragment(Fragment fragment,String tag){
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.gesture_container, fragment,tag);
		transaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesture);
		type = getIntent().getIntExtra(GESTURE_KEY, 0);
		isSetAfterLaunch = getIntent().getBooleanExtra(SET_AFTER_LAUNCH, false);
		if (savedInstanceState != null)
		{ // fragment already restored by the fragment manager
			return;
		}

		// Any type other than GESTURE_SET_CODE, including the default 0 when the extra is missing,
		// falls through to verification.
		if (type == GESTURE_SET_CODE)
		{ // set
			toGestureFragment(new GestureSetFragment(), GestureSetFragment.class.getSimpleName());


		} else
		{ // verify
			toGestureFragment(new GestureVerifyFragment(), GestureVerifyFragment.class.getSimpleName());
		}

	}
}
