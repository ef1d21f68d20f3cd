package com.brateria.taihe.p2p.activity.main.fragment.invest;

import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModelForIcunAndUxuan;
import com.brateria.taihe.p2p.http.model.InvestmentListModel;
import com.brateria.taihe.p2p.utils.TabIndicatorUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

/**
 * Result handler for one list request; pageNum is fixed when the request is sent.
 */
class InvestTabIcunUxuanListFagment$6 implements Callback<InvestmentListModel<InvestmentListItemModelForIcunAndUxuan>> {

    final InvestTabIcunUxuanListFagment fragment;

    final int pageNum;

    InvestTabIcunUxuanListFagment$6(InvestTabIcunUxuanListFagment fragment, int pageNum) {
        this.fragment = fragment;
        this.pageNum = pageNum;
    }

    @Override
    public void onFail(ServerResultCode code, String defMsg) {
        fragment.loadingViewController.loadFailed(code, defMsg);
        // Failures show a toast only when this tab is visible; hidden tabs just update the loading
        // view.
        if (fragment.getUserVisibleHint()) {
            ToastUtil.showNormalToast(defMsg, fragment.getActivity());
        }
        // isLoading is cleared on every path, or refresh and load-more would stay blocked.
        fragment.isLoading = false;
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(InvestmentListModel<InvestmentListItemModelForIcunAndUxuan> model) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        if (model == null) {
            fragment.loadingViewController.loadFailed(ServerResultCode.NO_DATA, "暂无数据");
            fragment.isLoading = false;
            return;
        }
        if (fragment.onIndicatorUpdateListener != null) {
            // TabIndicatorUtil decides the indicator from RESIDUALCOUNT.
            fragment.onIndicatorUpdateListener.onIndicatorUpdate(TabIndicatorUtil.showIndicator(model.getRESIDUALCOUNT()), fragment);
        }
        fragment.loadingViewController.setGone();
        fragment.currentPage = pageNum;
        fragment.freshUi(model);
        fragment.isLoading = false;
        // Load-more turns off on the last page: page 3 with TOTALPAGE 3 gives false, and so does an
        // empty list's TOTALPAGE 0.
        fragment.loadMoreController.setCanLoadMore(fragment.currentPage < model.getTOTALPAGE());
    }
}
