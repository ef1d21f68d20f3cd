/*
 * Shows the user's asset breakdown and starts the recharge and withdraw flows. onActivityCreated
 * binds the views and renders the AccountInfoModel passed in the arguments through getData, and
 * onResume then fetches a fresh model and renders it again, or renders the cached one if the fetch
 * fails. getData stores each amount in a field, animates the total, fills the text views and
 * passes four shares of the summed amounts to the ring view. The recharge and withdraw buttons
 * each show a non-cancelable loading dialog and run a chain of user-info checks before fetching
 * detail data and opening the matching activity. balanceTxt, set by getData, is handed to the
 * withdraw page as the available money.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.activity.recharge.RechargeActivity;
import com.brateria.taihe.p2p.activity.recharge.WithDrawActivity;
import com.brateria.taihe.p2p.activity.set.fragment.SetJYPwdFragment;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.AccountInfoApi;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.RechargeDetailApi;
import com.brateria.taihe.p2p.http.api.UserInfoApi;
import com.brateria.taihe.p2p.http.api.WithDrawDeatilApi;
import com.brateria.taihe.p2p.http.model.AccountInfoModel;
import com.brateria.taihe.p2p.http.model.RechargeDetailModel;
import com.brateria.taihe.p2p.http.model.UserInfoModel;
import com.brateria.taihe.p2p.http.model.WithDrawDetailModel;
import com.brateria.taihe.p2p.utils.MoneyUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.XmlCacheUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.ColorfulCirclePercentView;
import com.brateria.taihe.p2p.view.DialogLoadingView;
import com.brateria.taihe.p2p.view.RunningTextView;

public class AccountDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument key under which the caller puts the Parcelable AccountInfoModel read in
     * onActivityCreated.
     */
    public static final String ACCOUNT_INFO = "accountInfo";
    private TextView txtBalance;// 可用余额
    private TextView txtFreeze;// 冻结金额
    private TextView txtInvesting;// 投资中的余额
    private TextView txtInterest;// 待收利息
    private TextView txtTcoin;// T币总值
    private TextView txtEqu;// 净值
    private TextView txtRecharge;// 充值
    private TextView txtWithdraw;// 提现
    private RunningTextView txtCount;// 资产总值
    /**
     * Package-private; besides getData, toWithdrawPage reads it and sends it as "avableMoney".
     */
    double balanceTxt;// 可用余额
    private double investingTxt;// 投资中的余额
    private double interestTxt;// 待收利息
    private double equTxt;// 净值
    private double tcoinTxt;// T币总值
    private int tcoinCount;// T币 个数
    private double freezeTxt;// 冻结金额
    private double countTxt;// 资产总值
    /**
     * Read from the arguments in onActivityCreated and set to null after a recharge or withdraw
     * click.
     */
    private AccountInfoModel model;
    private ColorfulCirclePercentView percentView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);
	LayoutInflater inflater = LayoutInflater.from(getActivity());
	View view = inflater.inflate(R.layout.fragment_account_detail, null);
	this.setTitle("我的资产");
	this.setContentView(view);
	setBackBtnListener(getActivity());
	// getArguments() must be non-null here; a missing parcelable gives null, which getData renders
	// as all zeros.
	model = getArguments().getParcelable(ACCOUNT_INFO);
	// The views must be bound before getData runs, because getData writes to every one of them.
	initAllAndSetListener(view);
	getData(model);
    }

    private void initAllAndSetListener(View view) {
	percentView = (ColorfulCirclePercentView) view.findViewById(R.id.accountdetail_percentview);
	txtCount = (RunningTextView) view.findViewById(R.id.txt_account_detail_count);
	txtBalance = (TextView) view.findViewById(R.id.txt_account_detail_balance);
	txtInvesting = (TextView) view.findViewById(R.id.txt_account_detail_investing);
	txtInterest = (TextView) view.findViewById(R.id.txt_account_detail_interest);
	txtEqu = (TextView) view.findViewById(R.id.txt_account_detail_equ);
	txtTcoin = (TextView) view.findViewById(R.id.txt_account_detail_tcoin);
	txtFreeze = (TextView) view.findViewById(R.id.txt_account_detail_freeze);
	txtRecharge = (TextView) view.findViewById(R.id.txt_account_detail_recharge);
	txtWithdraw = (TextView) view.findViewById(R.id.txt_account_detail_withdraw);
	txtRecharge.setOnClickListener(this);
	txtWithdraw.setOnClickListener(this);
    }

    /**
     * 从服务器获取数据
     */
    public void getAccountInfo() {
	AccountInfoApi.getAccountInfo(true, new Callback<AccountInfoModel>() {

	    @Override
	    public void onFail(ServerResultCode resultCode, String message) {
		// The response can arrive after the fragment is detached, and getData calls
		// getActivity().getString, so it returns early then.
		if (getActivity() == null) {
		    return;
		}
		// Falls back to the locally cached model; if nothing is cached this is null and getData
		// shows zeros.
		AccountInfoModel cacheModel = XmlCacheUtil.getInstance().get(AccountInfoModel.class);
		getData(cacheModel);
	    }

	    @Override
	    public void onSuccess(AccountInfoModel model) {
		if (getActivity() == null) {
		    return;
		}
		getData(model);
	    }
	});
    }

    /**
     * Turns a model, or null, into the amount fields and pushes them to the views; called at
     * creation and again from both outcomes of getAccountInfo.
     */
    public void getData(AccountInfoModel model) {
	if (model == null) {
	    countTxt = 0;
	    balanceTxt = 0;
	    investingTxt = 0;
	    interestTxt = 0;
	    equTxt = 0;
	    tcoinCount = 0;
	    tcoinTxt = 0;
	    freezeTxt = 0;
	} else {
	    // 资产总值
	    countTxt = MoneyUtil.getDouble(model.getASSET());
	    // 可用余额
	    balanceTxt = MoneyUtil.getDouble(model.getAVABAL());
	    // 投资中的余额
	    investingTxt = MoneyUtil.getDouble(model.getBIDDINGAMOUNT());
	    // 待收利息
	    interestTxt = MoneyUtil.getDouble(model.getNORECEIVEDINTEREST());
	    // 净值
	    equTxt = MoneyUtil.getDouble(model.getEQUBALANCE().toString());
	    // T币个数
	    tcoinCount = model.getAVARICHCOIN();
	    // tB币值
	    tcoinTxt = MoneyUtil.getDouble(model.getAVARICHCOINAMOUNT().toString());
	    // 冻结金额
	    freezeTxt = MoneyUtil.getDouble(model.getFROZENAMOUNT().toString());
	}
	// 从0开始动态播放数字
	txtCount.setStartNmb(0);
	// 设置帧数
	txtCount.setFrames(25);
	txtCount.setIsSub(true);
	// Animates the total asset figure counting up from 0 over 25 frames.
	txtCount.playNumber(countTxt);
	txtBalance.setText(String.format(getActivity().getString(R.string.fund_tip), balanceTxt));
	txtInvesting.setText(String.format(getActivity().getString(R.string.fund_tip), investingTxt));
	txtInterest.setText(String.format(getActivity().getString(R.string.fund_tip), interestTxt));
	txtEqu.setText(String.format(getActivity().getString(R.string.fund_tip), equTxt));
	// Shows the coin count, not its value; tcoinTxt is used only in the sum below.
	txtTcoin.setText(tcoinCount + "个");
	txtFreeze.setText(String.format(getActivity().getString(R.string.fund_tip), freezeTxt));
	// The sum holds six amounts but only four shares are drawn, and the reported total asset
	// countTxt is not part of it. Example: balance 600, investing 300, interest 100 and the rest 0
	// give a total of 1000 and shares 0.6, 0.3, 0.1 and 0.
	double total = balanceTxt + investingTxt + interestTxt + equTxt + tcoinTxt + freezeTxt;
	// Converts the double ratio to float by way of its string form.
	float balanceP = Float.parseFloat(balanceTxt / total + "");
	float investingP = Float.parseFloat(investingTxt / total + "");
	float interestP = Float.parseFloat(interestTxt / total + "");
	float equP = Float.parseFloat(equTxt / total + "");

	// The first flag is true only when the reported total asset is above zero.
	if (countTxt <= 0) {
	    percentView.setProgress(false, balanceP, investingP, interestP, equP);
	} else {
	    percentView.setProgress(true, balanceP, investingP, interestP, equP);
	}
    }

    @Override
    public void onClick(View v) {
	super.onClick(v);
	switch (v.getId()) {
	case R.id.txt_account_detail_recharge:
	    goToRechargePage();
	    // Cleared right after the flow starts; the flow itself carries on asynchronously in
	    // callbacks.
	    model = null;
	    break;
	case R.id.txt_account_detail_withdraw:
	    goToWithDrawPage();
	    model = null;
	    break;
	default:
	    break;
	}
    }

    /**
     * With no cached authentication name it fetches user info first. An empty name gives a toast
     * and opens RechargeActivity without detail data; otherwise it caches the name and pay
     * password, so later clicks skip the fetch, and then continues to toRechargePage.
     */
    private void goToRechargePage() {
	final DialogLoadingView loadingView = new DialogLoadingView(getActivity());
	loadingView.setCancelable(false);
	loadingView.show(getFragmentManager(), "");
	if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserAuthenticaton(ThApplication.getInstance()))) {
	    UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {

		@Override
		public void onFail(ServerResultCode resultCode, String message) {
		    loadingView.dismiss();
		    ToastUtil.showNormalToast(message,getActivity());
		}

		@Override
		public void onSuccess(UserInfoModel model) {
		    // Exceptions in this callback are only printed, and the loading dialog is then left
		    // showing.
		    try {
			if (model != null) {
			    if (TextUtils.isEmpty(model.getAUTHENTICNAME())) {
				loadingView.dismiss();
				ToastUtil.showNormalToast("为保障安全，请先绑卡和实名认证", getActivity());
				Intent intent = new Intent(getActivity(), RechargeActivity.class);
				startActivity(intent);
			    } else {
				THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(), model.getAUTHENTICNAME());
				THSharePreferencesHelperUtil.setUserPayPassword(model.getAUTHENTICPAYPWD());
				toRechargePage(loadingView);
			    }
			} else {
			    loadingView.dismiss();
			    ToastUtil.showNormalToast("服务器繁忙", getActivity());
			}
		    } catch (Exception e) {
			e.printStackTrace();
		    }
		}
	    });
	} else {
	    toRechargePage(loadingView);
	}
    }

    /**
     * Same authentication gate as the recharge flow, but a found name leads to the pay-password
     * check before the withdraw page.
     */
    private void goToWithDrawPage() {
	final DialogLoadingView loadingView = new DialogLoadingView(getActivity());
	loadingView.setCancelable(false);
	loadingView.show(getFragmentManager(), "");
	if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserAuthenticaton(getActivity()))) {
	    UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {

		@Override
		public void onFail(ServerResultCode resultCode, String message) {
		    loadingView.dismiss();
		    ToastUtil.showNormalToast(message,getActivity());
		}

		@Override
		public void onSuccess(UserInfoModel model) {
		    try {
			if (model != null) {
			    if (TextUtils.isEmpty(model.getAUTHENTICNAME())) {
				loadingView.dismiss();
				ToastUtil.showNormalToast("为保障安全，请先绑卡和实名认证", getActivity());
				Intent intent = new Intent(getActivity(), WithDrawActivity.class);
				startActivity(intent);
			    } else {
				THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(), model.getAUTHENTICNAME());
				THSharePreferencesHelperUtil.setUserPayPassword(model.getAUTHENTICPAYPWD());
				checkUserPayPassword(loadingView);
			    }
			} else {
			    loadingView.dismiss();
			    ToastUtil.showNormalToast("服务器繁忙", getActivity());
			}
		    } catch (Exception e) {
			e.printStackTrace();
		    }
		}
	    });
	} else {
	    checkUserPayPassword(loadingView);
	}
    }

    /**
     * If no pay password is cached, it fetches user info. An empty password on the server replaces
     * android.R.id.content with SetJYPwdFragment and adds it to the back stack, so Back returns
     * here. Otherwise it caches the password and continues to toWithdrawPage.
     */
    final void checkUserPayPassword(final DialogLoadingView loadingView) {
	if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserPayPassword())) {
	    UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {

		@Override
		public void onFail(ServerResultCode resultCode, String message) {
		    loadingView.dismiss();
		    ToastUtil.showNormalToast(message,getActivity());
		}

		@Override
		public void onSuccess(UserInfoModel model) {
		    try {
			if (model != null) {
			    if (TextUtils.isEmpty(model.getAUTHENTICPAYPWD())) {
				loadingView.dismiss();
				SetJYPwdFragment frag = new SetJYPwdFragment();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(android.R.id.content, frag, "SetJYPwdFragment");
				ft.addToBackStack("SetJYPwdFragment");
				ft.commit();
			    } else {
				THSharePreferencesHelperUtil.setUserPayPassword(model.getAUTHENTICPAYPWD());
				toWithdrawPage(loadingView);
			    }
			} else {
			    loadingView.dismiss();
			    ToastUtil.showNormalToast("服务器繁忙", getActivity());
			}
		    } catch (Exception e) {
			e.printStackTrace();
		    }
		}
	    });
	} else {
	    toWithdrawPage(loadingView);
	}
    }

    /**
     * Fetches withdraw details. On success it opens WithDrawActivity with the model and the
     * current balanceTxt. On failure it opens WithDrawActivity with a prompt if the authentication
     * name is still empty, and otherwise shows the server message.
     */
    final void toWithdrawPage(final DialogLoadingView loadingView) {
	WithDrawDeatilApi.getWithDrawDeatil(new Callback<WithDrawDetailModel>() {
	    @Override
	    public void onFail(ServerResultCode resultCode, String message) {
		try {
		    loadingView.dismiss();
		    if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserAuthenticaton(ThApplication.getInstance()))) {
			Intent intent = new Intent(getActivity(), WithDrawActivity.class);
			startActivity(intent);
			ToastUtil.showNormalToast("为保障安全，请先绑卡和实名认证", getActivity());
		    } else {
			ToastUtil.showNormalToast(message,getActivity());
		    }
		} catch (Exception e) {
		    e.printStackTrace();
		}
	    }

	    @Override
	    public void onSuccess(WithDrawDetailModel model) {
		try {
		    loadingView.dismiss();
		    Intent intent = new Intent(getActivity(), WithDrawActivity.class);
		    intent.putExtra("WithDrawDetailModel", model);
		    intent.putExtra("avableMoney", balanceTxt);
		    startActivity(intent);
		} catch (Exception e) {
		    e.printStackTrace();
		}
	    }
	});
    }

    /**
     * Fetches recharge details and opens RechargeActivity with them under "rechargeInfo"; on
     * failure it shows the server message.
     */
    final void toRechargePage(final DialogLoadingView loadingView) {// 跳转到充值明细
	RechargeDetailApi.getDetails(new Callback<RechargeDetailModel>() {
	    @Override
	    public void onFail(ServerResultCode resultCode, String message) {
		loadingView.dismiss();
		try {
		    ToastUtil.showNormalToast(message,getActivity());
		} catch (Exception e) {
		    e.printStackTrace();
		}
	    }

	    @Override
	    public void onSuccess(RechargeDetailModel model) {
		loadingView.dismiss();
		try {
		    Intent intent = new Intent(getActivity(), RechargeActivity.class);
		    intent.putExtra("rechargeInfo", model);
		    startActivity(intent);
		} catch (Exception e) {
		    e.printStackTrace();
		}
	    }

	});
    }

    @Override
    public void onResume() {
	// Runs each time the fragment resumes, after onActivityCreated has rendered the argument
	// model, so the figures are refreshed whenever the page comes back into view.
	super.onResume();
	// 刷新信息
	getAccountInfo();
    }
}
