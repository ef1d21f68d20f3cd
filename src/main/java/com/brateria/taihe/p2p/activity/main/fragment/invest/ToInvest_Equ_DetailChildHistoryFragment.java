/*
 * Shows a paged history list for the actionType given at construction, fetching pages of 10 from
 * the server. Each resume starts loading with a new empty list at page 1. Pull-to-refresh and the
 * retry runnable also restart at page 1, while scrolling to the end of a full page asks for the
 * next page. getToInvest_Equ_DetailHistoryList uses isRequesting to keep requests from
 * overlapping. Its success path hands the model to updateList, which replaces or extends the list
 * depending on isLoadMore.
 */
package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.annotation.SuppressLint;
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
import com.brateria.taihe.p2p.adapter.ToInvest_Equ_DetailHistoryAdapter;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.ToInvest_Equ_DetailHistoryApi;
import com.brateria.taihe.p2p.http.model.ToInvest_Equ_DetailHistoryListItemModel;
import com.brateria.taihe.p2p.http.model.ToInvest_Equ_DetailHistoryListModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 投资详情-历史记录Fragment布局
 *
 */
@SuppressLint("ValidFragment")
public class ToInvest_Equ_DetailChildHistoryFragment extends BaseFragment {

	private ToInvest_Equ_DetailHistoryAdapter adapter;
	private List<ToInvest_Equ_DetailHistoryListItemModel> list;
	// 每页条数
	private final int PAGESIZE = 10;
	// 表示当前的页码
	int currentPage = 1;
	// 记录总页数
	private int totalPage = 0;
	// 用于判断是否是下拉加载更多
	boolean isLoadMore = false;
	// 返回总条目数
	int totalCode;
	// 用于判断进入页面的时候是否是第一次请求数据
	private boolean isFirstTime = true;
	// 记录子页面当前有没有请求数据
	boolean isRequesting = false;
	// 记录当前需要请求数据的类型
	private String actionType;
	// 数据加载控制器
	LoadingViewController loadingViewController;
	// 下拉更新控件
	SwipeRefreshLayout swipeRefreshLayout;
	// 列表容器
	ListView listView;
	// 列表需要加载时候的布局提示
	View loadView;
	//加载更多的布局文件
	RelativeLayout loadMoreView;
    //最后加载更多时间
    TextView LoadMoreTimeText;


	/**
	 * 加载失败后重新加载数据
	 */
	private Runnable freshDataRunnable = new Runnable() {
		// Handed to the loading controller in onResume; it runs a full reload from page 1.
		@Override
		public void run() {
			isLoadMore = false;
			currentPage = 1;
			getToInvest_Equ_DetailHistoryList();
		}
	};

	/**
	 * No-arg constructor used when the system recreates the fragment; actionType then comes from
	 * the saved state.
	 */
	public ToInvest_Equ_DetailChildHistoryFragment() {
	}

	public ToInvest_Equ_DetailChildHistoryFragment(String actionType) {
		this.actionType = actionType;
	}

	/**
	 * Number of rows up to and including the last visible one, updated on every scroll.
	 */
	int lastItem;
    //加载更多控件的监听事件
    private AbsListView.OnScrollListener loadListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            lastItem=(firstVisibleItem + visibleItemCount);//滑动到结尾
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Ignored while a request is in flight, so one scroll gesture cannot fetch a page
                // twice.
                if(!isRequesting) {
                    isLoadMore = true;
                    if (lastItem != 0) {
                        // Asks for the next page only when the last visible row closes a run of
                        // full pages and the server reports more rows. For example, on page 2 with
                        // 20 rows shown and totalCode 35 it asks for page 3; with totalCode 20 it
                        // takes the branch below.
                        if (lastItem== currentPage * PAGESIZE && lastItem < totalCode) {
                            swipeRefreshLayout.setRefreshing(true);
                            loadMoreView.setVisibility(View.VISIBLE);
                            //更新时间
                            SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm:ss");
                            LoadMoreTimeText.setText("最后更新: " + sf.format(System.currentTimeMillis()));
                            currentPage++;
                            getToInvest_Equ_DetailHistoryList();
                            // Keeps the last seen row in view while the next page loads.
                            listView.setSelection(lastItem - 1);
                        } else if (lastItem >= totalCode) {
                            // End of data: a short single page just hides the footer, while a
                            // longer list also shows a no-more toast.
                            if (lastItem < PAGESIZE) {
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



	/**
	 * 获取投资详情-历史记录列表
	 */
	final void getToInvest_Equ_DetailHistoryList() {
		if (!isRequesting) {
			// Both callbacks clear isRequesting, so a new request can start only after the
			// previous one has answered.
			isRequesting = true;
			// 调用接口异步获取数据
			ToInvest_Equ_DetailHistoryApi.getToInvest_Equ_DetailHistoryList(actionType, currentPage, PAGESIZE, new Callback<ToInvest_Equ_DetailHistoryListModel>() {
				@Override
				public void onSuccess(ToInvest_Equ_DetailHistoryListModel model) {
					isRequesting = false;
					swipeRefreshLayout.setRefreshing(false);
					try {
						// A non-empty page shows the list; a null or empty page hides the list and
						// shows the no-data state in loadView.
						if (model != null && !model.getItemList().isEmpty()&& model.getItemList().size() > 0) {
							loadingViewController.setGone();
							listView.setVisibility(View.VISIBLE);
							loadView.setVisibility(View.GONE);
							loadMoreView.setVisibility(View.GONE);
							updateList(model);
						} else {
							listView.setVisibility(View.GONE);
							loadView.setVisibility(View.VISIBLE);
							loadingViewController.loadFailed(ServerResultCode.NO_DATA, "暂无数据");
						}
					} catch (Exception e) {
						Log.e("errorCode", "ToInvest_Equ_DetailHistoryApi");
						e.printStackTrace();
					}
				}

				@Override
				public void onFail(ServerResultCode result, String errorMsg) {
					isRequesting = false;
					swipeRefreshLayout.setRefreshing(false);
					try {
						// On failure the list is hidden, the error goes to the loading controller,
						// and a toast shows the server message.
						loadMoreView.setVisibility(View.GONE);
						listView.setVisibility(View.GONE);
						loadView.setVisibility(View.VISIBLE);
						loadingViewController.loadFailed(result, errorMsg);
						ToastUtil.showNormalToast(errorMsg, getActivity());
					} catch (Exception e) {
						Log.e("errorCode", "ToInvest_Equ_DetailHistoryApi");
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * 根据返回的数据刷新列表
	 *
	 * @param model
	 *            返回的数据
	 */
	final void updateList(ToInvest_Equ_DetailHistoryListModel model) {
		// Page numbers and the total come from the server, so currentPage follows what the server
		// returned, not what was asked for.
		totalPage = model.getTotalPage();// 获取总页数
		totalCode = model.getTotalRecord();// 获取总条目数
		currentPage = model.getCurrentPage();
		// A refresh or first load replaces the rows; a load-more appends them.
		if (!isLoadMore) {// 判断是不是加载更多刷新列表
			list.clear();// 如果不是加载更多，则将list清空
		}
		try {
			list.addAll(model.getItemList());
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that a recreated fragment, built with the no-arg constructor, still asks for
		// the same type.
		outState.putString("actionType", actionType);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			actionType = savedInstanceState.getString("actionType");
		}
		View view = inflater.inflate(R.layout.fragment_to_invest_equ_detail_child_history, container, false);
		// 下拉更新控件的控件初始化与设置下拉进度条颜色
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
		SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);
		// 下拉刷新事件
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The spinner is cleared at once; the reload itself restarts from page 1.
				swipeRefreshLayout.setRefreshing(false);
				isLoadMore =  false;
				currentPage = 1;
				getToInvest_Equ_DetailHistoryList();
			}
		});
		this.listView = (ListView) view.findViewById(R.id.listView);
		this.loadView = view.findViewById(R.id.loadView);
		//加载项
		this.loadMoreView = (RelativeLayout) view.findViewById(R.id.loadMoreView);
		//设置最后加载更多时间
		this.LoadMoreTimeText = (TextView) view.findViewById(R.id.LoadMoreTimeText);
		//滚动到底部时加载更多
		this.listView.setOnScrollListener(loadListener);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// 初始化数据，设置listView
		this.list = new ArrayList<ToInvest_Equ_DetailHistoryListItemModel>();
		this.adapter = new ToInvest_Equ_DetailHistoryAdapter(getActivity(), list);
		this.listView.setAdapter(adapter);
		// 创建异步数据控制器
		this.loadingViewController = LoadingViewController.getInstance(loadView, freshDataRunnable);
		this.loadingViewController.startLoading();
		currentPage = 1;
		getToInvest_Equ_DetailHistoryList();
	}

}
