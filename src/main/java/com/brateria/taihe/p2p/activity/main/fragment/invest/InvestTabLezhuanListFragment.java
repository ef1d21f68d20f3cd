/*
 * Shows one page-based investment list with pull-to-refresh, load-more and per-item countdowns.
 * reqGetDataList starts a request and records its start time. InvestListCallback then applies the
 * result through freshUi, which stores the server time, the round-trip delay and a receive time
 * for each item, so InvestListAdapter can compute countdowns. isLoading guards against overlapping
 * requests, and the handler drives the one-second countdown loop.
 */
package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.common.Id;
import com.brateria.taihe.p2p.common.Layout;
import com.brateria.taihe.p2p.fragment.NewBaseFragment;
import com.brateria.taihe.p2p.http.api.InvestmentListApi;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModel;
import com.brateria.taihe.p2p.http.model.InvestmentListModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.view.LoadMoreController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 投资-乐赚-列表
 */
@Layout(R.layout.fragment_invest_lezhuan_list)
public class InvestTabLezhuanListFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Id(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Id(R.id.recyclerView)
    RecyclerView recyclerView;
    LoadMoreController loadMoreController;
    @Id(R.id.loadingView)
    private View loadingView;
    private long startRequestTime;
    LoadingViewController loadingViewController;
    /**
     * Each item object is mapped to the local time its page arrived. Entries are added per
     * response and never removed in this code.
     */
    final HashMap<Object, Long> hashMap = new HashMap<>();
    int currentPage = 1;
    long serverTime;
    long delayTime;
    final List<InvestmentListItemModel> dataList = new ArrayList<>();
    Handler handler = new Handler();
    private Runnable freshItemCountdownTimeRunnable = new FreshItemCountdownTimeRunnable(this);
    private RecyclerView.Adapter adapter = new InvestListAdapter(this);
    /**
     * Set when a request starts and cleared by the callback on both success and failure.
     */
    boolean isLoading;
    OnIndicatorUpdateListener onIndicatorUpdateListener;
    private Runnable freshDataRunnable = new FreshDataRunnable(this);


    View.OnClickListener onListItemClickListener = new ItemClickListener(this);

    @Override
    protected void afterViewCreated(View view) {
        SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is attached first, then the load-more controller is created over the same
        // RecyclerView. After that the adapter field refers to the controller, which the
        // assignment shows is itself a RecyclerView.Adapter.
        recyclerView.setAdapter(adapter);
        loadMoreController = new InvestLoadMoreController(this, recyclerView);
        adapter = loadMoreController;
        // The runnable given here reloads page 1 through onRefresh.
        loadingViewController = LoadingViewController.getInstance(loadingView, freshDataRunnable);
        loadingViewController.startLoading();
        reqGetDataList(1);
    }

    @Override
    public void onRefresh() {
        // While a request is running, a pull only dismisses the spinner. Otherwise load-more is
        // switched off until the page-1 result decides it again.
        if (!isLoading) {
            loadMoreController.setCanLoadMore(false);
            reqGetDataList(1);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the countdown loop, which stops itself whenever the fragment is paused.
        handler.post(freshItemCountdownTimeRunnable);
    }

    public void setOnIndicatorUpdateListener(OnIndicatorUpdateListener onIndicatorUpdateListener) {
        this.onIndicatorUpdateListener = onIndicatorUpdateListener;
    }

    final void reqGetDataList(final int pageNum) {
        // The start time feeds delayTime in freshUi.
        startRequestTime = System.currentTimeMillis();
        isLoading = true;
        // The spinner is turned on only for page 1, so load-more requests never show it.
        if (!swipeRefreshLayout.isRefreshing() && pageNum == 1) {
            swipeRefreshLayout.setRefreshing(true);
        }
        addCall(InvestmentListApi.getZhuanrangList(pageNum, new InvestListCallback(this, pageNum)));
    }

    final void freshUi(InvestmentListModel resultModel) {
        // delayTime is the full round trip of this request and is subtracted in every countdown.
        // It is overwritten by each response, including load-more pages.
        serverTime = Long.parseLong(resultModel.getCURRENTTIME());
        long nowTime = System.currentTimeMillis();
        delayTime = nowTime - startRequestTime;
        // remember when each item was received, used to keep its countdown running
        for (Object itemModel : resultModel.getDETAIL()) {
            hashMap.put(itemModel, nowTime);
        }
        // Page 1 replaces the list and scrolls back to the top. Later pages are appended.
        if (currentPage == 1) {
            dataList.clear();
            dataList.addAll(resultModel.getDETAIL());
            loadMoreController.notifyDataSetChanged();
            recyclerView.getLayoutManager().scrollToPosition(0);
        } else {
            dataList.addAll(resultModel.getDETAIL());
            loadMoreController.notifyDataSetChanged();
        }
        handler.post(freshItemCountdownTimeRunnable);
    }


    /**
     * Returns true if any loaded item has state 0, and false for an empty list. This is the
     * condition that keeps the countdown loop running.
     */
    final boolean hasBidsInSale() {
        for (final InvestmentListItemModel itemModel : dataList) {
            if (itemModel.getITEMSTATE() == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible while resumed triggers a page-1 reload, unless a request is already
        // running.
        if (isVisibleToUser && isResumed()) {
            onRefresh();
        }
    }
}
