/*
 * Shows the paged list of products that make up one item, whose id comes in the fragment
 * arguments, and opens a tapped product's page in a web view fragment. onResume, pull-to-refresh
 * and the failure view's retry each reset paging to page 1 and call
 * getToInvest_TPlusX_Detail_Products. Scrolling to the end of a full page increments pagenum and
 * fetches the next page. The API callbacks append rows to a list shared with the adapter. They
 * also update pagenum, totalCode and the isRequesting guard, which all paths read.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.adapter.ToInvest_TPlusX_Detail_ProductsAdapter;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.fragment.WebViewFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.ToInvest_TPlusX_Detail_ProductsApi;
import com.brateria.taihe.p2p.http.model.ToInvest_TPlusX_Detail_ProductsListItemModel;
import com.brateria.taihe.p2p.http.model.ToInvest_TPlusX_Detail_ProductsListModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ToInvest_TPlusX_Detail_ProductsFragment extends BaseFragment {
	ListView listView;
	SwipeRefreshLayout swipeRefreshLayout;
	LoadingViewController loadingViewController;
	ToInvest_TPlusX_Detail_ProductsAdapter adapter;
	ArrayList<ToInvest_TPlusX_Detail_ProductsListItemModel> list;
	private String itemid;

	/**
	 * One-based page index: load-more increments it, a failed load-more decrements it, and each
	 * successful response overwrites it with the server's current page.
	 */
	int pagenum = 1;
	int pagesize = 10;
	int totalPage = 0;
	/**
	 * Server's total record count, compared with lastItem to decide whether more rows remain.
	 */
	int totalCode = 0;
	RelativeLayout loadMoreView;
	TextView LoadMoreTimeText;
	/**
	 * While false, a successful page-1 response clears the list before adding rows, so the reload
	 * replaces old rows instead of appending to them.
	 */
	boolean isLoadMore = false;
	/**
	 * Set before each API call and cleared in both callbacks, so only one request runs at a time.
	 */
	boolean isRequesting = false;
	private boolean loginRequested = false;
    public static final String ITEMID = "ITEMID";

	private View loadView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        // Arguments must be set before this runs; the ITEMID string is sent with every page
        // request.
        itemid = getArguments().getString(ITEMID);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_my_financial_common, null);
		setContentView(view);
		setTitle("产品组成");
		setBackBtnListener("");
		initAndSetListener(view);
	}
	/**
	 * Given to the loading view controller as its retry action; calling onResume resets paging and
	 * reloads page 1.
	 */
	private Runnable freshDataRunnable = new Runnable() {
		public void run() {
			onResume();
		}
	};
	private AbsListView.OnScrollListener loadListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Count of rows up to and including the last visible one, e.g. first visible 3 plus 7
			// visible gives 10.
			lastItem = firstVisibleItem + visibleItemCount;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (!isRequesting) {
				isLoadMore = true;
				if (lastItem != 0) {
					// Loads more only when the last visible row ends a fully loaded page, e.g.
					// pagenum 1, pagesize 10, lastItem 10 and totalCode 25 fetch page 2.
					if (lastItem == pagenum * pagesize && lastItem < totalCode) {
						swipeRefreshLayout.setRefreshing(true);
						loadMoreView.setVisibility(View.VISIBLE);

						SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");// 获取当前时间,进行转换
						LoadMoreTimeText.setText("最后更新: " + sdf.format(System.currentTimeMillis()));
						pagenum++;
						getToInvest_TPlusX_Detail_Products();
						// Keeps the previous last row selected so the list does not jump while the
						// next page is loading.
						listView.setSelection(lastItem - 1);
					} else if (lastItem >= totalCode) {
						// Fewer than 10 rows all fit on one page, so the footer is hidden without
						// a toast.
						if (lastItem < 10) {
							loadMoreView.setVisibility(View.GONE);
							loadMoreView.requestLayout();
						} else {
							ToastUtil.showNormalToast("没有更多了", getActivity());
						}
					}
				}
			}
		}
	};
	int lastItem;

	@Override
	public void onResume() {
		super.onResume();
		// Resets paging on every resume, so coming back from the web view reloads the list from
		// page 1.
		pagenum = 1;
		totalPage = 0;
		isLoadMore = false;
		isRequesting = false;

		getToInvest_TPlusX_Detail_Products();
	}
	private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			WebViewFragment webfra = new WebViewFragment();

			FragmentTransaction frgTran = getFragmentManager().beginTransaction();
			Bundle webBundle = new Bundle();
			webBundle.putInt("key_model", 15);
			// Passes the tapped item's URL and title to the web view fragment.
			webBundle.putString("ABOUT_RICHCOIN_URL", list.get(position).getITEMURL());
			webBundle.putString("PAGETITLE", list.get(position).getITEMTITLE());
			webfra.setArguments(webBundle);
			// Replaces the whole activity content and adds the change to the back stack, so
			// pressing back returns to this list.
			frgTran.replace(android.R.id.content, webfra, "WebViewFragment");
			frgTran.addToBackStack("WebViewFragment");
			frgTran.commit();
		}

	};
	/**
	 * Does nothing while a request is pending; otherwise shows the refresh spinner and requests
	 * pagenum with pagesize rows for itemid.
	 */
	final void getToInvest_TPlusX_Detail_Products () {

		if (!isRequesting) {
			if (!swipeRefreshLayout.isRefreshing()) {
				swipeRefreshLayout.setRefreshing(true);
			}
			isRequesting = true;
			ToInvest_TPlusX_Detail_ProductsApi.getToInvest_TPlusX_Detail_ProductsList(pagenum, pagesize, itemid,
					new Callback<ToInvest_TPlusX_Detail_ProductsListModel>() {
						@Override
						public void onFail(ServerResultCode errorCode, String errorDetail) {
							isRequesting = false;
							swipeRefreshLayout.setRefreshing(false);
							try {
								// A failed load-more has already incremented pagenum, so it is
								// rolled back to let the next scroll retry the same page.
								boolean loadingMore = pagenum > 1;
								if (pagenum > 1) {
									pagenum--;
								}
								ToastUtil.showNormalToast(errorDetail, getActivity());
								// A login failure again after the login screen was opened shows the
								// failure view, so backing out of login doesn't reopen it at once.
								if (errorCode == ServerResultCode.NEED_LOGIN && !loginRequested) {
									loginRequested = true;
									startActivityForResult(new Intent(getActivity(), DLZCActivity.class), 4132);
								} else if (!loadingMore) {
									loginRequested = false;
									loadingViewController.loadFailed(errorCode, errorDetail);
									listView.setVisibility(View.GONE);
								}
							} catch (Exception e) {
								Log.e("errorCode", "MyFinancialListApi");
								e.printStackTrace();
							}

						}

						@Override
						public void onSuccess(ToInvest_TPlusX_Detail_ProductsListModel dataList) {
							isRequesting = false;
							loginRequested = false;
							swipeRefreshLayout.setRefreshing(false);
							// A null or empty response, even for a later page, hides the list and
							// shows the no-data view.
							if (dataList == null || dataList.getDETAIL() == null
									|| dataList.getDETAIL().size() == 0) {
								loadingViewController.loadFailed(ServerResultCode.NO_DATA, "暂无数据");
								listView.setVisibility(View.GONE);
								return;
							}
							loadingViewController.setGone();
							loadMoreView.setVisibility(View.GONE);
							listView.setVisibility(View.VISIBLE);
							totalPage = dataList.getTOTALPAGE();
							// The server's current page replaces the local counter, keeping the
							// load-more check in step with the data.
							pagenum = dataList.getCURRENTPAGE();
							totalCode = dataList.getTOTALRECORD();
							if (!isLoadMore) {
								if (list != null && pagenum == 1) {
									list.clear();
								}
							}

							// The list object is shared with the adapter, so adding rows here and
							// notifying the adapter redraws the view.
							list.addAll(dataList.getDETAIL());
							adapter.notifyDataSetChanged();
						}
					});
		}
	}
	private void initAndSetListener(View view) {
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_widget);
		SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull-down while a request is pending is ignored, and the spinner is cleared
				// when that request ends.
				if(isRequesting == false) {
					pagenum = 1;
					totalPage = 0;
					isLoadMore = false;
					isRequesting = false;
					getToInvest_TPlusX_Detail_Products();
				}

			}
		});
		listView = (ListView) view.findViewById(R.id.listview);

		listView.setOnItemClickListener(itemListener);
		listView.setOnScrollListener(loadListener);
		loadMoreView = (RelativeLayout) view.findViewById(R.id.loadmore_last);
		LoadMoreTimeText = (TextView) view.findViewById(R.id.load_time_text);

		loadView = view.findViewById(R.id.load_view);
		// The failure view's retry runs freshDataRunnable.
		loadingViewController = LoadingViewController.getInstance(loadView, freshDataRunnable);
		loadingViewController.startLoading();

		// Created before onResume issues any request, so the callbacks always have a list to clear
		// and fill.
		list = new ArrayList<ToInvest_TPlusX_Detail_ProductsListItemModel>();
		adapter = new ToInvest_TPlusX_Detail_ProductsAdapter(getActivity(), list);
		listView.setAdapter(adapter);
	}

}
