/*
 * Wraps each subclass's screen in a shared title-bar frame. onCreateView inflates that frame and
 * keeps references to the back area, title, right button and image, and the content slot. After
 * that, subclasses call setContentView to place their own view in the slot and use the setters to
 * configure the bar, so every setter that touches those references must run after onCreateView.
 * onCreate fetches the input method service that hideInput uses. onResume and onPause report page
 * start and end to MobclickAgent, keyed by the concrete class name.
 */
package com.brateria.taihe.p2p.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.main.MainActivity;
import com.brateria.taihe.p2p.activity.more.MoreActivity;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends NewBaseFragment

{
	private FrameLayout content;
	protected RelativeLayout layoutBack;
	protected ImageView rightImg;
	private TextView title;
	protected Button rightBtn;
	private InputMethodManager imm;

	public void hideInput() {
		try {
			// Each link is checked because the fragment may be detached, nothing may have focus,
			// or onCreate may not have run yet; in any of those cases the keyboard is left as is.
			if (getActivity() != null && null != getActivity().getCurrentFocus()
					&& null != getActivity().getCurrentFocus().getWindowToken() && null != imm)
				imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (NullPointerException e) {
			// Any NullPointerException that still occurs is printed instead of ending the call.
			e.printStackTrace();
		}

	}

	/**
	 * 设置content布局，此view需要使用setContentView方法设置，否则设置无效
	 * 
	 * @param view
	 */
	public void setContentView(View view) {
		// Clearing first means repeated calls replace the content rather than stacking views.
		content.removeAllViews();
		content.addView(view);
	}

	/**
	 * 必须设置title值
	 * 
	 * @param text
	 */
	public void setTitle(String text) {
		// A null title is shown as empty text instead of being passed to the TextView.
		if (text == null)
			text = "";
		title.setText(text);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imm = (InputMethodManager) getActivity()
				.getSystemService(BaseFragmentActivity.INPUT_METHOD_SERVICE);

	}

	/**
	 * Replaces NewBaseFragment's onCreateView without calling it, so on this path Layout
	 * injection, rootView and afterViewCreated are not used.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Assumes a non-null container, because getId is called on it directly.
		containerId = container.getId();		 
		View fragment = inflater.inflate(R.layout.frament_main_layout, container, false);
		fragment.setClickable(true);
		layoutBack = (RelativeLayout) fragment.findViewById(R.id.layoutBack);
		title = (TextView) fragment.findViewById(R.id.title);
		rightBtn = (Button) fragment.findViewById(R.id.rightBtn);
		rightImg = (ImageView) fragment.findViewById(R.id.rightImg);
		content = (FrameLayout) fragment.findViewById(R.id.content);
		ViewGroup parent = (ViewGroup) fragment.getParent();
		if (parent != null)
			parent.removeAllViews();
		return fragment;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The keyboard is hidden on pause only when the host is MainActivity or MoreActivity.
		if (getActivity() instanceof MainActivity || getActivity() instanceof MoreActivity) {
			hideInput();
		}
		MobclickAgent.onPageEnd(this.getClass().getName());
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getName());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * 提供默认回退事件，如果点击事件不确认，可传this,
	 * getActivity.可回退当前activity,getFragmentManaber.可回退并且隐藏输入框
	 * 
	 * @param obj
	 */
	public void setBackBtnListener(final Object obj) {
		// An Activity argument closes that activity; any other argument, including this fragment,
		// pops this fragment manager's back stack. In both cases the keyboard is hidden first.
		layoutBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (obj instanceof Activity) {
					hideInput();
					((Activity) obj).finish();
				} else {
					FragmentManager manager = getFragmentManager();
					hideInput();
					manager.popBackStack();
				}
			}
		});

	}

	public void setRightBtnListener(View.OnClickListener listener) {
		rightBtn.setOnClickListener(listener);

	}

	public void setRightBtnTxtcolor(int color) {
		rightBtn.setTextColor(color);

	}

	/**
	 * A non-null color string becomes the button's text; when it is null, colorBg is loaded as a
	 * drawable resource and used as the background. Either way the button is made visible.
	 */
	@SuppressLint("NewApi")
	public void setRightBtnTxt(int colorBg, String color) {
		// 如果没有颜色值，则设置背景色
		if (color != null)
			rightBtn.setText(color);
		else
			rightBtn.setBackground(getResources().getDrawable(colorBg));
		rightBtn.setVisibility(View.VISIBLE);

	}

}
