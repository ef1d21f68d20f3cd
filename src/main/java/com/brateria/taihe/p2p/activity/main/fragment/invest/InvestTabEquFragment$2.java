package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.text.TextUtils;

import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.model.Investment_E_Model;
import com.brateria.taihe.p2p.utils.MoneyUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

/**
 * Applies one equity response to the fragment's views.
 */
class InvestTabEquFragment$2 implements Callback<Investment_E_Model> {

    final InvestTabEquFragment fragment;

    InvestTabEquFragment$2(InvestTabEquFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(ServerResultCode code, String defMsg) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.loadingViewController.loadFailed(code, defMsg);

    }

    @Override
    public void onSuccess(Investment_E_Model model) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        // A null body is shown as NO_DATA with the message 暂无数据.
        if (model == null) {
            fragment.loadingViewController.loadFailed(ServerResultCode.NO_DATA, "暂无数据");
            return;
        }
        fragment.loadingViewController.setGone();
        fragment.dataObj = model;
        if (fragment.onIndicatorUpdateListener != null) {
            // The indicator is on unless RESIDUALCOUNT is empty or exactly "0". The test is on the
            // string, so "3" gives true.
            fragment.onIndicatorUpdateListener.onIndicatorUpdate(!TextUtils.isEmpty(fragment.dataObj.getRESIDUALCOUNT()) && !"0".equals(fragment.dataObj.
                     getRESIDUALCOUNT()), fragment);
        }
        fragment.tvBaseRate.setText(MoneyUtil.getDefStr(model.getANNUALREVENUE()));
        fragment.tvBottomDes.setText(model.getDESCRIPTION());
        // Without an extra rate only "%" is shown and the extra info is hidden; with "1.5" the
        // text is "+", then getDefStr("1.5"), then "%".
        if (TextUtils.isEmpty(model.getANNUALREVENUEADD())) {
            fragment.tvExtraRate.setText("%");
            fragment.setGone(fragment.tvExtraInfo);
        } else {
            fragment.tvExtraRate.setText("+" + MoneyUtil.getDefStr(model.getANNUALREVENUEADD()) + "%");
            fragment.tvExtraInfo.setText(model.getANNUALREVENUEADDSTR());
            fragment.setVisiable(fragment.tvExtraInfo);

        }
        // Each branch sets both view groups, so a changed status leaves no stale view showing. Any
        // status other than "0", including null, shows the balance.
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
