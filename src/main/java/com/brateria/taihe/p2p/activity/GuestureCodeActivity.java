/*
 * Activity that places a colored full-screen overlay over its content when it resumes more than 3
 * seconds after its last recorded pause. The pause time is kept in the "S_config" preferences
 * under SP_KEY_TIME, so the interval also counts when the process was restarted. While the overlay
 * is visible it takes focus and swallows back and menu keys, and a long press hides it. Subclasses
 * turn the cover off by overriding showGestureCover.
 */
package com.brateria.taihe.p2p.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 类说明：手势密码覆盖
 * <p/>
 * 包   名: com.brateria.taihe.p2p.activity
 */
public class GuestureCodeActivity extends AppCompatActivity {

    private long latestPauseTime;

    public static final String SP_KEY_TIME = "time";

    private SharedPreferences sharedPreferences;

    View overlayView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences("S_config", MODE_PRIVATE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the overlay is showing, back and menu are consumed, so a long press on the overlay
        // is the only way past it.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        latestPauseTime = System.currentTimeMillis();
        // With the default showGestureCover the time is always saved; if a subclass returns false,
        // it is saved only while no overlay is visible.
        if (showGestureCover() || overlayView == null || overlayView.getVisibility() != View.VISIBLE) {
            sharedPreferences.edit().putLong(SP_KEY_TIME,
                    latestPauseTime).commit();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to now when nothing is saved, so the difference is 0 and the first launch shows
        // no cover.
        latestPauseTime = sharedPreferences.getLong(
                SP_KEY_TIME, System.currentTimeMillis());
        // For example, a pause saved at 10,000 ms and a resume at 14,500 ms gives 4,500 > 3,000
        // and shows the cover, while a resume at 12,000 ms does not; abs also counts a clock that
        // moved backward.
        if (Math.abs(latestPauseTime - System.currentTimeMillis()) > 3 * 1000) {
            if (showGestureCover()) {
                // Created and added over the content only once; later resumes just make it visible
                // again.
                if (overlayView == null) {
                    overlayView = new FrameLayout(this);
                    overlayView.setBackgroundColor(Color.parseColor("#aaf00f00"));
                    overlayView.setClickable(true);
                    overlayView.setFocusable(true);
                    overlayView.setFocusableInTouchMode(true);
                    overlayView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            overlayView.setVisibility(View.GONE);
                            return true;
                        }
                    });
                    getWindow().addContentView(overlayView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                }
                overlayView.setVisibility(View.VISIBLE);
                overlayView.requestFocus();
            }
        }
    }

    /**
     * Hook for subclasses; the default true enables the cover.
     */
    protected boolean showGestureCover() {
        return true;
    }


}
