/*
 * Hosts the login flow in a single container. On first creation it adds a LoginFragment to
 * R.id.layout_container and passes the launching intent's extras to it as arguments.
 */
package com.brateria.taihe.p2p.activity.dlzc;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.dlzc.fragment.LoginFragment;

public class DLZCActivity extends BaseFragmentActivity {
    public static final int LOGIN_REQUEST = 0x1024;
    public static final int LOGIN_RESPONSE = 0x1025;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlzc);
        // When the activity is re-created from saved state, the fragment manager restores the
        // fragment itself. Adding another here would stack a second LoginFragment over it.
        if (savedInstanceState != null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        LoginFragment fragment=new LoginFragment();
        // The caller's extras (FROM_PAGE_TAG, isFromGesture) are the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The add is not put on the back stack, so the login fragment stays as the container's
        // base entry.
        fragmentTransaction.add(R.id.layout_container, fragment, "LoginFragment");
        fragmentTransaction.commit();
    }
}
