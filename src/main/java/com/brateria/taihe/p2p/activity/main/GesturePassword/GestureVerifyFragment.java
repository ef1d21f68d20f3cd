/*
 * Checks a drawn pattern against the encoded one saved in preferences and either closes the screen
 * on a match or counts failures toward a forced re-login. onPatternDetected encodes the drawn
 * pattern the same way saving does and compares the two strings. A wrong attempt updates the
 * header and then clears the pattern after 1 second; the fifth counted failure opens a dialog
 * whose button leads to toLoginPage. The forget-password and other-login links also end in
 * toLoginPage, which clears login info and opens the login activity, and a double back press exits
 * the whole app.
 */
package com.brateria.taihe.p2p.activity.main.GesturePassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brateria.android.util.codec.PatternEncoder;
import com.brateria.android.common.toast.ToastUtils;
import com.brateria.android.common.widget.CircleImageView;
import com.brateria.android.common.widget.LockPatternView;
import com.brateria.android.common.widget.OnPatternListener;
import com.brateria.android.common.widget.PatternCell;
import com.brateria.android.common.widget.dialog.DialogUtil;
import com.brateria.taihe.p2p.ActivityStack;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.activity.main.LaunchActivity;
import com.brateria.taihe.p2p.utils.ClearInfoWhenLogoutUtil;
import com.brateria.taihe.p2p.utils.ImageLoadUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;

import java.util.List;

public class GestureVerifyFragment extends Fragment implements View.OnClickListener, OnPatternListener {
    /**
     * Counts wrong patterns of at least MIN_PATTERN_REGISTER_FAIL cells; shorter wrong patterns
     * leave it unchanged.
     */
    private int mFailedPatternAttemptsSinceLastTimeout = 0;
    private TextView mOtherLoginTextView;
    private TextView mForgetPwdTextView;
    private TextView mHeadTextView;

    LockPatternView mLockPatternView;
    private CircleImageView unlockUserPhoto;

    private void backToLancuher() {
        if (((GestureActivity) getActivity()).isSetAfterLaunch) {
            Intent intent = new Intent(getActivity(), LaunchActivity.class);
            intent.putExtra("isFromGesture", true);
            startActivity(intent);
        }
    }


    /**
     * Reads the avatar URL from preferences and loads it only when it is non-empty, passing
     * img_mrtx for both drawable arguments; otherwise the view keeps its layout image.
     */
    private void setUserAvata() {
        if (!TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserAvatarUrl(getActivity()))) {
            ImageLoadUtil.loadAvatarImage(unlockUserPhoto,
                    THSharePreferencesHelperUtil.getUserAvatarUrl(getActivity()), R.drawable.img_mrtx,
                    R.drawable.img_mrtx);
        }
    }


    /**
     * Clears stored login info before opening DLZCActivity with extras marking the request as
     * coming from gesture verification. It then finishes this activity, so back does not return
     * here.
     */
    final void toLoginPage() {
        ClearInfoWhenLogoutUtil.clear();
        Intent intent = new Intent(getActivity(), DLZCActivity.class);
        intent.putExtra("FROM_PAGE_TAG", "FromGestureVerify");
        intent.putExtra("isFromGesture", true);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    private View.OnKeyListener backKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, android.view.KeyEvent event) {
            boolean result = true;
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // mExitTime starts at 0, so the first press always shows the toast; a second press
                // within 2000 ms of it exits.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    ToastUtils.showToast(getActivity(), "再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    // Finishes every activity in ActivityStack's list. System.exit(0) sits in
                    // finally, so the process ends even if finishing throws.
                    try {
                        for (Activity activity : ActivityStack.getInstance().getList()) {
                            activity.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        System.exit(0);
                    }
                }

            } else {
                result = false;
            }
            return result;
        }
    };
    long mExitTime;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(backKeyListener);
        mLockPatternView = (LockPatternView) getActivity().findViewById(R.id.lockPatternView);
        mHeadTextView = (TextView) getActivity().findViewById(R.id.headTextView);
        mForgetPwdTextView = (TextView) getActivity().findViewById(R.id.forgetPwdTextView);
        mOtherLoginTextView = (TextView) getActivity().findViewById(R.id.otherLoginTextView);
        unlockUserPhoto = (CircleImageView) getActivity().findViewById(R.id.unlockUserPhoto);
        setUserAvata();

        mLockPatternView.setOnPatternListener(this);
        mForgetPwdTextView.setOnClickListener(this);
        mOtherLoginTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forgetPwdTextView:
                // The forget-password link asks for confirmation first, while the other-login link
                // goes straight to the login page.
                DialogUtil.showDialog(getActivity(), "忘记手势密码，需重新登录", "重新登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is held in a static field of DialogUtil, so it is
                        // dismissed and set to null before moving on.
                        DialogUtil.dialog.dismiss();
                        DialogUtil.dialog = null;
                        toLoginPage();
                    }
                });
                break;
            case R.id.otherLoginTextView:
                toLoginPage();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gestureverify, container, false);
    }


    private Runnable mClearPatternRunnable = new Runnable() {
        public void run() {
            mLockPatternView.clearPattern();
        }
    };


    @Override
    public void onPatternCleared() {
        mLockPatternView.removeCallbacks(mClearPatternRunnable);
    }

    @Override
    public void onPatternCellAdded(List<PatternCell> pattern) {

    }

    @Override
    public void onPatternStart() {
        mLockPatternView.removeCallbacks(mClearPatternRunnable);
    }

    @Override
    public void onPatternDetected(List<PatternCell> pattern) {
        if (pattern == null) {
            return;
        }
        // Encodes the drawn pattern the same way GestureSetFragment saves it, so a correct pattern
        // yields the stored string.
        String finalPattern = LockPatternView.patternToString(pattern);

        finalPattern = PatternEncoder.encode(finalPattern);

        if (THSharePreferencesHelperUtil.getLockPattern(getActivity()).equals(finalPattern)) {

            // On a match the pattern is shown as correct just before the activity finishes, and
            // the launch screen is started first when the set-after-launch flag is on.
            mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            backToLancuher();
            getActivity().finish();
        } else {
            mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            // Patterns shorter than MIN_PATTERN_REGISTER_FAIL cells show hand_err1_tips and cost
            // no attempt.
            if (pattern.size() >= GestureActivity.MIN_PATTERN_REGISTER_FAIL) {
                mFailedPatternAttemptsSinceLastTimeout++;
                // Example with FAILED_ATTEMPTS_BEFORE_TIMEOUT at 5: the first counted failure puts
                // retry 4 in the header and the fourth puts 1. The fifth gives 0, which opens the
                // dialog instead.
                int retry = GestureActivity.FAILED_ATTEMPTS_BEFORE_TIMEOUT - mFailedPatternAttemptsSinceLastTimeout;
                if (retry >= 0) {
                    if (retry == 0) {

                        DialogUtil.showMessage(getActivity(), getString(R.string.retry_over_5_text),
                                new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        DialogUtil.dialog.dismiss();
                                        DialogUtil.dialog = null;

                                        toLoginPage();

                                    }
                                });
                        // The return skips the clearing code below, so the wrong pattern stays on
                        // screen and the counter stays at 5 while the dialog is shown.
                        return;
                    }

                    mHeadTextView.setText(String.format(getString(R.string.hand_err2_tips), retry));
                    mHeadTextView.setTextColor(getResources().getColor(R.color.colcor_f74545));
                }
            } else {
                mHeadTextView.setText(getString(R.string.hand_err1_tips));
                mHeadTextView.setTextColor(getResources().getColor(R.color.colcor_f74545));
            }
            // A counted failure after the dialog (counter 6, retry -1) skips the header update and
            // lands here, clearing at once and restarting the count at 0. Below the limit, the
            // wrong pattern is cleared after 1000 ms.
            if (mFailedPatternAttemptsSinceLastTimeout >= GestureActivity.FAILED_ATTEMPTS_BEFORE_TIMEOUT) {
                mLockPatternView.clearPattern();
                mFailedPatternAttemptsSinceLastTimeout = 0;
            } else {
                mLockPatternView.postDelayed(mClearPatternRunnable, 1000);
            }


        }

    }

}
