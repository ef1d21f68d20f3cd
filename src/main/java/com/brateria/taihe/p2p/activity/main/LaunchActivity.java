/*
 * Runs the splash screen and routes the user onward. Unless it was opened with isFromGesture, it
 * first checks for a stored login token. A logged-in user who has not been prompted yet goes to
 * gesture setup, one with a saved pattern goes to gesture verification, and everyone else
 * continues to the splash step. The splash step fetches a start page, shows its image for the
 * returned number of seconds, then opens the guide or the main screen depending on the stored
 * guide version. With no network, or if the request fails, it goes straight to the main screen.
 */
package com.brateria.taihe.p2p.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brateria.android.common.widget.dialog.DialogUtil;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.main.GesturePassword.GestureActivity;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.StartPageApi;
import com.brateria.taihe.p2p.http.model.StartPageModel;
import com.brateria.taihe.p2p.utils.ImageLoadUtil;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

/**
 * 启动页
 */
public class LaunchActivity extends BaseFragmentActivity {

    public static final String IS_FROM_GESTURE = "isFromGesture";
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(1024);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        imageView = (ImageView) findViewById(R.id.activity_launch_image);

        // A launch from the gesture screen skips the gesture check so the user is not routed back
        // there.
        if (getIntent().getBooleanExtra(IS_FROM_GESTURE, false)) {
            getStartPage();
        } else {
            checkGesturePassword();
        }

    }


    @Override
    public void onBackPressed() {
        // Back only asks for confirmation. Only the dialog's confirm button finishes the activity,
        // after dismissing the dialog and clearing the shared static reference to it.
        DialogUtil.showConfirmDialog(this, "是否退出星辰金融客户端", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dialog.dismiss();
                DialogUtil.dialog = null;
                finish();
            }
        });

    }

    private void checkGesturePassword() {

        if (!TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(this))) {

            Intent gestureIntent = new Intent(this, GestureActivity.class);
            gestureIntent.putExtra(GestureActivity.SET_AFTER_LAUNCH, true);

            // A user who has not been prompted yet is sent to setup mode whether or not a pattern
            // is stored.
            if (!THSharePreferencesHelperUtil.getIsPromptSettingGestures(this)) {
                gestureIntent.putExtra(GestureActivity.GESTURE_KEY, GestureActivity.GESTURE_SET_CODE);
                startActivity(gestureIntent);
                finish();

            } else {
                if (!TextUtils.isEmpty(THSharePreferencesHelperUtil.getLockPattern(this))) {
                    gestureIntent.putExtra(GestureActivity.GESTURE_KEY, GestureActivity.GESTURE_VERIFY_CODE);
                    startActivity(gestureIntent);
                    finish();
                } else {
                    getStartPage();

                }
            }
        } else {
            getStartPage();

        }

    }

    private void getStartPage() {


        // A result of -1 is the no-network case, and the server request is skipped entirely.
        if (-1 == NetworkingUtil.checkNetworkingState(this)) {
            //没有网络则直接进入首页
            toMainActivty();
            return;
        }

        StartPageApi.getStartPage(new Callback<StartPageModel>() {

            @Override
            public void onSuccess(StartPageModel startPageModel) {
                // A VIEWTIME of "3" gives a 3-second delay. A null DETAIL or a missing or
                // non-numeric value makes parsing throw, and the delay falls back to 0.
                int viewTime = 0;
                try {
                    viewTime = Integer.parseInt(startPageModel.getDETAIL().getVIEWTIME());
                } catch (Exception e) {
                    viewTime = 0;
                } finally {
                    // This runs whether or not parsing failed, so a successful response always
                    // moves on, showing the splash image when it has one.
                    if (startPageModel.getDETAIL() != null) {
                        ImageLoadUtil.loadSplashImage(imageView, startPageModel.getDETAIL().getICONURL());
                    }
                    imageView.setVisibility(View.VISIBLE);
                    showGuidePage(viewTime, false);
                }
            }

            @Override
            public void onFail(ServerResultCode code, String msg) {
                // On failure the splash image is hidden and the main screen opens immediately,
                // without checking the guide version.
                imageView.setVisibility(View.GONE);
                showGuidePage(0, true);
            }

        });
    }

    /*
    * 显示引导页
    * */
    final void showGuidePage(int viewTime, boolean toMainActivty) {
        // After the user has confirmed leaving, nothing more opens.
        if (isFinishing()) {
            return;
        }

        if (toMainActivty) {
            toMainActivty();
        } else {
            // The delay is viewTime times 1000 ms. For example, 3 posts after 3000 ms, and 0 runs
            // on the next pass of the message queue.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This check is repeated because the user may confirm leaving while the delay
                    // is pending, and the runnable would otherwise open a new screen.
                    if (isFinishing()) {
                        return;
                    }
                    // Only the exact string GuideActivity stores counts as "guide seen". Any other
                    // stored value, such as an older version, shows the guide again.
                    if (THSharePreferencesHelperUtil.getGuidePageVersion(LaunchActivity.this).equals("2.1.0.0")) {

                        toMainActivty();

                    } else {
                        Intent intent = new Intent(LaunchActivity.this, GuideActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            }, viewTime * 1000);

        }
    }

    /**
     * Every route to the main screen ends here and finishes the splash, so Back from the main
     * screen does not return to it.
     */
    final void toMainActivty() {

        startActivity(new Intent(LaunchActivity.this, MainActivity.class));
        finish();

    }


}
