/*
 * Handles the result of a page request for the list, in one instance per requested page number. On
 * success it clears the refresh spinner, updates the tab indicator through the listener if one is
 * set, records the page, hands the data to freshUi, and decides whether load-more stays on. On
 * failure it shows the error and a toast. Both paths clear isLoading so that a later refresh or
 * load-more can run.
 */
package com.brateria.taihe.p2p.activity.main.fragment.invest;

import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModel;
import com.brateria.taihe.p2p.http.model.InvestmentListModel;
import com.brateria.taihe.p2p.utils.TabIndicatorUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

class InvestListCallback implements Callback<InvestmentListModel<InvestmentListItemModel>> {

    final InvestTabLezhuanListFragment fragment;
    final int pageNum;

    InvestListCallback(InvestTabLezhuanListFragment fragment, int pageNum) {
        this.fragment = fragment;
        this.pageNum = pageNum;
    }

    @Override
    public void onSuccess(InvestmentListModel<InvestmentListItemModel> resultModel) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        // A null result counts as no data. isLoading is still cleared here so the next request is
        // not blocked.
        if (resultModel == null) {
            fragment.loadingViewController.loadFailed(ServerResultCode.NO_DATA, "暂无数据");
            fragment.isLoading = false;
            return;
        }
        if (null != fragment.onIndicatorUpdateListener) {
            fragment.onIndicatorUpdateListener.onIndicatorUpdate(TabIndicatorUtil.showIndicator(resultModel.getRESIDUALCOUNT()), fragment);
        }
        fragment.loadingViewController.setGone();
        // currentPage has to be set before freshUi, because freshUi uses currentPage == 1 to
        // decide between replacing the list and appending to it.
        fragment.currentPage = pageNum;
        fragment.freshUi(resultModel);
        fragment.isLoading = false;
        // Load-more stays enabled while the applied page is below TOTALPAGE, e.g. page 3 of 3 turns
        // it off.
        fragment.loadMoreController.setCanLoadMore(fragment.currentPage < resultModel.getTOTALPAGE());
    }

    @Override
    public void onFail(ServerResultCode resultCode, String msg) {
        // currentPage is not changed here, so the next load-more asks for the same page again.
        fragment.loadingViewController.loadFailed(resultCode, msg);
        // The toast appears only while this tab is the one visible to the user.
        if (fragment.getUserVisibleHint()) {
            ToastUtil.showNormalToast(msg, fragment.getActivity());
        }
        fragment.isLoading = false;
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
