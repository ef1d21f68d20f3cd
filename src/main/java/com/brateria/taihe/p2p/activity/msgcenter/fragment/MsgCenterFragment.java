/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more on scroll.
 * getMsgCenterList requests page pageNum and is guarded by isRequesting, so only one request runs
 * at a time. A non-empty result goes through addMsg into messageList, which backs the adapter. The
 * isLoadMore flag decides whether page 1 replaces the list or adds to it, so every refresh path
 * resets that flag and pageNum before requesting. The title-bar button opens
 * HaveReadDialogFragment, and tapping an item fetches its detail; both then mark items read in
 * memory.
 */
package com.brateria.taihe.p2p.activity.msgcenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.adapter.MsgCenterListAdapter;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.MsgCenterListApi;
import com.brateria.taihe.p2p.http.api.UserMessageDetailApi;
import com.brateria.taihe.p2p.http.model.MsgCenterListItemModel;
import com.brateria.taihe.p2p.http.model.MsgCenterListModel;
import com.brateria.taihe.p2p.http.model.UserMessageDetailModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心页面
 */
public class MsgCenterFragment extends BaseFragment implements View.OnClickListener {

	SwipeRefreshLayout swipeRefreshLayout;// 刷新界面
	ListView mListview;

	/**
	 * The page to request next, counted from 1. addMsg overwrites it with the page the server
	 * reports.
	 */
	int pageNum = 1;
	int pageSize = 10;
	/**
	 * The total record count from the last response. The scroll listener stops loading once
	 * lastItem reaches it.
	 */
	int totalCode;
	private int totalPage;// 查询到的总页数
	boolean isLoadMore = false;
	boolean isRequesting = false;
	/**
	 * The number of rows up to and including the last visible one, updated on every scroll.
	 */
	int lastItem;
	MsgCenterListModel lastResponse;

	List<MsgCenterListItemModel> messageList;
	MsgCenterListAdapter mAdapter;

	View loadView;
	LoadingViewController loadingViewController;

	RelativeLayout loadMoreView;// 脚标视图
	private ProgressBar progressBar;
	private TextView loadText;
	TextView LoadMoreTimeText;// 最后更新时间

	/**
	 * 刷新数据<br>
	 */
	private Runnable freshDataRunnable = new Runnable() {

		@Override
		public void run() {
			// Does the same reset as pull-to-refresh. This runnable is handed to the loading view
			// controller.
			isLoadMore = false;
			pageNum = 1;
			getMsgCenterList();
		}
	};

	/**
	 * 刷新后续数据<br>
	 * <p>
	 * 将loadMoreView的可见状态设为true<br>
	 * 将最后更新时间设为系统时间<br>
	 */
	private AbsListView.OnScrollListener loadListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (!isRequesting) {
				// Any scroll state change marks the next result as load-more, which is why every
				// refresh path sets this back to false.
				isLoadMore = true;
				if (lastItem == 0) {
					return;
				}
				// Loads more only when the bottom row is exactly the last row of a full page and
				// more records exist. Example: pageSize 10, pageNum 2, 20 rows shown, totalCode
				// 35, scrolled to the end so lastItem is 20, so page 3 is requested. With
				// totalCode 20 the next branch runs instead.
				if (lastItem == pageNum * pageSize && lastItem < totalCode) {
					swipeRefreshLayout.setRefreshing(true);

					String dateString = new SimpleDateFormat("MM-dd HH:mm:ss").format(Long.valueOf(System
							.currentTimeMillis()));
					loadMoreView.setVisibility(View.VISIBLE);
					LoadMoreTimeText.setText("最后更新: " + dateString);

					pageNum++;
					getMsgCenterList();
					// Moves the list to the row that was last visible.
					mListview.setSelection(lastItem - 1);
				} else if (lastItem >= totalCode) {
					// Both cases hide the footer. The toast appears only once at least 10 rows
					// have been scrolled through.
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

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			lastItem = firstVisibleItem + visibleItemCount;
		}
	};

	/**
	 * 将请求到的数据添加到列表中
	 * 
	 * @param responseModel
	 *            消息列表数据
	 */
	final void addMsg(MsgCenterListModel responseModel) {
		// The paging values come from the server, so pageNum follows the page it actually
		// returned.
		totalPage = responseModel.getTOTALPAGE();
		totalCode = responseModel.getTOTALRECORD();
		pageNum = responseModel.getCURRENTPAGE();
		mListview.setVisibility(View.VISIBLE);

		if (messageList == null) {
			messageList = new ArrayList<MsgCenterListItemModel>();
		} else {
			// Only a refresh of page 1 clears the list; load-more keeps the earlier rows and
			// appends.
			if (!isLoadMore) {
				if (pageNum == 1) {
					messageList.clear();
				}
			}
		}

		try {
			// lastResponse is the same object as responseModel here, because onSuccess assigns it
			// just before calling addMsg.
			messageList.addAll(lastResponse.getDETAIL());
			mAdapter.notifyDataSetChanged();
			mListview.setOnItemClickListener(detailItemOnclickListener);

			// Records the send time of the first row of this page. onSuccess calls addMsg only
			// with a non-empty DETAIL, so get(0) has an element.
			THSharePreferencesHelperUtil.setLastMsgTime(lastResponse.getDETAIL().get(0)
					.getSENDTIME());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求消息中心列表,并添加到相应的位置上
	 */
	final void getMsgCenterList() {
		// A call made while a request is in flight is dropped, not queued. Both callbacks clear
		// the flag before doing anything else.
		if (!isRequesting) {

			isRequesting = true;
			MsgCenterListApi.getMsgCenterList(pageNum, pageSize, 0, new Callback<MsgCenterListModel>() {

				@Override
				public void onFail(ServerResultCode errorCode, String msg) {

					isRequesting = false;
					swipeRefreshLayout.setRefreshing(false);

					try {
						// NEED_LOGIN opens the login screen instead of the failure view, and
						// request code 4132 identifies that result.
						if (errorCode == ServerResultCode.NEED_LOGIN) {
							Intent intent = new Intent(getActivity(), DLZCActivity.class);
							startActivityForResult(intent, 4132);
						} else {

							loadMoreView.setVisibility(View.GONE);
							mListview.setVisibility(View.GONE);
							loadingViewController.loadFailed(errorCode, msg);
							ToastUtil.showNormalToast(msg, getActivity());
						}
					} catch (Exception e) {
						Log.e("errorCode", "MsgCenterListApi");
						e.printStackTrace();
					}

				}

				@Override
				public void onSuccess(MsgCenterListModel response) {

					isRequesting = false;
					swipeRefreshLayout.setRefreshing(false);

					try {
						// An empty or missing DETAIL, on any page, is shown as the no-data state
						// rather than appended.
						if (response != null && response.getDETAIL() != null && response.getDETAIL().size() > 0) {
							loadMoreView.setVisibility(View.GONE);
							loadingViewController.setGone();
							lastResponse = response;
							addMsg(lastResponse);
						} else {
							mListview.setVisibility(View.GONE);
							loadView.setVisibility(View.VISIBLE);
							loadingViewController.loadFailed(ServerResultCode.NO_DATA, "暂无数据");
						}
					} catch (Exception e) {
						Log.e("errorCode", "MsgCenterListApi");
						e.printStackTrace();
					}
				}
			});
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_msg_center_list_layout, null);

		setTitle("消息中心");

		// The more button is looked up from the activity rather than from the inflated layout.
		ImageView rightImageView = (ImageView) getActivity().findViewById(R.id.rightImg);
		rightImageView.setImageResource(R.drawable.top_ic_more);

		rightImageView.setOnClickListener(this);
		rightImageView.setVisibility(View.VISIBLE);

		setContentView(layout);

		setBackBtnListener(getActivity());

		swipeRefreshLayout = (SwipeRefreshLayout) layout.findViewById(R.id.srl_src);
		SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);

		mListview = (ListView) layout.findViewById(R.id.lv_msg_center_list);
		mListview.setOnScrollListener(loadListener);

		loadMoreView = (RelativeLayout) layout.findViewById(R.id.rl_loading_layout);
		progressBar = (ProgressBar) layout.findViewById(R.id.pb_data_loading);
		loadText = (TextView) layout.findViewById(R.id.tv_loading);
		LoadMoreTimeText = (TextView) layout.findViewById(R.id.tv_loading_date);

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {

				// The spinner stops at once. Page 1 is then requested with load-more cleared, so
				// addMsg replaces the list.
				swipeRefreshLayout.setRefreshing(false);
				isLoadMore = false;
				pageNum = 1;
				getMsgCenterList();
			}
		});

		// addMsg and the read-state updates change this list and then call notifyDataSetChanged on
		// the adapter built from it.
		messageList = new ArrayList<MsgCenterListItemModel>();
		mAdapter = new MsgCenterListAdapter(getActivity(), messageList);
		mListview.setAdapter(mAdapter);
		loadView = getActivity().findViewById(R.id.ll_lodingfailed_hint);

		loadingViewController = LoadingViewController.getInstance(loadView, freshDataRunnable);
		// The loading state is shown before the first request for page 1.
		loadingViewController.startLoading();
		getMsgCenterList();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// 点击右上角更多,appear dialog,设置未读已读
		case R.id.rightImg:
			HaveReadDialogFragment d = new HaveReadDialogFragment(getActivity());
			d.setListener(new HaveReadDialogFragment.AfterSettingUnReadingListener() {

				@Override
				public void afterSetting() {
					// 全部已读后,刷新列表显示
					// 循环,判断readstate是否==1,如果是变为2
					try {
						// Updates the rows in memory only. Every row with READSTATE 1 becomes 2,
						// so the list shows all messages read without another request.
						if (messageList == null || messageList.size() == 0)
							return;
						for (MsgCenterListItemModel item : messageList) {
							if ("1".equals(item.getREADSTATE())) {
								item.setREADSTATE("2");
							}
						}
						mAdapter.notifyDataSetChanged();
					} catch (Exception e) {
						ToastUtil.showNormalToast("数据更新失败...", getActivity());
					}
				}
			});
			d.show(getFragmentManager(), "");
			break;
		default:
			break;
		}

	}

	MsgCenterListItemModel model2;
	/**
	 * 点击查看消息<br>
	 */
	private AdapterView.OnItemClickListener detailItemOnclickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			final MsgCenterListItemModel model = (MsgCenterListItemModel) parent.getAdapter().getItem(position);
			// Also kept in a field; the detail callback marks this tapped item as read.
			model2 = model;

			// 从后台获取消息详情,成功后将该消息标为已读
			UserMessageDetailApi.getUserMessageDetail(model.getMESSAGEID(), new Callback<UserMessageDetailModel>() {
				@Override
				public void onFail(ServerResultCode errorCode, String msg) {
					try {
						ToastUtil.showNormalToast(msg, getActivity());
					} catch (Exception e) {
						Log.e("errorCode", "UserMessageDetailApi");
						e.printStackTrace();
					}
				}

				@Override
				public void onSuccess(UserMessageDetailModel response) {
					try {
						// Marks the tapped row read only after the server returns its detail. Rows
						// already at 2 skip the redraw.
						if (!"2".equals(model.getREADSTATE())) {
							model.setREADSTATE("2");
							mAdapter.notifyDataSetChanged();
						}
					} catch (Exception e) {
						Log.e("errorCode", "UserMessageDetailApi");
						e.printStackTrace();
					}
				}
			});
		}
	};
}
