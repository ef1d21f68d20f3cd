package com.brateria.taihe.p2p.activity.InviteFriends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.common.Id;
import com.brateria.taihe.p2p.common.InjectionUtil;

class RewardListFragment$Holder extends RecyclerView.ViewHolder {
	@Id(R.id.tvTitle)
	TextView tvTitle;
	@Id(R.id.tvTime)
	TextView tvTime;
	@Id(R.id.tvAuth)
	TextView tvAuth;
	final RewardListFragment fragment;

	public RewardListFragment$Holder(
			RewardListFragment fragment, View itemView) {
		super(itemView);
		this.fragment = fragment;
		// Fills the @Id fields; they stay null until this has run.
		InjectionUtil.loadViewForHolder(this, itemView);
	}
}
