/*
 * Links the list's bottom-of-list trigger to paging. When the bottom is reached it asks for the
 * page after currentPage, unless a request is already running. currentPage itself only advances in
 * InvestListCallback on success.
 */
package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brateria.taihe.p2p.view.LoadMoreController;

class InvestLoadMoreController extends LoadMoreController {

    final InvestTabLezhuanListFragment fragment;

    InvestLoadMoreController(InvestTabLezhuanListFragment fragment, RecyclerView RecyclerView) {
        super(RecyclerView);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(View bottomView) {
        if (!fragment.isLoading) {
            fragment.reqGetDataList(fragment.currentPage + 1);
        }
    }
}
