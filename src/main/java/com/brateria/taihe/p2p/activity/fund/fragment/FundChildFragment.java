/*
 * Shows one paged list of fund records for a single action type, fetched through FundListApi ten
 * rows at a time. onResume builds a fresh list and adapter and loads page 1. Pull-to-refresh and
 * the loading view's retry Runnable also restart from page 1, while the scroll listener moves to
 * the next page when the last visible row reaches the end of the loaded pages. getFundList refuses
 * to overlap requests through isRequesting, and updatelist takes the paging totals from each
 * response. A NEED_LOGIN failure opens the login screen before any error view is shown.
 */
package com.brateria.taihe.p2p.activity.fund.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.adapter.FundListAdapter;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.FundListApi;
import com.brateria.taihe.p2p.http.model.FundListItemModel;
import com.brateria.taihe.p2p.http.model.FundListModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/*
*    ****  子Fragment      ****
*    资金流水内容fragment
*
* */
@SuppressLint("ValidFragment")
public class FundChildFragment extends BaseFragment {
	/**
	 * The scroll listener compares lastItem with pagenum * PAGESIZE to tell whether every loaded
	 * page is full.
	 */
	private final int PAGESIZE = 10;// 每页数据数量初始化
	int pagenum = 1;// 页码初始化
	/**
	 * Both are copied from each response by updatelist; totalCode, the server's record count,
	 * stops load-more once lastItem reaches it.
	 */
	private int totalPage = 0,totalCode=0;
	ListView listView;
	View loadView;// 加载页面
	SwipeRefreshLayout swipeRefreshLayout;
	LoadingViewController loadingViewController;
	boolean isLoadMore=false;//是否 点击加载更多
	RelativeLayout loadMoreView;//加载更多布局
	/**
	 * One past the index of the last visible row, set on every scroll; for example, first visible
	 * 5 with 6 rows visible gives 11.
	 */
	int lastItem;//滑动最后一条机制
	TextView LoadMoreTimeText;
	private ArrayList<FundListItemModel> list;// 数据集
	private FundListAdapter adapter;// adapter
	/**
	 * Sent with every request and carried across recreation through onSaveInstanceState.
	 */
	private int actionType;//当前资金流水 类型 0全部 1充值 3投资
	/*
	* 刷新 加载方法
	* */
	private Runnable freshDataRunnable = new Runnable() {
		@Override
		public void run() {
			isLoadMore = false;
			pagenum = 1;
			getFundList();
		}
	};
	public FundChildFragment() {
	}

	/**
	 * The no-argument constructor leaves actionType at 0, so a recreated instance relies on
	 * onCreateView to restore it from saved state.
	 */
	@SuppressLint("ValidFragment")
	public FundChildFragment(int actionType){
		this.actionType = actionType;
	}
	private AbsListView.OnScrollListener loadListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			lastItem = firstVisibleItem + visibleItemCount;
		}

		@Override
		public void onScrollStateChanged(AbsListView absListView, int i) {
			// Scroll events during a pending request are ignored, so the same page is never asked
			// for twice.
			if (isRequesting) {
				return;
			}
			// Set before the checks, so the next updatelist appends rows instead of clearing them,
			// even when this event loads nothing.
			isLoadMore = true;
			if (lastItem == 0) {
				return;
			}

			// A load needs the last visible row to sit exactly at the end of the loaded pages and
			// the server to hold more; for example, on page 2 this needs lastItem 20 and totalCode
			// above 20.
			if ((lastItem == pagenum * PAGESIZE)&&(lastItem<totalCode)) {
				swipeRefreshLayout.setRefreshing(true);
				loadMoreView.setVisibility(View.VISIBLE);
				SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
				LoadMoreTimeText.setText(
						"最后更新: " + format.format(System.currentTimeMillis()));
				// The increment happens before the request, and updatelist later overwrites
				// pagenum with the page the server reports.
				pagenum++;
				getFundList();
				 listView.setSelection(lastItem - 1);
			} else if(lastItem>=totalCode){
				// Both branches hide the footer, but only a list of ten or more rows also shows
				// the no-more toast, so a short single page stays quiet.
				if(lastItem<10){
					loadMoreView.setVisibility(View.GONE);
				}else{
					loadMoreView.setVisibility(View.GONE);
					ToastUtil.showNormalToast("没有更多了", getActivity());
				}
			}else {
				loadMoreView.setVisibility(View.GONE);
			}


		}
	};
	boolean isRequesting = false;
	private boolean loginRequested = false;

	// 加载 资金记录
	final void getFundList() {
		// A call made while a request is pending is dropped, not queued, so a refresh started
		// during a load-more is lost.
		if (isRequesting) {
			return;
		}
		isRequesting = true;
		FundListApi.getFundlist(pagenum, PAGESIZE, actionType, new Callback<FundListModel>() {
					@Override
					public void onSuccess(FundListModel o) {
						isRequesting = false;
						// Cleared on success, so a later expired session opens the login screen
						// again.
						loginRequested = false;
						swipeRefreshLayout.setRefreshing(false);
						try {
							// A null response or an empty transList shows the no-data state;
							// otherwise the list is shown and the page merged in.
							if (o != null && o.getTransList() != null && o.getTransList().size() > 0) {
								loadMoreView.setVisibility(View.GONE);
								loadingViewController.setGone();
								loadView.setVisibility(View.GONE);
								listView.setVisibility(View.VISIBLE);
								updatelist(o);

							} else {
								loadView.setVisibility(View.VISIBLE);
								loadingViewController.loadFailed(ServerResultCode.NO_DATA, "暂无数据");
							}
						} catch (Exception e) {
							// Any exception while updating the views hides the list and leaves the
							// loading view showing.
							Log.e("errorCode", "FundListApi");
							listView.setVisibility(View.GONE);
							loadView.setVisibility(View.VISIBLE);
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(ServerResultCode errorCode, String errorMsg) {
						isRequesting = false;
						swipeRefreshLayout.setRefreshing(false);
						try {
							ToastUtil.showNormalToast(errorMsg, getActivity());
							// A first NEED_LOGIN opens the login screen with request code 4132
							// instead of showing the error view; another one after that shows it.
							if (errorCode == ServerResultCode.NEED_LOGIN && !loginRequested) {
								loginRequested = true;
								Intent loginIntent = new Intent(getActivity(), DLZCActivity.class);
								startActivityForResult(loginIntent, 4132);
							}else {
								// Cleared here, so the next NEED_LOGIN after this error view opens
								// the login screen again.
								loginRequested = false;
								loadMoreView.setVisibility(View.GONE);
								listView.setVisibility(View.GONE);
								loadView.setVisibility(View.VISIBLE);
								loadingViewController.loadFailed(errorCode, errorMsg);
							}
						} catch (Exception e) {
							Log.e("errorCode", "FundListApi");
							e.printStackTrace();
						}
					}
				}
		);
	}

	// 更新 资金列表
	@SuppressLint("SimpleDateFormat")
	final void updatelist(FundListModel item) {
		// The response's paging fields replace local state, so pagenum always follows the server's
		// current page.
		totalPage = item.getTotalPage();
		totalCode = item.getTotalRecord();
		pagenum = item.getCurrentPage();
		// The first fill creates the list, a refresh that returns page 1 clears the old rows, and
		// every other case appends.
		if (list == null) {
			list = new ArrayList<FundListItemModel>();
		} else if (!isLoadMore && pagenum == 1) {
			list.clear();
		}
		try {
			list.addAll(item.getTransList());
			// The rows are added to the list that onResume handed to the adapter, so notifying the
			// adapter makes it redraw them.
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that a fragment rebuilt through the no-argument constructor still requests the
		// same record type.
		outState.putInt("actionType", actionType);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			actionType = savedInstanceState.getInt("actionType");
		}
		View contentView = inflater.inflate(R.layout.activity_fund_child, container, false);
		swipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeRefreshfundchield);
		SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The spinner is switched off at once; getFundList's callbacks also switch it off
				// when the reply arrives.
				swipeRefreshLayout.setRefreshing(false);
				isLoadMore = false;
				pagenum = 1;
				getFundList();
			}
		});
		listView = (ListView) contentView.findViewById(R.id.listview);
		loadView = contentView.findViewById(R.id.loading_layout);
		loadMoreView = (RelativeLayout) contentView.findViewById(R.id.loading_more);
		LoadMoreTimeText = (TextView) contentView.findViewById(R.id.load_time);
		listView.setOnScrollListener(loadListener);// 加载更多触发机制
		return contentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The list and adapter are rebuilt on every resume, so rows are fetched again from the
		// first page each time the fragment returns.
		list = new ArrayList<FundListItemModel>();
		adapter = new FundListAdapter(getActivity(), list);
		listView.setAdapter(adapter);
		// The controller keeps the retry Runnable, so tapping the failed view reloads from page 1.
		loadingViewController = LoadingViewController.getInstance(loadView, freshDataRunnable);
		loadingViewController.startLoading();
		pagenum = 1;
		getFundList();// 加载数据
	}
}
