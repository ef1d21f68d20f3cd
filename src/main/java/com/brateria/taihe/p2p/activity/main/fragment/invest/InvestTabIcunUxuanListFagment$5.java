package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brateria.taihe.p2p.view.LoadMoreController;

/**
 * Requests the page after currentPage when the list asks for more.
 */
class InvestTabIcunUxuanListFagment$5 extends LoadMoreController {

    final InvestTabIcunUxuanListFagment fragment;

    InvestTabIcunUxuanListFagment$5(InvestTabIcunUxuanListFagment fragment, RecyclerView recyclerView) {
        super(recyclerView);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(View loadView) {
        // Skipped while a request is in flight, so one page is never asked for twice at once.
        if (!fragment.isLoading) {
            fragment.reqGetDataList(fragment.currentPage + 1);
        }
    }
}
