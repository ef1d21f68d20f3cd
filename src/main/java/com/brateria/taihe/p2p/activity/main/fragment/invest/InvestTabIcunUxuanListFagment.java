package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.common.Id;
import com.brateria.taihe.p2p.common.Layout;
import com.brateria.taihe.p2p.fragment.NewBaseFragment;
import com.brateria.taihe.p2p.http.api.InvestmentListApi;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModelForIcunAndUxuan;
import com.brateria.taihe.p2p.http.model.InvestmentListModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.view.LoadMoreController;

import java.util.ArrayList;
import java.util.List;

/**
 * List tab for either icun or uxuan items, chosen by BUNDLE_TYPE; data loads page by page.
 */
@Layout(R.layout.fragment_tab_icun_uxuan_list)
public class InvestTabIcunUxuanListFagment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Last page applied to the list; the request callback updates it on success.
     */
    int currentPage = 1;

    public static final String BUNDLE_TYPE = "BUNDLE_TYPE";

    public static final int TYPE_I_CUN = 1;// icun

    public static final int TYPE_U_XUAN = 2;// uxuan

    @Id(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    List<InvestmentListItemModelForIcunAndUxuan> dataList = new ArrayList<InvestmentListItemModelForIcunAndUxuan>();

    @Id(R.id.recyclverView)
    private RecyclerView recyclerView;

    /**
     * Field initializers run at construction, so the adapter, the click listener and
     * freshDataRunnable exist before afterViewCreated and before any holder reads
     * onListItemClickListener.
     */
    private RecyclerView.Adapter adapter = new InvestTabIcunUxuanListFagment$1(this);

    View.OnClickListener onListItemClickListener = new InvestTabIcunUxuanListFagment$2(this);

    /**
     * 初始化fragment
     *
     * @param bundleType i悠是哪个
     */
    public static InvestTabIcunUxuanListFagment newFragment(int bundleType) {
        // Build fragments here: reqGetDataList and the click listener call getArguments() with no
        // null check.
        InvestTabIcunUxuanListFagment fragment = new InvestTabIcunUxuanListFagment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, bundleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    LoadingViewController loadingViewController;

    @Id(R.id.frameLayoutLoadingView)
    private View loadingView;

    LoadMoreController loadMoreController;

    OnIndicatorUpdateListener onIndicatorUpdateListener;

    @Override
    protected void afterViewCreated(View v) {
        swipeRefreshLayout.setOnRefreshListener(this);
        SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        loadMoreController = new InvestTabIcunUxuanListFagment$5(this, recyclerView);
        loadingViewController = LoadingViewController.getInstance(loadingView, freshDataRunnable);
        loadingViewController.startLoading();
        reqGetDataList(1);
    }

    public void setOnIndicatorUpdateListener(OnIndicatorUpdateListener onIndicatorUpdateListener) {
        this.onIndicatorUpdateListener = onIndicatorUpdateListener;
    }

    /**
     * True from the start of a request until its callback returns on any path; onRefresh and
     * onLoadMore send nothing while it is set.
     */
    boolean isLoading;

    final void reqGetDataList(int pageNum) {
        isLoading = true;
        // The spinner is turned on only for first-page loads; later pages leave it off.
        if (!swipeRefreshLayout.isRefreshing() && pageNum == 1) {
            swipeRefreshLayout.setRefreshing(true);
        }
        InvestTabIcunUxuanListFagment$6 callback = new InvestTabIcunUxuanListFagment$6(this, pageNum);

        // A missing type means TYPE_I_CUN; any other value sends no request.
        switch (getArguments().getInt(BUNDLE_TYPE, TYPE_I_CUN)) {
            case TYPE_I_CUN:
                addCall(InvestmentListApi.getIcunList(pageNum, callback));
                break;
            case TYPE_U_XUAN:
                addCall(InvestmentListApi.getUxuanList(pageNum, callback));
                break;
        }
    }


    private Runnable freshDataRunnable = new InvestTabIcunUxuanListFagment$3(this);

    final void freshUi(InvestmentListModel model) {
        if (currentPage == 1) {
            dataList.clear();
            recyclerView.getLayoutManager().scrollToPosition(0);
        }
        // The adapter reads dataList directly, so every change must be followed by
        // notifyDataSetChanged.
        dataList.addAll(model.getDETAIL());
        loadMoreController.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        if (!isLoading) {
            // Load-more stays off while page 1 reloads; the success callback turns it back on from
            // TOTALPAGE.
            loadMoreController.setCanLoadMore(false);
            reqGetDataList(1);
        } else {
            // A request is already running, so only the spinner started by the swipe is dropped.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            // Posted to the layout's queue instead of calling onRefresh inside the hint callback.
            swipeRefreshLayout.post(new InvestTabIcunUxuanListFagment$4(this));
        }
    }
}
