/*
 * Loads a single investment item with InvestmentListApi.getEquItem and fills a card of rate,
 * description, remaining-balance and sold-out views from it. Every load goes through
 * reqGetEquContent, which shows the pull-to-refresh spinner and hands the call to addCall. Loads
 * run on view creation, on pull-to-refresh, on each resume, on a retry from the loading view, and
 * when the page becomes visible while resumed. EquCallback writes back into the fragment's fields:
 * it stops the spinner, hides the loading view or shows a failure, stores dataObj and reports to
 * onIndicatorUpdateListener. onClick reads the stored dataObj, so a tap before the first
 * successful load does nothing.
 */
package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.activity.main.InvestItemDetailActivity;
import com.brateria.taihe.p2p.common.Id;
import com.brateria.taihe.p2p.common.Layout;
import com.brateria.taihe.p2p.fragment.NewBaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.InvestmentListApi;
import com.brateria.taihe.p2p.http.model.Investment_E_Model;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.MoneyUtil;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

/**
 * 股权tab
 */
@Layout(R.layout.fragment_invest_tab_equ)
public class InvestTabEquFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built in afterViewCreated; its retry action calls reqGetEquContent again through
     * RetryRunnable.
     */
    LoadingViewController loadingViewController;

    /**
     * Model from the last successful load; it stays null until the first success and gates the
     * click in onClick.
     */
    Investment_E_Model dataObj;

    @Id(R.id.cornerTvBaseRate)
    TextView tvBaseRate;
    @Id(R.id.cornerTvExtraRate)
    TextView tvExtraRate;
    @Id(R.id.cornerTvExtraInfo)
    TextView tvExtraInfo;
    @Id(R.id.cornerTvBottomDes)
    TextView tvBottomDes;
    @Id(R.id.cornerTvDailyBalance)
    TextView tvDailyBalance;
    @Id(R.id.cornerTvDailyBalanceInfo)
    TextView tvDailyBalanceInfo;
    @Id(R.id.cornerTvSoldOut)
    TextView tvSoldOut;

    @Id(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Id(R.id.frameLayoutLoadingView)
    private View loadingView;

    @Override
    protected void afterViewCreated(View v) {
        swipeRefreshLayout.setOnRefreshListener(this);
        SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);
        loadingViewController = LoadingViewController.getInstance(loadingView, new RetryRunnable(this));
        loadingViewController.startLoading();
        reqGetEquContent();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layoutGetMore:
                if (dataObj != null) {
                    // With no stored user token the login screen opens; otherwise the detail
                    // screen gets this item's id and the code "2".
                    if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity()))) {
                        getActivity().startActivity(new Intent(getActivity(), DLZCActivity.class));
                    } else {
                        startActivity(InvestItemDetailActivity.newIntent(getActivity(), dataObj.getITEMID(), "2"));
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        reqGetEquContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        reqGetEquContent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onResume already loads, so this covers the page turning visible after the fragment has
        // resumed.
        if (isVisibleToUser && isResumed()) {
            reqGetEquContent();
        }
    }

    OnIndicatorUpdateListener onIndicatorUpdateListener;

    public void setOnIndicatorUpdateListener(OnIndicatorUpdateListener onIndicatorUpdateListener) {
        this.onIndicatorUpdateListener = onIndicatorUpdateListener;
    }

    /**
     * Dereferences swipeRefreshLayout, so it must only run after the views are injected and
     * afterViewCreated has been called.
     */
    final void reqGetEquContent() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        addCall(InvestmentListApi.getEquItem(new EquCallback(this)));
    }

    static class RetryRunnable implements Runnable {

        final InvestTabEquFragment fragment;

        RetryRunnable(InvestTabEquFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.reqGetEquContent();

        }
    }

    static class EquCallback implements Callback<Investment_E_Model> {

        final InvestTabEquFragment fragment;

        EquCallback(InvestTabEquFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFail(ServerResultCode code, String defMsg) {
            // On failure, the views keep whatever the last successful load put in them; only the
            // loading view changes.
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.loadingViewController.loadFailed(code, defMsg);

        }

        @Override
        public void onSuccess(Investment_E_Model model) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            // A null body counts as NO_DATA, and dataObj keeps its earlier value.
            if (model == null) {
                fragment.loadingViewController.loadFailed(ServerResultCode.NO_DATA, "暂无数据");
                return;
            }
            fragment.loadingViewController.setGone();
            fragment.dataObj = model;
            if (fragment.onIndicatorUpdateListener != null) {
                // The indicator is on when RESIDUALCOUNT is neither empty nor "0": "5" gives true,
                // while "0" or "" give false.
                fragment.onIndicatorUpdateListener.onIndicatorUpdate(!TextUtils.isEmpty(fragment.dataObj.getRESIDUALCOUNT()) && !"0".equals(fragment.dataObj.
                         getRESIDUALCOUNT()), fragment);
            }
            fragment.tvBaseRate.setText(MoneyUtil.getDefStr(model.getANNUALREVENUE()));
            fragment.tvBottomDes.setText(model.getDESCRIPTION());
            // With no extra rate, tvExtraRate shows only the "%" sign and the extra info is
            // hidden. Otherwise it shows "+", the formatted extra rate and "%".
            if (TextUtils.isEmpty(model.getANNUALREVENUEADD())) {
                fragment.tvExtraRate.setText("%");
                fragment.setGone(fragment.tvExtraInfo);
            } else {
                fragment.tvExtraRate.setText("+" + MoneyUtil.getDefStr(model.getANNUALREVENUEADD()) + "%");
                fragment.tvExtraInfo.setText(model.getANNUALREVENUEADDSTR());
                fragment.setVisiable(fragment.tvExtraInfo);

            }
            // An ITEMSTATUS of "0" shows the sold-out tag and hides the balance. Any other value,
            // null included, shows RESIDUALAMOUNT.
            if ("0".equals(model.getITEMSTATUS())) {
                fragment.setVisiable(fragment.tvSoldOut);
                fragment.setGone(fragment.tvDailyBalance, fragment.tvDailyBalanceInfo);
            } else {
                fragment.tvDailyBalance.setText(MoneyUtil.getDefStr(model.getRESIDUALAMOUNT()));
                fragment.setVisiable(fragment.tvDailyBalance, fragment.tvDailyBalanceInfo);
                fragment.setGone(fragment.tvSoldOut);
            }

        }
    }
}
