/*
 * Shows a paged news list titled "最新公告", with pull-to-refresh and scroll-to-bottom loading.
 * getHYZXList requests page curPage of pageSize items and is guarded by isRequesting. On success,
 * addHYZXList copies the paging totals from the response, clears the list for a fresh first page
 * and appends the items. The scroll listener tracks the last visible position; when that position
 * lands exactly at the end of the loaded pages and more records remain, it bumps curPage and
 * requests again. Pull-to-refresh and freshDataRunnable reset to page 1, and item clicks open the
 * item's URL in a WebViewFragment on the back stack.
 */
package com.brateria.taihe.p2p.activity.more.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.adapter.HYZXListAdapter;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.fragment.WebViewFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.HYZXListApi;
import com.brateria.taihe.p2p.http.model.HYZXListItemModel;
import com.brateria.taihe.p2p.http.model.HYZXListModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class HYZXFragment extends BaseFragment {

	ListView mListview;
    private HYZXListAdapter mAdapter;
	private List<HYZXListItemModel> mlist;
	RelativeLayout loadMoreView;
	private ProgressBar progressBar;
    private TextView loadText;
    TextView LoadMoreTimeText;
    /**
     * 1-based page to request next; it is overwritten by the server's current page on each
     * success.
     */
    int curPage = 1;
    int pageSize = 10;
    private int totalPage = 0;
    /**
     * One past the last visible position, that is firstVisibleItem + visibleItemCount, updated on
     * every scroll callback.
     */
    int lastItem;
    /**
     * When false, a first-page response replaces the list; it is set true by any scroll state
     * change while idle and reset by refresh.
     */
    boolean isLoadMore = false;
    /**
     * Set while a request is in flight so that refresh, scroll and retry cannot start overlapping
     * requests; both callbacks clear it.
     */
    boolean isRequesting = false;
    /**
     * Total record count reported by the server, compared with lastItem to decide whether more
     * pages exist.
     */
    int totalCode;
    public static final String KEY_INDUSTRYNEWS_ID = "industry_news_id";
    public static final String KEY_INDUSTRYNEWS_URL = "industry_news_url";
	View loadView;
    LoadingViewController loadingViewController;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Reloads from page 1 as a fresh list; it is handed to LoadingViewController.getInstance
     * together with the load view.
     */
    private Runnable freshDataRunnable = new Runnable() {
        @Override
        public void run() {
            isLoadMore = false;
            curPage = 1;
            getHYZXList();
        }
    };

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_check_hyzx_list, null);
		setTitle("最新公告");
		setContentView(view);
        setBackBtnListener(getActivity());
		mListview= (ListView) view.findViewById(R.id.rlf_hyzx);
        mListview.setOnScrollListener(loadListener);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.rlf_hyzx_refresh);
        SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the pull indicator immediately, then reloads page 1 as a fresh list.
                swipeRefreshLayout.setRefreshing(false);
                isLoadMore = false;
                curPage = 1;
                getHYZXList();
            }
        });
        mlist = new ArrayList<HYZXListItemModel>();
		mAdapter = new HYZXListAdapter(getActivity(), mlist);
		mListview.setAdapter(mAdapter);
        // loadView is found through the activity, not through the inflated view.
        loadView = getActivity().findViewById(R.id.fl_load);
        loadMoreView = (RelativeLayout) view.findViewById(R.id.load_more_rlf_hyzx);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        loadText = (TextView) view.findViewById(R.id.loadText);
        LoadMoreTimeText = (TextView) view.findViewById(R.id.load_more_tv_update_time);
        // The loading view is shown before the first request; a later non-empty success hides it
        // through setGone.
        loadingViewController = LoadingViewController.getInstance(loadView,freshDataRunnable);
        loadingViewController.startLoading();
		getHYZXList();
	}


    /**
     * The paging fields come from the response, so curPage follows the server. Example: with
     * isLoadMore false and page 1, the old items are cleared first; with page 3 from a scroll
     * load, the items are appended after the first two pages.
     */
    final void addHYZXList(HYZXListModel model) {
        totalPage = model.getTotalPage();
        totalCode = model.getTotalRecord();
        curPage = model.getCurrentPage();
        mListview.setVisibility(View.VISIBLE);
        if (mlist == null) {
            mlist = new ArrayList<HYZXListItemModel>();
        } else {
            if (!isLoadMore && curPage == 1) {
                mlist.clear();
            }
        }
        try {
            mlist.addAll(model.getlist());
            mAdapter.notifyDataSetChanged();
            // 添加项单击事件
            mListview.setOnItemClickListener(detailItemOnclickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    final void getHYZXList() {
        // Calls made while a request is pending are dropped, not queued.
        if (!isRequesting){
            isRequesting = true;
            HYZXListApi.getHYZXList(pageSize, curPage, new Callback<HYZXListModel>() {

                @Override
                public void onFail(ServerResultCode errorCode, String errorMessage) {
                    isRequesting = false;
                    swipeRefreshLayout.setRefreshing(false);
                    try {
                        if (errorCode == ServerResultCode.NEED_LOGIN){
                            Intent intent = new Intent(getActivity(),
                                    DLZCActivity.class);
                            startActivityForResult(intent,
                                    4132);
                        }else{
                            // Undoes the increment made by the scroll listener so the next scroll
                            // asks for the same page again; page 1 stays 1.
                            if (curPage>1){
                                curPage --;
                            }
                            loadMoreView.setVisibility(View.GONE);
                            loadingViewController.loadFailed(errorCode, errorMessage);
                            ToastUtil.showNormalToast(errorMessage,getActivity());
                        }
                    } catch (Exception e) {
                        Log.e("errorCode", "HYZXListApi");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(HYZXListModel result) {
                    isRequesting = false;
                    swipeRefreshLayout.setRefreshing(false);
                    try {
                        // An empty page keeps the current list and shows the load view in a
                        // NO_DATA state instead.
                        if (!result.getlist().isEmpty() && result.getlist().size() > 0 ) {
                            loadMoreView.setVisibility(View.GONE);
                            loadingViewController.setGone();
                            addHYZXList(result);
                        } else {
                            loadView.setVisibility(View.VISIBLE);
                            loadingViewController.loadFailed(ServerResultCode.NO_DATA,"暂无数据");
                        }
                    } catch (Exception e) {
                        Log.e("errorCode", "HYZXListApi");
                        e.printStackTrace();
                    }
                }
            });
        }
    }
  //滚动监听实现
    private AbsListView.OnScrollListener loadListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (!isRequesting) {
                isLoadMore = true;
                if (lastItem != 0) { //如果最后一项不是0的话，即表明listView有内容
                    if (lastItem == curPage * pageSize && lastItem < totalCode) {//当前最后一项的位置等于page*pagesize，，那么，就是滑动到最后一项了。可以开始加载更多了
                        // Example: pageSize 10, curPage 1, totalCode 25. Scrolling until lastItem
                        // is 10 shows the footer with the current time, requests page 2 and
                        // selects position 9; at lastItem 20 on page 2 it asks for page 3.
                        swipeRefreshLayout.setRefreshing(true);
                        loadMoreView.setVisibility(View.VISIBLE);
                        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
                        String now = sdf.format(System.currentTimeMillis());
                        LoadMoreTimeText.setText("最后更新: " + now);
                        curPage ++;
                        getHYZXList();
                        // Selecting lastItem - 1 keeps the last loaded row in view while new rows
                        // are appended below.
                        mListview.setSelection(lastItem - 1);
                    }else if(lastItem >= totalCode){
                        if(lastItem < 10){
                            loadMoreView.setVisibility(View.GONE);
                        }
                        else{
                            loadMoreView.setVisibility(View.GONE);
                            ToastUtil.showNormalToast("没有更多了",getActivity());
                        }
                    }else {
                        loadMoreView.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            lastItem = firstVisibleItem + visibleItemCount;
        }
    };
	  //项按下实现
    private AdapterView.OnItemClickListener detailItemOnclickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Opening an item needs the network; state -1 shows a toast and stops.
            if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
                ToastUtil.showNormalToast("请检查网络连接",getActivity());
                return;
            }
            // The row model comes from the adapter; its NEWSURL and NEWSNAME become the web page
            // URL and title under key_model 5.
            HYZXListItemModel model = (HYZXListItemModel) parent.getAdapter().getItem(position);
            String url = model.getNEWSURL();
            WebViewFragment webViewFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key_model", 5);
            bundle.putString("ABOUT_RICHCOIN_URL",url);
            bundle.putString("PAGETITLE",model.getNEWSNAME());
            webViewFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fl_main_more, webViewFragment, "WebViewFragment");
            // The transaction goes on the back stack, so Back returns to the list.
            fragmentTransaction.addToBackStack("WebViewFragment");
            fragmentTransaction.commit();
		}
	};


}
