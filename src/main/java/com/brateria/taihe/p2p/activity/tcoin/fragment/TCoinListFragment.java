/*
 * Hosts the T-coin record list with four radio tabs. A tab click recolours the buttons, white for
 * the chosen one and blue for the rest. If the type changed, it replaces the child
 * TCoinChildListFragment in fl_list_ringht with one built for the new type code "0" to "3".
 * onActivityCreated inflates the layout, sets the title and back button, binds the tabs and shows
 * the default "0" list.
 */
package com.brateria.taihe.p2p.activity.tcoin.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;

/**
 * 
 * T币清单 fragment - 包含 四种Tab 的切换（全部、赠币、用币、过期）
 * 
 */
public class TCoinListFragment extends BaseFragment implements
		View.OnClickListener {

	private RadioButton listall, listget, listuse, listdue;
	private FrameLayout frameLayout;
	private Fragment childFragment;
	//查询类型，默认全部
	private String actionType = TYPE_RECORD_ALL;

	// 交易记录  查询类型
	public static final String TYPE_RECORD_ALL = "0"; // 全部
	public static final String TYPE_RECORD_GET = "1"; // 赠送
	public static final String TYPE_RECORD_USE = "2"; // 使用
	public static final String TYPE_RECORD_DUE = "3"; // 过期


	private void initAllAndSetListener(View v) {
		listall = (RadioButton) v.findViewById(R.id.listall);
		listget = (RadioButton) v.findViewById(R.id.listget);
		listuse = (RadioButton) v.findViewById(R.id.listuse);
		listdue = (RadioButton) v.findViewById(R.id.listdue);
		frameLayout = (FrameLayout) v.findViewById(R.id.fl_list_ringht);
		listall.setOnClickListener(this);
		listget.setOnClickListener(this);
		listuse.setOnClickListener(this);
		listdue.setOnClickListener(this);
	}

	private void onClickChange(RadioButton radioButton, boolean flag) {
		if (flag) {
			radioButton.setTextColor(Color.parseColor("#ffffff"));
		} else {
			radioButton.setTextColor(Color.parseColor("#27a1e5"));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.activity_view_me_t_coin_list, null);
		setTitle("T币清单");
		setContentView(v);
		setBackBtnListener(new TCoinFragment());
		initAllAndSetListener(v);
		setContentPage(actionType);
	}

	private void setContentPage(String type) {
		// Every call replaces the child in fl_list_ringht with a new one through the child
		// fragment manager.
		childFragment = new TCoinChildListFragment(type);
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.fl_list_ringht, childFragment);
		ft.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.listall:
			onClickChange(listall, true);
			onClickChange(listget, false);
			onClickChange(listuse, false);
			onClickChange(listdue, false);
			// Reference comparison holds because actionType only ever takes these same constant
			// objects. Clicking the tab already shown returns before setContentPage, so the child
			// list is not rebuilt or reloaded.
			if (actionType != TYPE_RECORD_ALL) {
				actionType = TYPE_RECORD_ALL;
			} else {
				return;
			}
			break;
		case R.id.listget:
			onClickChange(listall, false);
			onClickChange(listget, true);
			onClickChange(listuse, false);
			onClickChange(listdue, false);
			if (actionType != TYPE_RECORD_GET) {
				actionType = TYPE_RECORD_GET;
			} else {
				return;
			}
			break;
		case R.id.listuse:
			onClickChange(listall, false);
			onClickChange(listget, false);
			onClickChange(listuse, true);
			onClickChange(listdue, false);
			if (actionType != TYPE_RECORD_USE) {
				actionType = TYPE_RECORD_USE;
			} else {
				return;
			}
			break;
		case R.id.listdue:
			onClickChange(listall, false);
			onClickChange(listget, false);
			onClickChange(listuse, false);
			onClickChange(listdue, true);
			if (actionType != TYPE_RECORD_DUE) {
				actionType = TYPE_RECORD_DUE;
			} else {
				return;
			}
			break;

		}
		setContentPage(actionType);
	}
}
