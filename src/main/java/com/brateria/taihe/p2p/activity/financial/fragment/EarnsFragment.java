/*
 * Shows the user's total historical earnings, the interest still to be received, and a line chart
 * of the earnings list. onActivityCreated binds the views, draws an empty chart, and then starts
 * the request. The reply fills the two totals and refills the shared list, then swaps in a new
 * chart fragment built from that list. A failure turns the loading view into a tappable retry, and
 * a flag stops a second request while one is still pending.
 */
package com.brateria.taihe.p2p.activity.financial.fragment;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.fragment.funds.EarnsLineChildFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.EarnsApi;
import com.brateria.taihe.p2p.http.model.EarnsItemModel;
import com.brateria.taihe.p2p.http.model.EarnsModel;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益
 */
public class EarnsFragment extends BaseFragment {

	// 累计赚
	TextView txtHistory;
	// 待收赚
	TextView txtDaiShouLiXi;

	View loadingView;
	ImageView imgLoading;
	TextView txtLoading;
	View viewClickView;

	List<EarnsItemModel> list;
	/**
	 * Set while a request is pending; both callbacks clear it before touching views, so a later
	 * failure still lets the user retry.
	 */
	boolean isRequesting = false;

	final void getRevenueList() {
		if (isRequesting) {
			return;
		}
		isRequesting = true;

		loadingView.setVisibility(View.VISIBLE);
		viewClickView.setVisibility(View.GONE);

		// Swaps in the animated loading drawable and restarts it. The start is posted to the image
		// view's queue, so it runs after the current setup step.
		imgLoading.setBackgroundResource(R.drawable.icon_loading_bar_white_list);
		txtLoading.setText("加载中...");

		final AnimationDrawable background = (AnimationDrawable) imgLoading.getBackground();
		imgLoading.post(new Runnable() {
			public void run() {
				background.start();
			}
		});

		EarnsApi.getRevenueList(new Callback<EarnsModel>() {
			@Override
			public void onFail(ServerResultCode errorCode, String errorInfo) {
				background.stop();
				try {
					// A failure shows the click view and the red drawable, so the loading view
					// acts as a retry button through its click listener.
					isRequesting = false;
					viewClickView.setVisibility(View.VISIBLE);
					loadingView.setVisibility(View.VISIBLE);
					imgLoading.setBackgroundResource(R.drawable.icon_loading_bar_red_list);
					txtLoading.setText("服务器繁忙");
					ToastUtil.showNormalToast(errorInfo, getActivity());
				} catch (Exception e) {
					Log.e("errorCode", "EarnsApi");
					e.printStackTrace();
				}

			}

			@Override
			public void onSuccess(EarnsModel result) {
				background.stop();

				// If anything here throws, for example a null result or REVENUELIST, the catch
				// block shows the same retry state as onFail.
				try {
					isRequesting = false;
					loadingView.setVisibility(View.GONE);

					txtHistory.setText(String.format(getResources().getString(R.string.display_double_till_two_decimal), result.getHISEARN()));
					txtDaiShouLiXi.setText(String.format(getResources().getString(R.string.display_double_till_two_decimal), result.getNORECEIVEDINTEREST()));
					if (list == null) {
						list = new ArrayList<EarnsItemModel>();
					} else {
						list.clear();
					}
					list.addAll(result.getREVENUELIST());
					showRevenueLineChart();
				} catch (Exception e) {
					Log.e("errorCode", "EarnsApi");
					viewClickView.setVisibility(View.VISIBLE);
					loadingView.setVisibility(View.VISIBLE);
					imgLoading.setBackgroundResource(R.drawable.icon_loading_bar_red_list);
					txtLoading.setText("服务器繁忙");
					e.printStackTrace();
				}
			}
		});
	}

	private void init(View view) {
		txtHistory = (TextView) view.findViewById(R.id.a43_history_earn);
		txtDaiShouLiXi = (TextView) view.findViewById(R.id.a43_wait_earn_text);
		loadingView = view.findViewById(R.id.a43_loading);
		imgLoading = (ImageView) view.findViewById(R.id.view_loading_img);

		txtLoading = (TextView) view.findViewById(R.id.view_loading_txt);
		viewClickView = view.findViewById(R.id.view_loading_click_view);

		// Tapping the loading view retries the request; getRevenueList ignores the tap while a
		// request is still pending.
		loadingView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getRevenueList();
			}
		});

		list = new ArrayList<EarnsItemModel>();
		// Draws the chart once with an empty list so the container is filled before any data
		// arrives.
		showRevenueLineChart();
	}

	/**
	 * Replaces the chart container with a fresh EarnsLineChildFragment built from the current list
	 * on every call. Any exception from the transaction, such as a commit after state is saved, is
	 * only printed.
	 */
	final void showRevenueLineChart() {
		try {
			FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
			beginTransaction.replace(R.id.a43_financial_linechart, EarnsLineChildFragment.newInstance(list), "LineChartFragment");
			beginTransaction.commit();

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_43_earns, null);
		setTitle("我的收益");

		setContentView(view);
		setBackBtnListener(getActivity());

		init(view);

		getRevenueList();
	}

}
