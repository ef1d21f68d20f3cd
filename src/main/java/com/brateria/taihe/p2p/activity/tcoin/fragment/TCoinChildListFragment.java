/*
 * Shows one paged list of T-coin records for the actionType given at construction, loading pages
 * of 10 through TCoinListApi into an adapter-backed list. onResume builds a fresh list and adapter
 * and requests page 1. Pull-to-refresh and the loading view's retry runnable also reset to page 1.
 * The scroll listener asks for the next page when the visible window ends exactly at
 * currentPage*PAGESIZE rows and more records remain. isRequesting allows one request at a time,
 * isLoadingMore decides whether updateList clears or appends, and actionType survives recreation
 * through the saved-state bundle.
 */
package com.brateria.taihe.p2p.activity.tcoin.fragment;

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
import com.brateria.taihe.p2p.adapter.TCoinListAdapter;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.TCoinListApi;
import com.brateria.taihe.p2p.http.model.TCoinListItemModel;
import com.brateria.taihe.p2p.http.model.TCoinListModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 *
 * T币 全部、赠币、用币、过期 模式共用同一个Fragment
 * 
 */
@SuppressLint("ValidFragment")
public class TCoinChildListFragment extends BaseFragment {
	
	SwipeRefreshLayout swipeRefreshLayout;
	ListView listView;

	View loadView;
	private final int PAGESIZE = 10; // 页面数据条目
	int currentPage = 1; // 当前页
	private int totalPage = 0; // 总页数

	/**
	 * Total record count reported by the server; the scroll listener compares lastItem against it
	 * to decide whether more pages exist.
	 */
	int totalCode = 0;
	/**
	 * Number of rows from the top through the bottom of the visible window, refreshed by onScroll.
	 */
	int lastItem;
	boolean isLoadingMore = false;
	/**
	 * Set before a request is sent and cleared first thing in both callbacks, so getTCoinList and
	 * the scroll listener ignore calls while a page is pending.
	 */
	boolean isRequesting = false;
	private boolean loginRequested = false;
	private String actionType;
	private TCoinListAdapter adapter;
	private ArrayList<TCoinListItemModel> list;

	RelativeLayout loadMoreView;
	TextView LoadMoreTimeText;
	/*重新加载第一页的回调*/
	private Runnable freshDataRunnable=new Runnable() {
		
		@Override
		public void run() {
			isLoadingMore = false;
			currentPage = 1;
			getTCoinList();
		}
	};
	LoadingViewController loadingViewController;

	/**
	 * Leaves actionType null; onCreateView then takes it from the saved-state bundle.
	 */
	public TCoinChildListFragment() {
	}

	public TCoinChildListFragment(String actionType) {
		this.actionType = actionType;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("actionType", actionType);
	}

	/**
	 * Sends a request for currentPage only when none is pending; callers set currentPage and
	 * isLoadingMore beforehand.
	 */
	final void getTCoinList() {
		if (!isRequesting) {
			isRequesting = true;
			TCoinListApi.getTCoinList(actionType, currentPage,
					PAGESIZE, new Callback<TCoinListModel>() {

						@Override
						public void onFail(ServerResultCode code, String msg) {
							isRequesting = false;
							swipeRefreshLayout.setRefreshing(false);
							try {
								ToastUtil.showNormalToast(msg, getActivity());
							    // A first NEED_LOGIN opens the login screen with request code 4132
							    // instead of showing the error view; another one after that shows it.
							    if(code==ServerResultCode.NEED_LOGIN && !loginRequested){
							    	loginRequested = true;
							    	startActivityForResult(new Intent(getActivity(), DLZCActivity.class), 4132);
							    }else{
								    loginRequested = false;
								    loadMoreView.setVisibility(View.GONE);
								    listView.setVisibility(View.GONE);
									loadView.setVisibility(View.VISIBLE);
									loadingViewController.loadFailed(code, msg);
							    }
							} catch (Exception e) {
								Log.e("errorCode", "TCoinListApi");
								e.printStackTrace();
							}

						}

						@Override
						public void onSuccess(TCoinListModel vo) {
							isRequesting = false;
							loginRequested = false;
							swipeRefreshLayout.setRefreshing(false);
							try {
								// A null response or an empty item list, on any page, hides the
								// list and shows the no-data state instead of keeping loaded rows.
								if ((vo != null)&&(vo.getItemList() != null)&&(vo.getItemList().size() > 0)) {
									loadingViewController.setGone();
									loadView.setVisibility(View.GONE);
									loadMoreView.setVisibility(View.GONE);
									updateList(vo);
								} else {
									listView.setVisibility(View.GONE);
									loadView.setVisibility(View.VISIBLE);
									loadingViewController.loadFailed(ServerResultCode.NO_DATA, "暂无数据");
								}
							} catch (Exception e) {
								Log.e("errorCode", "TCoinListApi");
								e.printStackTrace();
							}
						}

					});
		}
	}

	/**
	 * The page number comes back from the server and overwrites the local counter. Example: a
	 * reply for page 1 while isLoadingMore is false clears the list before adding its items. With
	 * isLoadingMore true, the items are appended after the rows already shown.
	 */
	final void updateList(TCoinListModel result) {
		totalPage = result.getTotalPage();
		totalCode = result.getTotalRecord();
		currentPage = result.getCurrentPage();
		listView.setVisibility(View.VISIBLE);
		if (!isLoadingMore) {
			if (list != null && currentPage == 1) {
				list.clear();
			}
		}
		try {
			list.addAll(result.getItemList());
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The bundle is read only when no constructor argument set the type.
		if (actionType == null && savedInstanceState != null) {
			actionType = savedInstanceState.getString("actionType");
		}
		View v = inflater
				.inflate(R.layout.fragment_t_coin_list_view, container, false);
		swipeRefreshLayout = (SwipeRefreshLayout) v
				.findViewById(R.id.swipe_refresh);
		SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);
		swipeRefreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// The spinner is dismissed at once; progress is shown by the loading view,
						// not the refresh indicator.
						swipeRefreshLayout.setRefreshing(false);
						isLoadingMore = false;
						currentPage = 1;
						getTCoinList();
					}
				});
		listView = (ListView) v
				.findViewById(R.id.lv_tcoin_list);
		loadView = v.findViewById(R.id.in_load);
		loadMoreView = (RelativeLayout) v.findViewById(R.id.load_more_view);
		LoadMoreTimeText = (TextView) v.findViewById(R.id.tv_load_more_view);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume discards previously loaded pages and rebuilds the adapter, so returning to
		// this fragment always reloads from page 1.
		list = new ArrayList<TCoinListItemModel>();
		adapter = new TCoinListAdapter(getActivity(), list);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(loadListener);
		isLoadingMore = false;
		currentPage = 1;
		getTCoinList();
		loadingViewController=LoadingViewController.getInstance(loadView, freshDataRunnable);
		loadingViewController.startLoading();
	}

	private AbsListView.OnScrollListener loadListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Any scroll-state change while idle sets isLoadingMore, so the next updateList
			// appends. Example: currentPage 2 and totalCode 25. When lastItem reaches 20, 20 ==
			// 2*10 and 20 < 25, so the footer shows, page 3 is requested and row 19 is selected.
			// At lastItem 25 the footer hides, and the "no more" toast appears unless fewer than
			// one page of rows exists.
			if (!isRequesting) {
				isLoadingMore = true;
				if (lastItem != 0)
					if (lastItem == (currentPage * PAGESIZE)
							&& lastItem < totalCode) {
						loadMoreView.setVisibility(View.VISIBLE);
						swipeRefreshLayout.setRefreshing(true);
						SimpleDateFormat sDateFormat = new SimpleDateFormat(
								"MM-dd HH:mm:ss");
						LoadMoreTimeText.setText("最后更新: "
								+ sDateFormat.format(System.currentTimeMillis()));
						currentPage++;
						getTCoinList();
						listView.setSelection(lastItem - 1);
					} else if (lastItem >= totalCode) {
						if (lastItem < PAGESIZE) {
							loadMoreView.setVisibility(View.GONE);
						} else {
							loadMoreView.setVisibility(View.GONE);
							ToastUtil.showNormalToast("没有更多了",
									getActivity());
						}
					} else {
						loadMoreView.setVisibility(View.GONE);
					}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Example: first visible 12 and 8 visible gives 20, the count of rows up to the bottom
			// of the window.
			lastItem = (firstVisibleItem+visibleItemCount);
		}
	};
}
