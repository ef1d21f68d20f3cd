/*
 * Shows the user's name, ID number and two available-balance figures for the fund-account switch,
 * and submits the switch. init reads the name and ID number from shared preferences and the two
 * amounts from the fragment arguments, formatting each with the double_two_decimal resource and
 * using 0.00 when a value can't be parsed. The commit button runs CommitClickListener, which shows
 * a non-cancelable loading dialog and calls ChangeToLianlianApi. ChangeCallback then hides the
 * dialog and either toasts the error or replaces this fragment with PayApproveResultFragment,
 * passing it the returned URL.
 */
package com.brateria.taihe.p2p.activity.bankcard.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.ChangeToLianlianApi;
import com.brateria.taihe.p2p.http.model.BankCardAuthenticModel;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;

/**
 * 切换连连账号
 *
 */
public class ChangeToLianLianFragment extends BaseFragment{

	/**
	 * Argument keys; ChangeToLianlianActivity reads YIBAO_YUE to choose between this fragment and
	 * PayApproveFragment.
	 */
	public static final String AVALIABLE_AMOUNT = "avaliabale_amount";
	public static final String YIBAO_YUE = "yibao_yuE";
	public static final String AUTHENTIC_NUM = "authentic_num";

	/**
	 * 加载中对话框
	 */
	DialogLoadingView loadingView;

	/**
	 * Set on click and cleared in both ChangeCallback paths, so repeated taps send one request at
	 * a time.
	 */
	boolean isRequesting = false;  //标识该页面是否已经发出切换请求了

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View rootView = inflater.inflate(R.layout.fragment_change_to_lianlian, null);
		setTitle("资金帐户切换");
		setContentView(rootView);
		setBackBtnListener(getActivity());
		init(rootView);
	}

	private void init(View view){
		TextView txtNameFromYibao = (TextView) view.findViewById(R.id.txtNameFromYibao);
		TextView txtAuthenticNumFromYibao = (TextView) view.findViewById(R.id.txtAuthenticNumFromYibao);
		TextView txtAmountFromYibao = (TextView) view.findViewById(R.id.txtAmountFromYibao);

		TextView txtNameToLianlian = (TextView) view.findViewById(R.id.txtNameToLianlian);
		TextView txtAuthenticNumToLianlian = (TextView) view.findViewById(R.id.txtAuthenticNumToLianlian);
		TextView txtAmountToLianlian = (TextView) view.findViewById(R.id.txtAmountToLianlian);

		Button btnCommit = (Button) view.findViewById(R.id.btn_bankcard_change_to_lianlian);

		// The arguments are not checked for null; ChangeToLianlianActivity creates this fragment
		// only after finding a non-empty YIBAO_YUE in the extras it passes as arguments.
		Bundle bundle = getArguments();
		String name = THSharePreferencesHelperUtil.getUserName(getActivity());
		String avaliable_amount = bundle.getString(AVALIABLE_AMOUNT);
		String yibao_yuE = bundle.getString(YIBAO_YUE);
		String authentic_num = THSharePreferencesHelperUtil.getUserAuthenticaton(ThApplication.getInstance());

		btnCommit.setOnClickListener(listener);

		loadingView = new DialogLoadingView(getActivity());
		// Not cancelable, so the dialog stays on screen until ChangeCallback dismisses it.
		loadingView.setCancelable(false);

		txtNameFromYibao.setText("姓名:" + name);
		txtNameToLianlian.setText("姓名:" + name);

		txtAuthenticNumFromYibao.setText("身份证号:" + authentic_num);
		txtAuthenticNumToLianlian.setText("身份证号:" + authentic_num);

		// The nested try blocks parse the two amounts independently: one that is null or not a
		// number shows as 0.00 without affecting the other. For example, YIBAO_YUE "12.5" with
		// AVALIABLE_AMOUNT missing shows 12.5 on the from line and 0.00 on the to line.
		try{
			// dYibaoYuE holds YIBAO_YUE and feeds the "from" line; dAvaliableAmount holds
			// AVALIABLE_AMOUNT and feeds the "to" line.
			double dYibaoYuE = Double.parseDouble(yibao_yuE);
			try {
				double dAvaliableAmount = Double.parseDouble(avaliable_amount);
				txtAmountFromYibao.setText("可用余额:" + String.format(getResources().getString(R.string.double_two_decimal), dYibaoYuE));
				txtAmountToLianlian.setText("可用余额:" + String.format(getResources().getString(R.string.double_two_decimal), dAvaliableAmount));
			} catch (Exception e) {
				txtAmountFromYibao.setText("可用余额:" + String.format(getResources().getString(R.string.double_two_decimal), dYibaoYuE));
				txtAmountToLianlian.setText("可用余额:" + String.format(getResources().getString(R.string.double_two_decimal), 0.00));
				e.printStackTrace();
			}
		}catch (Exception e){
			e.printStackTrace();

			try {
				double dAvaliableAmount = Double.parseDouble(avaliable_amount);
				txtAmountFromYibao.setText("可用余额:" + String.format(getResources().getString(R.string.double_two_decimal), 0.00));
				txtAmountToLianlian.setText("可用余额:" + String.format(getResources().getString(R.string.double_two_decimal), dAvaliableAmount));
			} catch (Exception e1) {
				txtAmountFromYibao.setText("可用余额:" + String.format(getResources().getString(R.string.double_two_decimal), 0.00));
				txtAmountToLianlian.setText("可用余额:" + String.format(getResources().getString(R.string.double_two_decimal), 0.00));
				e1.printStackTrace();
			}
		}
	}
	private View.OnClickListener listener = new CommitClickListener(this);


	/**
	 * Replaces this fragment in the framlayout container with PayApproveResultFragment, carrying
	 * the result URL and fromPage 4; the back-stack entry lets Back return here.
	 */
	final void addfragment(String resultUrl)
	{
		Fragment childFragment = new PayApproveResultFragment();

		Bundle bundle = new Bundle();
		bundle.putString("resultUrl", resultUrl);
		bundle.putInt("fromPage", 4);
		childFragment.setArguments(bundle);

		android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.replace(R.id.framlayout, childFragment, "PayApproveResultFragment");
		ft.addToBackStack("PayApproveResultFragment");
		ft.commit();
	}

	static class CommitClickListener implements View.OnClickListener {
		final ChangeToLianLianFragment fragment;

		CommitClickListener(ChangeToLianLianFragment fragment) {
			this.fragment = fragment;
		}


		public void onClick(View v) {
			// While a request is pending, further clicks do nothing.
			if (!this.fragment.isRequesting) {
				this.fragment.isRequesting = true;
				if (this.fragment.loadingView != null) {
					this.fragment.loadingView.show(this.fragment.getFragmentManager(), "");
				}

				try {
					// ChangeCallback receives the result; it is the code that clears isRequesting
					// and dismisses the dialog.
					ChangeToLianlianApi.change(new ChangeCallback(this));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

	}

	static class ChangeCallback implements Callback<BankCardAuthenticModel>
	{
		final CommitClickListener outer;

		ChangeCallback(CommitClickListener outer)
		{
			this.outer = outer;
		}

		public void onFail(ServerResultCode resultCode, String message)
		{
			// Clearing the flag lets the user press commit again after a failure.
			this.outer.fragment.isRequesting = false;
			ToastUtil.showNormalToast(message, this.outer.fragment.getActivity());
			if (this.outer.fragment.loadingView != null)
			{
				this.outer.fragment.loadingView.dismiss();
			}

		}

		public void onSuccess(BankCardAuthenticModel data)
		{
			this.outer.fragment.isRequesting = false;
			// Navigation happens before the dialog is dismissed; the URL from the response goes
			// unchanged into the result fragment.
			this.outer.fragment.addfragment(data.getURL());
			if (this.outer.fragment.loadingView != null)
			{
				this.outer.fragment.loadingView.dismiss();
			}

		}
	}
}
