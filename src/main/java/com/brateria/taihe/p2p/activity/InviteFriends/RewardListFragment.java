/*
 * Shows the invite-reward list. Once the view exists, the fragment starts the loading indicator
 * and asks InviteApi for reward info. ListCallback then does one of three things: it hides the
 * loader and fills the shared dataList, it shows the no-data text, or it hands the failure to
 * LoadingViewController. RewardAdapter reads dataList directly through its fragment reference, so
 * every change to the list has to be followed by notifyDataSetChanged. RetryRunnable lets the
 * loading controller send the same request again.
 */
package com.brateria.taihe.p2p.activity.InviteFriends;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.common.Id;
import com.brateria.taihe.p2p.common.InjectionUtil;
import com.brateria.taihe.p2p.common.Layout;
import com.brateria.taihe.p2p.fragment.NewBaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.InviteApi;
import com.brateria.taihe.p2p.http.model.InviteRewardModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀友有好礼--奖励列表
 */
@Layout(R.layout.fragment_invite_reward_list)
public class RewardListFragment extends NewBaseFragment {

	@Id(R.id.rec_reward)
	RecyclerView recycleView;
	@Id(R.id.include_510)
	private View      loadView;
	@Id(R.id.tv_no_data)
	TextView tvNoData;

	/**
	 * Backing list for RewardAdapter; it only grows, through addAll in ListCallback.onSuccess.
	 */
	List<InviteRewardModel.InviteRewardItemModel> dataList = new ArrayList<>();
	LoadingViewController loadingViewController;

	@Override
	protected void afterViewCreated(View rootView) {
		super.afterViewCreated(rootView);
		// The controller is built before any request so that ListCallback has something to report
		// into; its retry action calls reqGetData again.
		loadingViewController = LoadingViewController.getInstance(loadView, new RetryRunnable(this));
		recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recycleView.setAdapter(new RewardAdapter(this));

		// The loading state is shown before the request is sent; ListCallback later either hides
		// it with setGone or turns it into a failure view.
		loadingViewController.startLoading();
		reqGetData();
	}

	/**
	 * Each call sends a new request with a fresh ListCallback; it serves both the first load and
	 * RetryRunnable.
	 */
	final void reqGetData() {
		InviteApi.getRewardInfo(new ListCallback(this));
	}

	static class RetryRunnable implements Runnable {
		final RewardListFragment fragment;
	
		RetryRunnable(RewardListFragment fragment) {
			this.fragment = fragment;
		}
		public void run() {
			fragment.reqGetData();
		}

	}

	static class RewardAdapter extends RecyclerView.Adapter<Holder> {
		final RewardListFragment fragment;
	
		RewardAdapter(RewardListFragment fragment) {
			super();
			this.fragment = fragment;
		}
	
		public Holder onCreateViewHolder(
				ViewGroup parent, int viewType) {
			return new Holder(fragment,
					LayoutInflater
							.from(fragment.getContext())
							.inflate(R.layout.item_invite_reward, parent, false));
		}

		public void onBindViewHolder(
				Holder holder, int position) {
			// Adapter positions map one-to-one onto dataList, whose size getItemCount reports.
			final InviteRewardModel.InviteRewardItemModel data = fragment.dataList.get(position);
			holder.tvAuth.setText(data.getREWARD());
			holder.tvTitle.setText(data.getDESCRIPTION());
			holder.tvTime.setText(data.getTIME());
		}

		public int getItemCount() {
			return fragment.dataList.size();
		}
	}

	static class ListCallback implements Callback<InviteRewardModel> {
		final RewardListFragment fragment;
	
		ListCallback(RewardListFragment fragment) {
			this.fragment = fragment;
		}
		public void onFail(ServerResultCode resultCode, String message) {
			fragment.loadingViewController.loadFailed(resultCode, message);
		}

		public void onSuccess(InviteRewardModel data) {
			fragment.loadingViewController.setGone();
			// A null or empty DETAIL list counts as no data: only the empty-state text is shown
			// and dataList is left unchanged.
			if (data.getDETAIL() == null || data.getDETAIL().isEmpty()) {
				fragment.tvNoData.setVisibility(View.VISIBLE);
			} else {
				// Items are appended after any already held rather than replacing them, then the
				// adapter is told to redraw everything.
				fragment.dataList.addAll(data.getDETAIL());
				fragment.recycleView.getAdapter().notifyDataSetChanged();
			}
		}

	}

	static class Holder extends RecyclerView.ViewHolder {
		@Id(R.id.tvTitle)
		TextView tvTitle;
		@Id(R.id.tvTime)
		TextView tvTime;
		@Id(R.id.tvAuth)
		TextView tvAuth;
		final RewardListFragment fragment;

		public Holder(
				RewardListFragment fragment, View itemView) {
			super(itemView);
			this.fragment = fragment;
			// Fills the @Id-annotated TextViews from the inflated row; this must happen before
			// onBindViewHolder sets their text.
			InjectionUtil.loadViewForHolder(this, itemView);
		}
	}
}
