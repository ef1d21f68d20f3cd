package com.brateria.taihe.p2p.activity.InviteFriends;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.model.InviteRewardModel;

/**
 * Adapter over the fragment's dataList. Each row shows the reward, the description and the time.
 */
class RewardListFragment$2 extends RecyclerView.Adapter<RewardListFragment$Holder> {
	final RewardListFragment fragment;
	
	RewardListFragment$2(RewardListFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	public RewardListFragment$Holder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		// Rows are inflated with attachToRoot false, because RecyclerView attaches them itself.
		return new RewardListFragment$Holder(fragment,
				LayoutInflater
						.from(fragment.getContext())
						.inflate(R.layout.item_invite_reward, parent, false));
	}

	public void onBindViewHolder(
			RewardListFragment$Holder holder, int position) {
		// position is always below getItemCount(), which is dataList.size(), so get() stays in
		// range.
		final InviteRewardModel.InviteRewardItemModel data = fragment.dataList.get(position);
		holder.tvAuth.setText(data.getREWARD());
		holder.tvTitle.setText(data.getDESCRIPTION());
		holder.tvTime.setText(data.getTIME());
	}

	public int getItemCount() {
		return fragment.dataList.size();
	}
}
