/*
 * Shows the user's available T-coin balance and a scrolling notice about coins that will soon
 * expire, fetched by TCoinApi.getTCoinInfo. onActivityCreated inflates the layout, sets the title
 * and back button, then initAllAndSetListener binds views and starts the first fetch; tapping the
 * load view retries. The fetch callback either hides the load view and calls showTCoin, opens
 * DLZCActivity with request code 4132 on NEED_LOGIN, or shows a network or server error image. The
 * two text links replace this fragment in fl_inner, with a back-stack entry, by TCoinListFragment
 * or by a WebViewFragment for the about URL held in vo.
 */
package com.brateria.taihe.p2p.activity.tcoin.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.fragment.WebViewFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.TCoinApi;
import com.brateria.taihe.p2p.http.model.TCoinInfoModel;
import com.brateria.taihe.p2p.utils.CurrencyTextUtil;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.BtnRunningWithNoFocusView;

public class TCoinFragment extends BaseFragment implements View.OnClickListener {

	View loadView, viewClickView;
	TextView txtCoinNum, txtLoadView;
	/**
	 * Last non-null info received; showTCoin and the txt_info click read it, and a later null
	 * reply leaves it unchanged.
	 */
	TCoinInfoModel vo;
	ImageView imgLoadView;
	AnimationDrawable frameAnimaion;
    private  BtnRunningWithNoFocusView txtaccountrun;
	/**
	 * Back-stack entry and fragment share one tag, so Back pops to this screen.
	 */
	private void addtoandrepfragment(Fragment fragment, String tag) {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.fl_inner, fragment, tag);
		ft.addToBackStack(tag);
		ft.commit();
	}

	final void getTCoin() {
		loadView.setVisibility(View.VISIBLE);
		viewClickView.setVisibility(View.GONE);
		// Reset on every fetch because the error paths replace the background with static images;
		// the cast below needs this animation drawable back.
		imgLoadView.setBackgroundResource(R.drawable.myanimation);
		txtLoadView.setText("加载中...");
		final AnimationDrawable background = (AnimationDrawable) imgLoadView
				.getBackground();
		frameAnimaion = background;
		// The animation start is posted to the view's queue instead of being run inside this call.
		imgLoadView.post(new Runnable() {
			@Override
			public void run() {
				background.start();
			}
		});
		TCoinApi.getTCoinInfo(new Callback<TCoinInfoModel>() {

			@Override
			public void onFail(ServerResultCode code, String msg) {
				frameAnimaion.stop();
				try {
					if (code==ServerResultCode.NEED_LOGIN) {
						startActivityForResult(new Intent(getActivity(),
								DLZCActivity.class), 4132);
					} else {
						viewClickView.setVisibility(View.VISIBLE);
						loadView.setVisibility(View.VISIBLE);
						if (code==ServerResultCode.NETWORK_ERROR) {
							imgLoadView.setBackgroundResource(R.drawable.nonetwork);
							txtLoadView.setText("网络连接已断开");
						} else {
							imgLoadView.setBackgroundResource(R.drawable.error);
							txtLoadView.setText("服务器繁忙");
						}
					}
				} catch (Exception e) {
					Log.e("errorCode", "TCoinApi");
					e.printStackTrace();
				}
			}

			@Override
			public void onSuccess(TCoinInfoModel vo) {
				frameAnimaion.stop();
				try {
					loadView.setVisibility(View.GONE);
					try {
						// A null reply shows "0", and showTCoin then works from whatever vo
						// already held, hiding the notice if there is none.
						if (vo != null) {
							TCoinFragment.this.vo = vo;
						} else {
							txtCoinNum.setText("0");
						}
						showTCoin();
					} catch (Exception e) {
						// Any exception here, such as a non-numeric overdue count in showTCoin,
						// goes to onFail with a null code, which matches neither NEED_LOGIN nor
						// NETWORK_ERROR and so shows the server-busy state.
						onFail(null, "暂无数据");
					}
				} catch (Exception e) {
					Log.e("errorCode", "TCoinApi");
					viewClickView.setVisibility(View.VISIBLE);
					loadView.setVisibility(View.VISIBLE);
					imgLoadView.setBackgroundResource(R.drawable.error);
					txtLoadView.setText("服务器繁忙");
					e.printStackTrace();
				}
			}
		});
	}

	private void initAllAndSetListener(View v) {
		txtaccountrun=
		(BtnRunningWithNoFocusView)v.findViewById(R.id.txt_account_run);
		txtCoinNum = (TextView) v.findViewById(R.id.txt_coin_num);
		TextView txtList, txtInfo;
		txtList = (TextView) v.findViewById(R.id.txt_list);
		txtInfo = (TextView) v.findViewById(R.id.txt_info);
		loadView = v.findViewById(R.id.in_load);
		imgLoadView = (ImageView) v.findViewById(R.id.load_img);
		txtLoadView = (TextView) v.findViewById(R.id.load_txt);
		viewClickView = loadView.findViewById(R.id.view_click);
		frameAnimaion = (AnimationDrawable) imgLoadView.getBackground();
		loadView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getTCoin();
			}
		});
		txtList.setOnClickListener(this);
		txtInfo.setOnClickListener(this);
		getTCoin();
	}

	/**
	 * Shows the notice only when the parsed overdue count is above 0, e.g. 3 yields
	 * "有3个T币即将过期(截至<date>),请尽快使用". With a count of 0 the notice keeps its current visibility.
	 */
	final void showTCoin() {
		if (vo != null) {
			txtCoinNum.setText(vo.getAVARICHCOIN());
			int num=Integer.parseInt(vo.getOVERDUERICHCOIN());
			if (num>0) {
             String message = "\t"+"有"+num+"个T币即将过期"
       				+"("+
       				"截至"+CurrencyTextUtil.getBirthdayTime(vo.getOVERDUEDATE())+"),"+"请尽快使用";
				txtaccountrun.setText(message);
				txtaccountrun.setVisibility(View.VISIBLE);
			}
		}else {
			txtaccountrun.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.activity_view_me_t_coin, null);
		setTitle("我的T币");
		setContentView(v);
		setBackBtnListener(getActivity());
		initAllAndSetListener(v);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_list:
			addtoandrepfragment(new TCoinListFragment(), "TCoinListFragment");
			break;
		case R.id.txt_info:
			// A result of -1 is treated as no connection and nothing is opened.
			if (NetworkingUtil.checkNetworkingState(getActivity())==-1) {
				ToastUtil.showNormalToast("请检查网络连接", getActivity());
			}else {
				WebViewFragment fragment = new WebViewFragment();
				// Without loaded info the WebViewFragment gets no arguments at all.
				if (vo != null) {
					Bundle args = new Bundle();
					args.putInt("key_model", 4);
					args.putString("ABOUT_RICHCOIN_URL",
							vo.getABOUTRICHCOIN());
					fragment.setArguments(args);
				}
				addtoandrepfragment(fragment, "WebViewFragment");
			}
			break;
		}
	}
}
