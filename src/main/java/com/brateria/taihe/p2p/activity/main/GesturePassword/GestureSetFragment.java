/*
 * Records a new unlock pattern in two rounds and stores it encoded in preferences. Each drawn
 * pattern goes through onPatternDetected, which picks the next Stage from the current one.
 * updateStage then applies that Stage to the header, input state and display mode, and runs its
 * follow-up work. The first valid pattern is copied into mChosenPattern and shown in the preview,
 * and a matching second pattern is encoded and saved; too-short or mismatched patterns are shown
 * as wrong and cleared after 2 seconds. mUiStage and mChosenPattern are the shared state, and both
 * are saved and restored when the fragment is recreated.
 */
package com.brateria.taihe.p2p.activity.main.GesturePassword;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brateria.android.util.codec.PatternEncoder;
import com.brateria.android.common.toast.ToastUtils;
import com.brateria.android.common.widget.LockPatternPreView;
import com.brateria.android.common.widget.LockPatternView;
import com.brateria.android.common.widget.OnPatternListener;
import com.brateria.android.common.widget.PatternCell;
import com.brateria.android.device.Logger;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.main.LaunchActivity;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;

import java.util.ArrayList;
import java.util.List;

public class GestureSetFragment extends Fragment implements OnPatternListener
{
	public static final int MIN_PATTERN_REGISTER_FAIL = 4; // 最少连接几个点
	public static final int FAILED_ATTEMPTS_BEFORE_TIMEOUT = 5;// 允许犯错误次数
	public static final int MIN_LOCK_PATTERN_SIZE = 4;
	private static final String KEY_UI_STAGE = "uiStage";
	private static final String KEY_PATTERN_CHOICE = "chosenPattern";

	/**
	 * Each stage carries the header string resource and whether the pattern view accepts input.
	 * Declaration order also matters, because the stage is saved and restored by ordinal.
	 */
	public enum Stage
	{
		Introduction(R.string.lock_recording_intro_header, true), ChoiceTooShort(R.string.lock_settings_pw_too_short,
				true), FirstChoiceValid(R.string.lock_recording_intro_header, false), NeedToConfirm(
						R.string.lock_pw_recording_introduce, true), ConfirmWrong(R.string.lock_pw_attempt_wrong,
								true), ChoiceConfirmed(R.string.lock_setting_pw_valid, false);

		/**
		 * @param headerMessage    标题文字资源
		 * @param patternEnabled  是否可用手势
		 */
		Stage(int headerMessage, boolean patternEnabled)
		{
			this.headerMessage = headerMessage;
			this.patternEnabled = patternEnabled;
		}

		final int headerMessage;
		final boolean patternEnabled;
	}

	private Stage mUiStage = Stage.Introduction;

	protected List<PatternCell> mChosenPattern = null;
	private TextView mHeaderText;
	private View backBtn;
	LockPatternView mLockPatternView;
	private LockPatternPreView mPreviewView;

	/**
	 * Starts LaunchActivity with isFromGesture only when the host GestureActivity was opened with
	 * its set-after-launch flag. It finishes nothing itself, so callers finish the activity
	 * afterwards.
	 */
	private void backToLancuher(){
		if(((GestureActivity)getActivity()).isSetAfterLaunch){
			Intent intent = new Intent(getActivity(), LaunchActivity.class);
			intent.putExtra("isFromGesture",true);
			startActivity(intent);
		}
	}
	/**
	 * Back during the first round leaves the screen. Back once a first pattern is held discards
	 * that pattern and returns to Introduction, so the user starts over instead of leaving.
	 */
	final void handleBackEvent(){

		if(mChosenPattern==null){
			backToLancuher();
			getActivity().finish();
		}else{
			mChosenPattern.clear();
			mChosenPattern = null;
			mLockPatternView.clearPattern();
			updateStage(Stage.Introduction);
			// Passes the now-null choice to the preview, unlike updatePreviewViews, which skips
			// null.
			mPreviewView.updatePattern(mChosenPattern);
		}

	}
	private View.OnKeyListener backKeyListener = new View.OnKeyListener()
	{
		@Override
		public boolean onKey(View view, int keyCode, android.view.KeyEvent event){
			boolean result = true;
			// Only the key-up of the back key is consumed; every other key event returns false so
			// default handling goes on.
			if (event.getAction() == KeyEvent.ACTION_UP&&keyCode== KeyEvent.KEYCODE_BACK)
			{
				handleBackEvent();
			}else{
				result = false;
			}
			return result;
		}
	};


	private Runnable mClearPatternRunnable = new Runnable()
	{
		public void run()
		{
			mLockPatternView.clearPattern();
		}
	};

	private void patternInProgress()
	{

	}

	/**
	 * Removing before posting keeps at most one pending clear, so a second error restarts the 2000
	 * ms delay instead of clearing early.
	 */
	private void postClearPatternRunnable()
	{
		mLockPatternView.removeCallbacks(mClearPatternRunnable);
		mLockPatternView.postDelayed(mClearPatternRunnable, 2000);

	}


	// 保存
	private void saveChosenPatternAndFinish()
	{
		// 保存到本地
		String pattern = PatternEncoder.encode(LockPatternView.patternToString(mChosenPattern));
		// The stored value is the encoded string form of the confirmed pattern, the same form
		// GestureVerifyFragment compares against.
		THSharePreferencesHelperUtil.setLockPattern(getActivity(), pattern);
		ToastUtils.showToast(getActivity(), "手势密码设置成功");
		backToLancuher();
		getActivity().finish();
	}

	private void setBackButnOnclick(){
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleBackEvent();
			}
		});
	}

	private void updatePreviewViews()
	{
		if (mChosenPattern != null)
		{
			mPreviewView.updatePattern(mChosenPattern);
		}
	}


	private void updateStage(Stage mStage)
	{
		mUiStage = mStage;

		// Only the two error stages format their header with MIN_PATTERN_REGISTER_FAIL as the
		// argument and color it colcor_f74545; the rest use plain header text in color_707070.
		if (mUiStage == Stage.ChoiceTooShort || mUiStage == Stage.ConfirmWrong)
		{
			mHeaderText.setText(getResources().getString(mStage.headerMessage, MIN_PATTERN_REGISTER_FAIL));
			mHeaderText.setTextColor(getResources().getColor(R.color.colcor_f74545));
		} else
		{
			mHeaderText.setText(mStage.headerMessage);
			mHeaderText.setTextColor(getResources().getColor(R.color.color_707070));
		}
		Logger.error("stage.patternEnabled=" + mStage.patternEnabled);
		// FirstChoiceValid and ChoiceConfirmed disable input; for FirstChoiceValid this is undone
		// at once by the nested NeedToConfirm call below.
		if (mStage.patternEnabled)
		{
			mLockPatternView.enableInput();
		} else
		{
			mLockPatternView.disableInput();
		}

		mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);

		switch (mUiStage)
		{
		case Introduction:
			mLockPatternView.clearPattern();
			break;
		case ChoiceTooShort:
			Log.e("errorCode", "GestureSet--ChoiceTooShort");
			mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			postClearPatternRunnable();
			break;
		case FirstChoiceValid:
			Log.e("errorCode", "GestureSet--FirstChoiceValid");
			mLockPatternView.clearPattern();
			mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
			// FirstChoiceValid never stays current: it recurses into NeedToConfirm, so mUiStage is
			// NeedToConfirm by the time onPatternDetected returns.
			updateStage(Stage.NeedToConfirm);
			break;
		case NeedToConfirm:
			Log.e("errorCode", "GestureSet--NeedToConfirm");
			mLockPatternView.clearPattern();
			// Shows the held first choice in the preview view during the confirming round.
			updatePreviewViews();
			break;
		case ConfirmWrong:
			Log.e("errorCode", "GestureSet--ConfirmWrong");
			mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			postClearPatternRunnable();
			break;
		case ChoiceConfirmed:
			Log.e("errorCode", "GestureSet--ChoiceConfirmed");
			// Saving finishes the activity, so no stage follows ChoiceConfirmed.
			saveChosenPatternAndFinish();
			break;
		}

	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		getView().setFocusable(true);
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(backKeyListener);

		mPreviewView = (LockPatternPreView) getActivity().findViewById(R.id.lockScreenPreview);
		mLockPatternView = (LockPatternView) getActivity().findViewById(R.id.lockPatternView);
		mHeaderText = (TextView) getActivity().findViewById(R.id.headerText);
		backBtn = getActivity().findViewById(R.id.gesture_setting_back_button);

		// A restored instance resumes at its saved stage, with the first choice taken from the
		// bundle when one was saved.
		if (savedInstanceState != null)
		{
			String patternString = savedInstanceState.getString(KEY_PATTERN_CHOICE);
			if (patternString != null)
			{
				mChosenPattern = LockPatternView.stringToPattern(patternString);
			}
			// If the stage key is absent, getInt returns 0, which is Introduction.
			updateStage(Stage.values()[savedInstanceState.getInt(KEY_UI_STAGE)]);
		}

		mLockPatternView.setOnPatternListener(this);
		setBackButnOnclick();
		// Sets this preference to true each time the fragment's activity is created, whether or
		// not a pattern is later saved.
		THSharePreferencesHelperUtil.setIsPromptSettingGestures(getActivity(), true);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_gesturesetting, container, false);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if(mChosenPattern!=null){
			mChosenPattern.clear();
			mChosenPattern = null;
		}

	}

	@Override
	public void onPatternCleared()
	{
		// Cancels any pending delayed clear once the view reports that the pattern was cleared.
		mLockPatternView.removeCallbacks(mClearPatternRunnable);

	}

	@Override
	public void onPatternCellAdded(List<PatternCell> pattern)
	{

	}

	/*
	 * 滑动开始
	 */
	@Override
	public void onPatternStart()
	{

		// Starting a new drawing cancels a pending clear, so the 2 s timer cannot wipe the pattern
		// being drawn.
		mLockPatternView.removeCallbacks(mClearPatternRunnable);
		patternInProgress();
	}

	@Override
	public void onPatternDetected(List<PatternCell> pattern)
	{
		if (pattern == null) {
			return;
		}
		// Second round: the new pattern must match the held first choice element by element and in
		// order (List.equals). ConfirmWrong stays in this round, so another attempt is compared
		// again.
		if (mUiStage == Stage.NeedToConfirm || mUiStage == Stage.ConfirmWrong)
		{
			if (mChosenPattern == null)
				throw new IllegalStateException("null chosen pattern in stage 'need to confirm");
			if (mChosenPattern.equals(pattern))
			{
				updateStage(Stage.ChoiceConfirmed);
			} else
			{
				updateStage(Stage.ConfirmWrong);
			}
		} else if (mUiStage == Stage.Introduction || mUiStage == Stage.ChoiceTooShort)
		{
			// First round: with MIN_PATTERN_REGISTER_FAIL at 4, a 3-cell pattern gives
			// ChoiceTooShort and a 4-cell one is accepted.
			if (pattern.size() < MIN_PATTERN_REGISTER_FAIL)
			{
				updateStage(Stage.ChoiceTooShort);
			} else
			{
				// Keeps its own ArrayList copy rather than the list the view passed in.
				mChosenPattern = new ArrayList<PatternCell>(pattern);
				updateStage(Stage.FirstChoiceValid);
			}
		} else
		{
			// Any other stage reaching here is treated as a programming error.
			throw new IllegalStateException("Unexpected stage " + mUiStage + " when " + "entering the pattern.");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// onActivityCreated restores the stage from this ordinal.
		outState.putInt(KEY_UI_STAGE, mUiStage.ordinal());
		// The pattern is stored only once a first choice exists, so a restore into Introduction
		// leaves mChosenPattern null.
		if (mChosenPattern != null)
			outState.putString(KEY_PATTERN_CHOICE, LockPatternView.patternToString(mChosenPattern));
	}

}
