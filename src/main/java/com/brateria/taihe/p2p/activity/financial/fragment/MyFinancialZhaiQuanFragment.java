/*
 * Shows the user's 债权 records as a pull-to-refresh list that fills page by page (10 rows each)
 * from MyFinancialList_ZhaiQuanApi. Resume, becoming visible, a pull-down refresh and the loading
 * view's retry runnable all restart at page 1 and replace the rows. Scrolling to the bottom of the
 * loaded rows requests the next page and appends it. Every request goes through
 * getMyFinancialList_ZhaiQuan, which uses isRequesting to keep only one request open, and its
 * callbacks write paging state from the server response into fields the scroll listener reads. The
 * views must exist before onResume runs, because the resume path and the callbacks use them
 * directly.
 */
package com.brateria.taihe.p2p.activity.financial.fragment;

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
import com.brateria.taihe.p2p.adapter.MyFinancial_ZhaiQuan_Adapter;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.MyFinancialList_ZhaiQuanApi;
import com.brateria.taihe.p2p.http.model.MyFinancialListItem_ZhaiQuanModel;
import com.brateria.taihe.p2p.http.model.MyFinancialListModel_ZhaiQuan;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 我的债权
 */
public class MyFinancialZhaiQuanFragment extends BaseFragment {

    View loadView;
    RelativeLayout loadMoreView;
    private ProgressBar progressBar;
    LoadingViewController loadingViewController;
    private TextView loadText;
    public SwipeRefreshLayout swipeRefreshLayout;
    ListView listview;

    /**
     * 显示数据数组
     */
    ArrayList<MyFinancialListItem_ZhaiQuanModel> list;
    /**
     * bean适配器
     */
    MyFinancial_ZhaiQuan_Adapter adapter;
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
     * Counts the rows from the top of the list to the bottom of the visible area (first visible
     * position plus visible count). It is set on every scroll and read when the scroll state
     * changes.
     */
    int lastItem;
    TextView LoadMoreTimeText;
    /**
     * view布局
     */
    private View rootView;
    private int actionType;
    /**
     * Handed to LoadingViewController so that a retry from the loading or failure view reloads
     * page 1 through onResume.
     */
    private Runnable freshDataRunnable = new Runnable() {

        @Override
        public void run() {
            onResume();
        }
    };
    private AbsListView.OnScrollListener loadListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            lastItem = firstVisibleItem + visibleItemCount;

        }

        // Decides on each scroll-state change whether to fetch the next page. A page is requested
        // only when the visible end sits exactly at the end of the loaded pages and the server
        // reported more records. Example with pagenum 2, pagesize 10 and totalCode 25: lastItem 20
        // equals 2 × 10 and is under 25, so page 3 is fetched. Later, lastItem 25 reaches
        // totalCode and, being 10 or more, shows the no-more toast.
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (isRequesting == false) {
                // Set before any check, so the next successful response appends to the rows
                // instead of clearing them.
                isLoadMore = true;
                if (lastItem != 0) {
                    // 最后显示的item是最后一个，同时没有达到最大数据，继续加载
                    if (lastItem == pagenum * pagesize && lastItem < totalCode) {
                        swipeRefreshLayout.setRefreshing(true);
                        loadMoreView.setVisibility(View.VISIBLE);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
                        LoadMoreTimeText.setText("最后更新: " + simpleDateFormat.format(System.currentTimeMillis()));
                        // Advanced before the request because the request sends pagenum; onFail
                        // steps it back if the load fails.
                        pagenum = pagenum + 1;
                        // 加载下一页
                        getMyFinancialList_ZhaiQuan();
                        // Keeps the row that triggered the load in view while the new page is
                        // appended below it.
                        listview.setSelection(lastItem - 1);
                    } else if (lastItem >= totalCode) {
                        // 已经达到最大数量，进行提示
                        if (lastItem < 10) {
                            loadMoreView.setVisibility(View.GONE);
                        } else {
                            loadMoreView.setVisibility(View.GONE);
                            ToastUtil.showNormalToast("没有更多了", getActivity());
                        }
                    } else {
                        loadMoreView.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    private View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_my_financial_zhaiquan, container, false);
        listview = (ListView) view.findViewById(R.id.lv_financial);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows whose ITEMSTATUS is "1" open nothing. Any other row opens
                // InvestItemDetailActivity with that row's ITEMID.
                if (!list.get(position).getITEMSTATUS().equals("1")) {
                    startActivity(InvestItemDetailActivity.newIntent(getActivity(), list
                            .get(position).getITEMID(),"1"));
                }
            }
        });
        loadMoreView = (RelativeLayout) view.findViewById(R.id.rl_load_more_zhaiquan);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_load_more_zhaiquan);
        loadText = (TextView) view.findViewById(R.id.tv_load_text);
        LoadMoreTimeText = (TextView) view.findViewById(R.id.tv_load_more_zhaiquan);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_zhaiquan);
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
                    getMyFinancialList_ZhaiQuan();
                }

            }
        });

        loadView = view.findViewById(R.id.load_content_layout);
        // Starts in the loading state until the first response either hides the controller or
        // shows a failure.
        loadingViewController = LoadingViewController.getInstance(loadView, freshDataRunnable);
        loadingViewController.startLoading();
        listview.setFocusableInTouchMode(false);

        // 设置滚动事件
        list = new ArrayList<MyFinancialListItem_ZhaiQuanModel>();
        adapter = new MyFinancial_ZhaiQuan_Adapter(getActivity(), list);
        listview.setAdapter(adapter);
        listview.setOnScrollListener(loadListener);

        return view;
    }

    /**
     * 我的理财详情
     */
    final void getMyFinancialList_ZhaiQuan() {
        // Requests page pagenum of size pagesize and applies the result. Calls made while another
        // request is open are dropped, not queued. The refresh spinner is turned on if it is not
        // already showing.
        if (isRequesting == false) {
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
            }
            // Cleared at the start of both callbacks; until then, refresh, scroll and resume
            // requests are all ignored.
            isRequesting = true;
            MyFinancialList_ZhaiQuanApi.getMyFinancialList_ZhaiQuanList(pagenum, pagesize,
                    new Callback<MyFinancialListModel_ZhaiQuan>() {

                        @Override
                        public void onFail(ServerResultCode resultCode, String message) {
                            isRequesting = false;
                            swipeRefreshLayout.setRefreshing(false);
                            try {
                                // Undoes the scroll listener's increment, so the same page is
                                // asked for again on the next scroll. For example, a failed load
                                // of page 3 leaves pagenum at 2, and reaching row 20 again retries
                                // page 3. Page 1 is never lowered.
                                if (pagenum > 1) {
                                    pagenum--;
                                }
                                ToastUtil.showNormalToast(message, getActivity());
                                if (resultCode == ServerResultCode.NEED_LOGIN && !loginRequested) {// 用户未登录
                                    // On a first login failure the login screen opens and the list
                                    // stays as it was; other failures, or a login failure again
                                    // after the login screen was opened, swap the list for the
                                    // failure view.
                                    loginRequested = true;
                                    startActivityForResult(new Intent(getActivity(),
                                            DLZCActivity.class), 0x1024);

                                } else {
                                    loginRequested = false;
                                    loadingViewController.loadFailed(resultCode, message);
                                    loadMoreView.setVisibility(View.GONE);
                                    listview.setVisibility(View.GONE);
                                    loadView.setVisibility(View.VISIBLE);
                                }

                            } catch (Exception e) {
                                // Exceptions thrown while updating views are logged and swallowed.
                                // isRequesting is already cleared at this point, so later loads
                                // still run.
                                Log.e("errorCode", "MyFinancialListApi");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(MyFinancialListModel_ZhaiQuan result) {

                            isRequesting = false;
                            // A success ends any login retry, so a later NEED_LOGIN opens the
                            // login screen again.
                            loginRequested = false;
                            swipeRefreshLayout.setRefreshing(false);
                            try {
                                // A null response or an empty OUTLIST shows the no-data state in
                                // place of the list.
                                if (result == null || result.getOUTLIST() == null
                                        || result.getOUTLIST().size() == 0) {
                                    loadingViewController.loadFailed(ServerResultCode.NO_DATA,
                                            "暂无数据");
                                    listview.setVisibility(View.GONE);
                                    loadView.setVisibility(View.VISIBLE);
                                } else {

                                    loadingViewController.setGone();
                                    loadMoreView.setVisibility(View.GONE);
                                    totalPage = result.getTOTALPAGE();
                                    // Paging state comes from the server, so the scroll check
                                    // lastItem == pagenum * pagesize uses the page the server
                                    // actually returned.
                                    pagenum = result.getCURRENTPAGE();
                                    totalCode = result.getTOTALRECORD();
                                    // Refresh, resume and the first load leave isLoadMore false,
                                    // so the rows are replaced. A scroll sets it true, so the page
                                    // is appended.
                                    if (isLoadMore == false) {
                                        list.clear();
                                    }
                                    list.addAll(result.getOUTLIST());
                                    adapter.notifyDataSetChanged();
                                    listview.setVisibility(View.VISIBLE);
                                    loadView.setVisibility(View.GONE);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is built once and reused whenever the fragment's view is recreated, so the
        // rows, adapter and listeners keep their state.
        if (rootView == null) {
            rootView = createView(inflater, container);
        }
        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();
        if (isRequesting == false) {
            pagenum = 1;
            totalPage = 0;
            // A resume with no request in flight resets paging and replaces the list with page 1.
            // listview must already exist, so this needs createView to have run.
            listview.setAdapter(adapter);
            isLoadMore = false;
            getMyFinancialList_ZhaiQuan();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When a pager makes this fragment visible while it is already resumed, the same page-1
        // reload runs through onResume.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }
}
