/*
 * Base activity that adds itself to ActivityStack on create and removes itself on destroy, and
 * reports pause and resume to MobclickAgent. Network calls handed to addCall are cancelled when
 * the activity pauses while finishing. A lazily built, non-cancelable loading dialog is shown and
 * hidden on demand. Back presses go first to resumed, visible NewBaseFragments, and clicks are
 * forwarded to resumed, visible fragments whose view contains the clicked view.
 */
package com.brateria.taihe.p2p.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brateria.taihe.p2p.ActivityStack;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.common.InjectionUtil;
import com.brateria.taihe.p2p.fragment.NewBaseFragment;
import com.squareup.okhttp.Call;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

public class BaseFragmentActivity extends AppCompatActivity implements View.OnClickListener {
    private long latestPauseTime;

    public static final String SP_KEY_TIME = "time";

    private SharedPreferences sharedPreferences;


    private Dialog loadingDialog;

    /**
     * Null calls are ignored; the others stay in callList until onPause finds the activity
     * finishing.
     */
    public void addCall(Call call) {
        if (call != null) {
            callList.add(call);
        }
    }

    private LinkedList<Call> callList = new LinkedList<>();

    public void dismissLoadingDialog() {
        // Does nothing before the dialog is first built or when it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the caller stores the result.
     */
    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int id, View view) {
        return (T) view.findViewById(id);
    }

    public Dialog getLoadingDialog() {
        if (loadingDialog == null) {
            // Built once and reused; the no-title feature is requested before setContentView,
            // because a window feature must be requested before content is set.
            loadingDialog = new Dialog(this);
            loadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            loadingDialog.getWindow().setGravity(Gravity.CENTER);
            loadingDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            // Back cannot dismiss it, so every showLoadingDialog needs a matching
            // dismissLoadingDialog.
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.loading_layout);
        }
        return loadingDialog;
    }

    @Override
    public void onBackPressed() {
        // The first resumed, visible NewBaseFragment whose onBackpressed returns true consumes the
        // press; if none does, the default back handling runs.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment frag : fragments) {
                if (frag != null && frag.isResumed()
                        && frag.getUserVisibleHint()
                        && frag instanceof NewBaseFragment && ((NewBaseFragment) frag).onBackpressed()) {
                    return;
                }
            }
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 将点击事件转发给包含被点击View的、可见的Fragment
     */
    @Override
    public void onClick(final View v) {
        // Walks up the parent chain from the clicked view; if it reaches a fragment's root view,
        // that fragment receives the click. For example, a button inside fragment A's layout
        // climbs to A's root and goes to A.onClick. The loop does not stop after a match, so
        // nested fragments whose views both contain the button each receive it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment frag : fragments) {
                if (frag instanceof View.OnClickListener && frag.isResumed()
                        && frag.getUserVisibleHint()) {
                    View view = frag.getView();
                    if (view != null) {
                        View tempView = v;
                        boolean depended = false;
                        while (true) {
                            if (tempView == view) {
                                depended = true;
                                break;
                            }
                            // The climb ends at the top of the hierarchy, where the parent is null
                            // or is not a View.
                            if (tempView.getParent() == null) {
                                break;
                            }
                            if (tempView.getParent() instanceof View) {
                                tempView = (View) tempView.getParent();
                            } else {
                                break;
                            }
                        }
                        if (depended) {
                            ((View.OnClickListener) frag).onClick(v);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectionUtil.loadViewIfInjected(this);
        // Registered here and removed in onDestroy, so ActivityStack.exit can finish this activity
        // while it is alive.
        ActivityStack.getInstance().addActivity(this);
        sharedPreferences = getSharedPreferences("S_config", MODE_PRIVATE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.w("errorCode", "baseFragmentActivity--onPause");
        MobclickAgent.onPause(this);
        // Calls are cancelled only when the activity is finishing, so they keep running while
        // another screen simply covers this one.
        if (isFinishing()) {
            for (Call call : callList) {
                call.cancel();
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Each view in the arguments is updated; a null element throws a NullPointerException.
     */
    protected void setGone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    protected void setInvisiable(View... views) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    protected void setVisiable(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the dialog on first use through getLoadingDialog.
     */
    public void showLoadingDialog() {
        getLoadingDialog().show();
    }

}
