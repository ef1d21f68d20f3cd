/*
 * Shows a paged, pull-to-refresh list of investment items and opens an item's detail screen when
 * its row is tapped. reqGetDataList fetches one page, and on success freshUi stores the server
 * clock and the request's round-trip time, stamps each received item with the local time, and
 * replaces the list for page 1 or appends later pages. The adapter uses those three times to show
 * a live countdown for open items that have not started bidding. A handler loop redraws the list
 * each second while the fragment is resumed and visible. The isLoading flag keeps refresh and
 * load-more from overlapping.
 */
package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.main.InvestItemDetailActivity;
import com.brateria.taihe.p2p.common.Id;
import com.brateria.taihe.p2p.common.Layout;
import com.brateria.taihe.p2p.fragment.NewBaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.InvestmentListApi;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModel;
import com.brateria.taihe.p2p.http.model.InvestmentListModel;
import com.brateria.taihe.p2p.utils.CurrencyTextUtil;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.MoneyUtil;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.TabIndicatorUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.LoadMoreController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Layout(R.layout.fragment_invest_tab_sanbiao_list)
public class InvestTabSanbiaoListFragment extends NewBaseFragment implements
		SwipeRefreshLayout.OnRefreshListener {
	@Id(R.id.loadingview)
	private View loadingView;

	@Id(R.id.swipe_layout)
	SwipeRefreshLayout swipeRefreshLayout;

	@Id(R.id.rcv_list)
	RecyclerView recyclerView;

	LoadMoreController loadMoreController;

	LoadingViewController loadingViewController;

	// local time at which each item was received
	HashMap<Object, Long> hashMap = new HashMap<>();

	/**
	 * Set for the whole time a request is in flight; onRefresh and onLoadMore skip new requests
	 * while it is true.
	 */
	boolean isLoading;

	/**
	 * Last page loaded successfully; it changes only on success, so a failed load-more retries the
	 * same page number.
	 */
	int currentPage = 1;

	OnIndicatorUpdateListener onIndicatorUpdateListener;

	List<InvestmentListItemModel> dataList = new ArrayList<>();

	/**
	 * Server clock in milliseconds from the latest response's CURRENTTIME; delayTime is that
	 * response's round-trip time on the local clock.
	 */
	long serverTime;
	long delayTime;

	Handler handler = new Handler();

	// redraws the list every second while some bid is still open
	private Runnable freshItemCountdownTimeRunnable = new Runnable() {

		@Override
		public void run() {
			// Clears every pending post first, so posts from both freshUi and onResume still leave
			// only one loop running.
			handler.removeCallbacksAndMessages(null);
			// The loop ends when the fragment is paused or hidden or no item is open, and onResume
			// or the next freshUi restarts it.
			if (isResumed() && getUserVisibleHint() && hasBidsInSale()) {
				recyclerView.getAdapter().notifyDataSetChanged();
				handler.postDelayed(this, 1000L);
			}
		}
	};

	/**
	 * An item counts as open when ITEMSTATE is 0; any other state is treated as finished.
	 */
	final boolean hasBidsInSale() {
		for (InvestmentListItemModel data : dataList)
			if (data.getITEMSTATE() == 0)
				return true;

		return false;
	}

	static class Holder extends RecyclerView.ViewHolder {

		TextView txtName;
		TextView txtRemian;
		TextView txtRate;
		TextView txtDuration;
		TextView txtAmount;

		ProgressBar bar;
		View viewBar;
		TextView txtNumber;

		/**
		 * Rows share the fragment's click listener, which reads the item from the tag that
		 * onBindViewHolder sets on the row.
		 */
		public Holder(final InvestTabSanbiaoListFragment fragment, View v) {
			super(v);
			txtName = ((TextView) v.findViewById(R.id.item_name));
			txtRemian = ((TextView) v.findViewById(R.id.item_remain));
			txtRate = ((TextView) v.findViewById(R.id.item_rate));
			txtDuration = ((TextView) v.findViewById(R.id.item_duration));
			txtAmount = ((TextView) v.findViewById(R.id.item_amount));

			bar = ((ProgressBar) v.findViewById(R.id.item_progressbar));
			viewBar = v.findViewById(R.id.item_fake_bar);
			txtNumber = ((TextView) v.findViewById(R.id.item_number));
			v.setClickable(true);
			v.setOnClickListener(fragment.onListItemClickListener);
		}
	}

	private RecyclerView.Adapter<Holder> adapter = new RecyclerView.Adapter<Holder>() {

		private int colorOrange = Color.parseColor("#f25a2b");
		private int colorOrangeAlpha = Color.parseColor("#66f25a2b");
		private int colorGray = Color.parseColor("#c9c9c9");

		@Override
		public int getItemCount() {
			return dataList.size();
		}

		@Override
		public Holder onCreateViewHolder(ViewGroup parent, int position) {
			View view = LayoutInflater.from(getActivity()).inflate(
					R.layout.item_bid_sanbiao, parent, false);

			return new Holder(InvestTabSanbiaoListFragment.this, view);
		}

		@Override
		public void onBindViewHolder(Holder holder, int position) {
			InvestmentListItemModel entity = dataList.get(position);
			// Selected state marks finished items (ITEMSTATE not 0).
			holder.itemView.setSelected(entity.getITEMSTATE() != 0);
			holder.itemView.setTag(entity);

			holder.txtName.setText(entity.getITEMTITLE());
			holder.txtRate.setText(entity.getITEMRATE() + "%");
			holder.txtDuration.setText(entity.getITEMREPAYDATE() + entity.getLOANPERIODUNIT());

			int icon = R.drawable.sb_icon_default;

			String type = entity.getITEMTYPE();

			// Type "9" shows its amounts as whole-number counts with the 份 unit, cast down from
			// the parsed double; all other types show money in 元 or 万.
			if ("9".equals(type)) {
				icon = R.drawable.sb_icon_xs;

				holder.txtAmount.setText((int) MoneyUtil.getDouble((entity
						.getITEMAMOUNT()))
						+ "份");

				holder.txtRemian
						.setText("可投"
								+ (int) MoneyUtil.getDouble(entity
										.getRESIDUALAMOUNT()) + "份");
			} else {
				if ("5".equals(type)) {
					icon = R.drawable.sb_icon_5;
				} else if ("6".equals(type)) {
					icon = R.drawable.sb_icon_6;
				} else if ("7".equals(type)) {
					icon = R.drawable.sb_icon_7;
				} else if ("8".equals(type)) {
					// Type "8" uses the same icon as type "5"; any type not listed keeps the
					// default icon.
					icon = R.drawable.sb_icon_5;
				} else if ("100".equals(type)) {
					icon = R.drawable.sb_icon_zzb;
				}

				double remain = MoneyUtil.getDouble(entity.getRESIDUALAMOUNT());

				// Amounts of 10000 or more are shown in units of 万, e.g. 25000 becomes
				// getDefStr(2.5) followed by 万. Smaller ones use plain double concatenation, so
				// 800 shows as 800.0元.
				if (remain >= 10000) {
					holder.txtRemian
							.setText("可投"
									+ MoneyUtil.getDefStr(remain / 10000) + "万");
				} else {
					holder.txtRemian.setText("可投" + remain + "元");
				}

				double amount = MoneyUtil.getDouble(entity.getITEMLIMIT());

				if (amount >= 10000) {
					holder.txtAmount.setText(MoneyUtil.getDefStr(amount / 10000)
							+ "万");
				} else {
					holder.txtAmount.setText(amount + "元");
				}
			}

			holder.txtName.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0,
					0);

			if (entity.getITEMSTATE() == 0) {
				// Stays 0 when BIDDINGDATE is null, empty or "0", so such items get the arrow
				// rather than a countdown.
				long biddingDate = 0;

				String str = entity.getBIDDINGDATE();

				if (str != null && !str.isEmpty() && !"0".equals(str)) {
					biddingDate = Long.parseLong(str);
					long localTime = System.currentTimeMillis();

					// time left until bidding opens, on the server clock
					long time = biddingDate - serverTime - delayTime
							- (localTime - hashMap.get(entity));
					biddingDate = time;
				}

				holder.txtRemian.setTextColor(colorOrange);

				if (biddingDate > 0) {
					holder.txtRemian
							.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.icon_small_clock, 0, 0, 0);
					holder.txtRemian.setText(CurrencyTextUtil
							.getDuration(biddingDate / 1000));
				} else {
					holder.txtRemian.setCompoundDrawablesWithIntrinsicBounds(0,
							0, R.drawable.icon_small_right, 0);
				}
			} else {
				// Finished items show the server's state name in gray with the end icon instead of
				// an amount or countdown.
				holder.txtRemian.setText(entity.getITEMSTATENAME());
				holder.txtRemian.setTextColor(colorGray);
				holder.txtRemian.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.sb_icon_end, 0);
			}

			String progress = entity.getITEMPROGRESS();

			if (entity.getITEMPROGRESS() == null
					|| entity.getITEMPROGRESS().length() == 0) {
				holder.txtNumber.setText("0%");
				holder.bar.setProgress(0);
			} else {
				// Progress is a decimal string: an integer part of "1" means full, otherwise the
				// fraction is scaled to the percent, e.g. "0.45" gives 45% and "0.5" gives 50%.
				if ("1".equals(progress.split("\\.")[0])) {
					holder.bar.setVisibility(View.GONE);
					holder.viewBar.setVisibility(View.VISIBLE);
					holder.txtNumber.setText("100%");
					holder.txtNumber.setTextColor(colorOrangeAlpha);
				} else {
					// Rounds to the nearest percent, e.g. "0.456" gives 46.
					String number = String.valueOf(Math.round(Double.parseDouble(progress) * 100));
					holder.bar.setVisibility(View.VISIBLE);
					holder.viewBar.setVisibility(View.GONE);
					holder.txtNumber.setTextColor(colorOrange);
					holder.txtNumber.setText(Integer.parseInt(number) + "%");
					holder.bar.setProgress(Integer.parseInt(number));
				}
			}
		}
	};

	private long startRequestTime;

	/**
	 * Handed to the loading view controller; running it reloads the first page through onRefresh.
	 */
	private Runnable freshDataRunnable = new Runnable() {

		@Override
		public void run() {
			onRefresh();
		}
	};

	View.OnClickListener onListItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			InvestmentListItemModel entity = (InvestmentListItemModel) v
					.getTag();

			Intent intent = InvestItemDetailActivity.newIntent(getActivity(),
					entity.getITEMID(), "0");
			startActivity(intent);
		}
	};

	final void freshUi(InvestmentListModel data) {

		// Read after the response arrives; the fetch time is subtracted separately through
		// delayTime.
		serverTime = Long.parseLong(data.getCURRENTTIME());

		long localTime = System.currentTimeMillis();

		// Time from just before the request was sent to now, so the whole round trip is counted.
		delayTime = localTime - startRequestTime;

		// Every item in one response gets the same receipt time.
		for (Object obj : data.getDETAIL()) {
			hashMap.put(obj, localTime);
		}

		// Page 1 replaces the list and scrolls to the top; later pages append. Both notify through
		// the load-more controller, which wraps the list's adapter.
		if (currentPage == 1) {
			dataList.clear();
			dataList.addAll(data.getDETAIL());
			loadMoreController.notifyDataSetChanged();
			recyclerView.getLayoutManager().scrollToPosition(0);
		} else {
			dataList.addAll(data.getDETAIL());
			loadMoreController.notifyDataSetChanged();
		}

		// Starts the per-second redraw, so countdowns for newly received items begin ticking.
		handler.post(freshItemCountdownTimeRunnable);
	}

	final void reqGetDataList(final int page) {
		// Recorded before the call is queued so that delayTime covers the whole round trip.
		startRequestTime = System.currentTimeMillis();

		isLoading = true;

		// The spinner is shown only for first-page loads, and only when the user's pull has not
		// already shown it.
		if (!swipeRefreshLayout.isRefreshing() && page == 1)
			swipeRefreshLayout.setRefreshing(true);

		addCall(InvestmentListApi.getSanbiaoList(page,
				new Callback<InvestmentListModel<InvestmentListItemModel>>() {

					@Override
					public void onFail(ServerResultCode errorCode,
							String errorMessage) {
						// Load failures go to the loading view controller; the toast appears only
						// while the tab is visible.
						loadingViewController.loadFailed(errorCode,
								errorMessage);

						if (getUserVisibleHint())
							ToastUtil.showNormalToast(errorMessage,
									getActivity());

						isLoading = false;
						swipeRefreshLayout.setRefreshing(false);
					}

					@Override
					public void onSuccess(InvestmentListModel data) {
						swipeRefreshLayout.setRefreshing(false);

						if (data == null) {
							loadingViewController.loadFailed(
									ServerResultCode.NO_DATA, "暂无数据");
							isLoading = false;
						} else {

							if (onIndicatorUpdateListener != null) {

								onIndicatorUpdateListener
										.onIndicatorUpdate(TabIndicatorUtil
												.showIndicator(data
														.getRESIDUALCOUNT()),
												InvestTabSanbiaoListFragment.this);
							}

							loadingViewController.setGone();
							// Paging advances only after a successful response.
							currentPage = page;
							freshUi(data);
							isLoading = false;
							// Load-more stays on until the page just loaded equals TOTALPAGE, e.g.
							// page 3 of 3 turns it off.
							loadMoreController
									.setCanLoadMore(currentPage != data
											.getTOTALPAGE());
						}
					}
				}));
	}

	@Override
	protected void afterViewCreated(View rootView) {
		SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);
		swipeRefreshLayout.setOnRefreshListener(this);
		recyclerView
				.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(adapter);
		// Load-more asks for currentPage + 1 and is ignored while another request is running.
		loadMoreController = new LoadMoreController(recyclerView) {

			@Override
			public void onLoadMore(View rootView) {
				if (!isLoading)
					reqGetDataList(currentPage + 1);
			}
		};

		loadingViewController = LoadingViewController.getInstance(loadingView,
				freshDataRunnable);

		// The first page is requested as soon as the views are bound.
		loadingViewController.startLoading();
		reqGetDataList(1);
	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			// Load-more is turned off before reloading page 1 so a page-2 request cannot start
			// from stale paging; the next success turns it back on.
			loadMoreController.setCanLoadMore(false);
			reqGetDataList(1);
		} else {
			// A pull made while a request is running only hides the spinner and does not start a
			// new request.
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts the countdown loop, which stops whenever the fragment is paused.
		handler.post(freshItemCountdownTimeRunnable);
	}

	public void setOnIndicatorUpdateListener(
			OnIndicatorUpdateListener onIndicatorUpdateListener) {
		this.onIndicatorUpdateListener = onIndicatorUpdateListener;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// Reloads the first page each time the tab becomes visible while resumed; the countdown
		// loop restarts when that load succeeds.
		if (isVisibleToUser && isResumed()) {
			onRefresh();
		}
	}

}
