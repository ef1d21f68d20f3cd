/*
 * Hosts the personal-info screen and routes picture results to it. onCreate puts a single
 * UserInfoFragment into fl_container, reusing the one found by tag after recreation.
 * onActivityResult then hands each successful camera, album or crop result to that fragment, which
 * runs the crop-and-upload flow.
 */
package com.brateria.taihe.p2p.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.userinfo.fragment.UserInfoFragment;

/**
 * 【个人信息】 【用户名设置】
 */
public class UserInfoActivity extends BaseFragmentActivity {
    /**
     * 打开相机请求码
     */
    public static final int REQUEST_CAMERA = 1;
    /**
     * 图片裁剪请求码
     */
    public static final int REQUEST_CROP = 2;
    /**
     * 打开相册请求码
     */
    public static final int REQUEST_ALBUM = 3;

    /**
     * Set in onCreate before any result can arrive, so onActivityResult can rely on it being
     * non-null.
     */
    private UserInfoFragment userInfoFrg;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick, shot or crop is ignored, so the fragment only sees completed
        // results.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                userInfoFrg.onCameraResult();
            }
            else if (requestCode == REQUEST_ALBUM) {
                // Only the album result carries a content Uri in the Intent; the camera and crop
                // results are read from output Uris the fragment holds.
                userInfoFrg.onAlbumResult(data.getData());
            }
            else if (requestCode == REQUEST_CROP) {
                userInfoFrg.onCropResult();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p2p_activity_fragment);
        // After recreation the support FragmentManager restores the fragment under this tag; the
        // lookup keeps a second copy from being added.
        userInfoFrg = (UserInfoFragment) getSupportFragmentManager().findFragmentByTag("UserInfoFragment");
        if (userInfoFrg == null) {
            userInfoFrg = new UserInfoFragment();
            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fl_container, userInfoFrg, "UserInfoFragment");
            ft.commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.user_info, menu);
        return true;
    }

}
