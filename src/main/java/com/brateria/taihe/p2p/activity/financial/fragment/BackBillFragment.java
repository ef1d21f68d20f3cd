/*
 * Shows a list of repayment bill items fetched from the server, with a total of their received
 * amounts and a button that re-sorts the list by serial number. The fields are first filled in
 * onActivityCreated, and every onResume then requests the data again. The same list instance is
 * shared between this fragment and its adapter, so each reload or sort changes it in place and
 * then notifies the adapter. A first login error opens the login page, and a retry from the
 * loading view runs the same onResume path.
 */
package com.brateria.taihe.p2p.activity.financial.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.adapter.BankBillAdapter;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.BackBillApi;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.model.BackBillListModel;
import com.brateria.taihe.p2p.http.model.BackBillListitemModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.NoScrollListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BackBillFragment extends BaseFragment {

	NoScrollListView listview;
	TextView txtTotal;
	View viewListView;
	BankBillAdapter adapter;
	ArrayList<BackBillListitemModel> list;
	boolean isSortUp = true;
	private boolean loginRequested = false;

	LoadingViewController loadingViewController;
	private View loadView;
	/**
	 * Retry action given to the loading view controller; it re-runs onResume, which calls
	 * super.onResume and then issues a new request.
	 */
	private Runnable freshDataRunnable = new Runnable() {
		@Override
		public void run() {
			onResume();
		}
	};
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including a return from the login page, so the list is refetched
		// each time and comes back in server order.
		getBackBillinfo();
	}

	private void getBackBillinfo() {
		BackBillApi.getBackBillinfo(new Callback<BackBillListModel>() {

			@Override
			public void onFail(ServerResultCode errorCode, String errorInfo) {
				try {
					ToastUtil.showNormalToast(errorInfo, getActivity());
					// On a first NEED_LOGIN the loading view is left as it is and the login page
					// opens with request code 4132. Any other error, or NEED_LOGIN again after the
					// login page was opened, shows the failure view and hides both list views.
					if (errorCode == ServerResultCode.NEED_LOGIN && !loginRequested) {
						// 如果需要登陆，就跳转到登录注册页面。
						loginRequested = true;
						Intent intent = new Intent(getActivity(), DLZCActivity.class);
						startActivityForResult(intent, 4132);
					} else {
						loginRequested = false;
						loadingViewController.loadFailed(errorCode, errorInfo);
						viewListView.setVisibility(View.GONE);
						listview.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					Log.e("errorCode", "BackBillApi");
					e.printStackTrace();
				}

			}

			@Override
			public void onSuccess(BackBillListModel result) {
				// Exceptions here, for example a view or activity that is gone by the time the
				// reply arrives, are only logged.
				try {
					loginRequested = false;
					// A null result, a null DETAIL or an empty DETAIL all lead to the same "no
					// data" view, with both list views hidden.
					if (result == null || result.getDETAIL() == null || result.getDETAIL().size() == 0) {
						loadingViewController.loadFailed(ServerResultCode.NO_DATA, "暂无数据");
						listview.setVisibility(View.GONE);
						viewListView.setVisibility(View.GONE);
					} else {
						loadingViewController.setGone();
						viewListView.setVisibility(View.VISIBLE);
						listview.setVisibility(View.VISIBLE);
						// The list is cleared and refilled rather than replaced, because the
						// adapter holds this same instance.
						list.clear();
						list.addAll(result.getDETAIL());
						adapter.notifyDataSetChanged();

						// Sums RECEIVEAMOUNT over all items. For amounts 100.5 and 20.25 the total
						// is 120.75, which is then formatted with the
						// display_double_till_two_decimal resource pattern.
						double tran = 0.0;
						for (BackBillListitemModel backBillListitemModel : list) {

							tran += backBillListitemModel.getRECEIVEAMOUNT();
						}

						txtTotal.setText("合计:" + String.format(getResources().getString(R.string.display_double_till_two_decimal), tran));

					}
				} catch (Exception e) {
					Log.e("errorCode", "BackBillApi");
					e.printStackTrace();
				}

			}
		});
	}

	private void initAllAndSetListener(View vr) {
		ImageView imgSort;
		imgSort = (ImageView) vr.findViewById(R.id.a21_sort);

		listview = (NoScrollListView) vr.findViewById(R.id.a21_listview);

		txtTotal = (TextView) vr.findViewById(R.id.a21_total);
		viewListView = vr.findViewById(R.id.a21_listview_view);

		list = new ArrayList<BackBillListitemModel>();
		adapter = new BankBillAdapter(getActivity(), list);
		listview.setAdapter(adapter);

		// isSortUp means the next tap sorts ascending. The first tap sorts serials 3,1,2 into
		// 1,2,3 and clears the flag, and the next tap gives 3,2,1. A reload does not reset the
		// flag.
		imgSort.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (isSortUp) {
					isSortUp = false;
					sortUpList(list);
				} else {
					isSortUp = true;
					sortDownList(list);
				}

				adapter.notifyDataSetChanged();
			}
		});

		loadView = vr.findViewById(R.id.view_loading);
		// The loading view is started here and, on success, is hidden by the callback.
		loadingViewController = LoadingViewController.getInstance(loadView, freshDataRunnable);
		loadingViewController.startLoading();
	}

	/**
	 * 按序号降序排序list
	 * 
	 * @return 排序好数据list
	 */
	final List sortDownList(List data) {
		if (data == null) {
			return null;
		}
		Collections.sort(data, new Comparator<BackBillListitemModel>() {
			public int compare(BackBillListitemModel lhs, BackBillListitemModel rhs) {
				if (lhs.getSERIALNUM() > rhs.getSERIALNUM()) {
					return -1;
				} else {
					if (lhs.getSERIALNUM() == rhs.getSERIALNUM()) {
						return 0;
					} else {
						return 1;
					}
				}

			}
		});

		return data;
	}

	/**
	 * 按序号升序排序list
	 * 
	 * @return 排序好数据list
	 */
	final List sortUpList(List data) {
		if (data == null) {
			return null;
		}

		Collections.sort(data, new Comparator<BackBillListitemModel>() {
			public int compare(BackBillListitemModel lhs, BackBillListitemModel rhs) {
				if (lhs.getSERIALNUM() > rhs.getSERIALNUM()) {
					return 1;
				} else {
					if (lhs.getSERIALNUM() == rhs.getSERIALNUM()) {
						return 0;
					} else {
						return -1;
					}
				}

			}
		});

		return data;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_21_financial_bank_bill_fragment, null);
		setTitle("回款账单");
		setContentView(view);
		setBackBtnListener("");
		// Hides the activity's shared right-hand button while this page shows; MyFinancialFragment
		// makes it visible again in its onStart.
		getActivity().findViewById(R.id.rightBtn).setVisibility(View.GONE);

		initAllAndSetListener(view);

	}

}
