/*
 * Shows a paged pull-to-refresh list of 待还 records for the actionType given at construction,
 * loading pages of 10 through MyFinancialListApi with actionType sent on every request. Resume,
 * becoming visible, a pull-down refresh and the loading view's retry restart at page 1. Scrolling
 * to the bottom of the loaded rows fetches the next page and appends it. getMyFinancialList keeps
 * one request open at a time through isRequesting. Its success callback copies paging totals into
 * fields the scroll listener reads and passes the response's two amount totals to the listener set
 * through setListDateListener. actionType is saved in and restored from instance state.
 */
package com.brateria.taihe.p2p.activity.financial.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.activity.main.InvestItemDetailActivity;
import com.brateria.taihe.p2p.adapter.MyFinancialAdapter;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.MyFinancialListApi;
import com.brateria.taihe.p2p.http.model.MyFinancialListItemModel;
import com.brateria.taihe.p2p.http.model.MyFinancialListModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 待还
 */

@SuppressLint("ValidFragment")
public class PayingFragment extends BaseFragment {

    private View loadView;
    RelativeLayout loadMoreView;
    LoadingViewController loadingViewController;
    private ProgressBar progressBar;
    private TextView loadText;
    public SwipeRefreshLayout swipeRefreshLayout;
    ListView listview;
    /**
     * Receives TOTALAMOUNT and TOTALFRZAMOUNT on every non-empty response. It must be set before
     * the first data arrives: setTxt is called before the rows are filled, and an exception there
     * is caught, so that page is not shown.
     */
    MyFinancialFragment.ListDateFromFragmentListener listener;
    public void setListDateListener(MyFinancialFragment.ListDateFromFragmentListener listener) {
        this.listener = listener;
    }
    /**
     * 显示数据数组
     */
    ArrayList<MyFinancialListItemModel> list;
    /**
     * bean适配器
     */
    MyFinancialAdapter adapter;
    /**
     * 当前页
     */
    int pagenum = 1;
    /**
     * 每页条数
     */
    int pagesize = 10;
    /**
     * 总页数
     */
    int totalPage = 0;
    /**
     * 总数
     */
    int totalCode = 0;
    /**
     * 是否正在加载更多数据
     */
    boolean isLoadMore = false;
    /**
     * 是否正在请求数据
     */
    boolean isRequesting = false;
    private boolean loginRequested = false;

    /**
     * Holds the first visible position plus the visible count, updated on every scroll. It is
     * compared with pagenum * pagesize to detect the end of the loaded rows.
     */
    int lastItem;

    TextView LoadMoreTimeText;
    /**
     * view布局
     */
    private View rootView;
    private int actionType;

    /**
     * Leaves actionType at 0 unless onCreateView restores it from saved state.
     */
    public PayingFragment() {
    }

    @SuppressLint("ValidFragment")
    public PayingFragment(int actionType) {
        // Sets the actionType that is sent with every list request.
        this.actionType = actionType;
    }

    /**
     * Lets LoadingViewController's retry reload page 1 by going through onResume.
     */
    private Runnable freshDataRunnable = new Runnable() {

        @Override
        public void run() {
            onResume();
        }
    };
    private AbsListView.OnScrollListener loadListener = new AbsListView.OnScrollListener() {

        // Fetches the next page only when the visible end matches the loaded pages exactly and the
        // server reports more records. Example with pagenum 1, pagesize 10 and totalCode 14:
        // lastItem 10 equals 1 × 10 and is under 14, so page 2 is fetched. When lastItem later
        // reaches 14, the no-more toast appears.
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (isRequesting == false) {
                // Set first, so the next successful response appends rather than replaces.
                isLoadMore = true;
                if (lastItem != 0) {
                    // 最后显示的item是最后一个，同时没有达到最大数据，继续加载
                    if (lastItem == pagenum * pagesize && lastItem < totalCode) {
                        swipeRefreshLayout.setRefreshing(true);
                        loadMoreView.setVisibility(View.VISIBLE);

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
                        LoadMoreTimeText.setText("最后更新: " + simpleDateFormat.format(System.currentTimeMillis()));


                        // Incremented before the request because pagenum is what gets sent; onFail
                        // steps it back.
                        pagenum = pagenum + 1;

                        // 加载下一页
                        getMyFinancialList();
                        listview.setSelection(lastItem - 1);
                    } else if (lastItem >= totalCode) {

                        // 已经达到最大数量，进行提示
                        if (lastItem < 10) {
                            loadMoreView.setVisibility(View.GONE);
                            loadMoreView.requestLayout();
                        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                            ToastUtil.showNormalToast("没有更多了", getActivity());
                        }
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            lastItem = firstVisibleItem + visibleItemCount;

        }
    };

    private View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_my_financial_yumingxi, container, false);
        listview = (ListView) view.findViewById(R.id.lv_financial_yumingxi);
        listview.setOnItemClickListener(itemListener);
        loadMoreView = (RelativeLayout) view.findViewById(R.id.rl_load_more_yumingxi);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_load_more_yumingxi);
        loadText = (TextView) view.findViewById(R.id.tv_load_text);
        LoadMoreTimeText = (TextView) view.findViewById(R.id.tv_load_more_yumingxi);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_yumingxi);
        SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (isRequesting == false) {
                    pagenum = 1;
                    totalPage = 0;
                    isLoadMore = false;
                    isRequesting = false;
                    // 重新获取数据
                    getMyFinancialList();
                }

            }
        });


        loadView = view.findViewById(R.id.load_content_layout_yumingxi);

        loadingViewController = LoadingViewController.getInstance(loadView, freshDataRunnable);
        loadingViewController.startLoading();

        listview.setFocusableInTouchMode(false);

        // 设置滚动事件
        list = new ArrayList<MyFinancialListItemModel>();
        adapter = new MyFinancialAdapter(getActivity(), list,containerId);
        listview.setAdapter(adapter);
        listview.setOnScrollListener(loadListener);
        return view;


    }

    /**
     * Opens InvestItemDetailActivity for the tapped row, passing the row's LOANINFOID and CODE.
     */
    private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            startActivity(InvestItemDetailActivity.newIntent(getActivity(),
                    list.get(position).getLOANINFOID(),list.get(position).getCODE()));
        }
    };

    /**
     * 我的理财详情
     */
    final void getMyFinancialList() {
        // Requests page pagenum for actionType and applies the result. The call is ignored while
        // another request is open, and it turns on the refresh spinner if it is not already
        // showing.
        if (isRequesting == false) {
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
            }
            isRequesting = true;
            MyFinancialListApi.getMyFinancialList(pagenum, pagesize, actionType, new Callback<MyFinancialListModel>() {

                @Override
                public void onSuccess(MyFinancialListModel result) {

                    isRequesting = false;
                    // A success ends any login retry, so a later NEED_LOGIN opens the login screen
                    // again.
                    loginRequested = false;
                    swipeRefreshLayout.setRefreshing(false);
                    try {
                        // A null response or an empty LOANOUTLIST shows the no-data state and
                        // hides the list.
                        if (result == null || result.getLOANOUTLIST() == null
                                || result.getLOANOUTLIST().size() == 0) {
                            loadingViewController.loadFailed(ServerResultCode.NO_DATA, "暂无数据");
                            listview.setVisibility(View.GONE);
                        } else {

                            loadingViewController.setGone();
                            loadMoreView.setVisibility(View.GONE);
                            loadMoreView.requestLayout();

                            listener.setTxt(result.getTOTALAMOUNT(),result.getTOTALFRZAMOUNT() );

                            totalPage = result.getTOTALPAGE();
                            // Paging state taken from the response drives the scroll listener's
                            // next-page check.
                            pagenum = result.getCURRENTPAGE();
                            totalCode = result.getTOTALRECORD();
                            // Rows are replaced only when the load was not a scroll and the server
                            // returned page 1; otherwise the page is appended.
                            if (isLoadMore == false && list != null
                                    && pagenum == 1) {
                                list.clear();
                            }
                            list.addAll(result.getLOANOUTLIST());
                            adapter.notifyDataSetChanged();
                            listview.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // Exceptions while updating views are logged and swallowed. isRequesting
                        // was already cleared, so later loads still run.
                        Log.e("errorCode", "MyFinancialListApi");
                        e.printStackTrace();
                    }

                }


                @Override
                public void onFail(ServerResultCode resultCode, String message) {
                    isRequesting = false;
                    swipeRefreshLayout.setRefreshing(false);
                    try {
                        // Undoes the scroll listener's increment, so the same page is retried on
                        // the next scroll. For example, failing page 3 leaves pagenum at 2. Page 1
                        // stays 1.
                        if (pagenum > 1) {
                            pagenum--;
                        }
                        ToastUtil.showNormalToast(message, getActivity());
                        loadMoreView.setVisibility(View.GONE);
                        // On a first login failure the login screen opens and the list stays;
                        // other failures of a non-append load, or a login failure again after the
                        // login screen was opened, hide the list behind the failure view.
                        if (resultCode == ServerResultCode.NEED_LOGIN && !loginRequested) {// 用户未登录
                            loginRequested = true;
                            startActivityForResult(new Intent(getActivity(), DLZCActivity.class), 0x1024);
                        } else if (!isLoadMore) {
                            loginRequested = false;
                            loadingViewController.loadFailed(resultCode, message);
                            listview.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        Log.e("errorCode", "MyFinancialListApi");
                        e.printStackTrace();
                    }
                }

            });

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps actionType across recreation, because the system recreates the fragment with the
        // no-argument constructor.
        outState.putInt("actionType", actionType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            actionType = savedInstanceState.getInt("actionType");
        }

        // Built once and reused, so the rows and listeners survive recreation of the fragment's
        // view.
        if (rootView == null) {
            rootView = createView(inflater, container);
        }
        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Unlike a refresh, this path forces isRequesting to false, so every resume issues a
        // page-1 request even when another request is open. The rows are replaced because
        // isLoadMore is reset. createView must have run first, since listview is used here.
        pagenum = 1;
        totalPage = 0;
        listview.setAdapter(adapter);
        isLoadMore = false;
        isRequesting = false;
        getMyFinancialList();


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When a pager makes this fragment visible while it is already resumed, page 1 is reloaded
        // through onResume.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

}
