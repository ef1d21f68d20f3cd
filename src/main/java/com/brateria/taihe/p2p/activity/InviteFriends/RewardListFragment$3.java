package com.brateria.taihe.p2p.activity.InviteFriends;

import android.view.View;

import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.model.InviteRewardModel;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

class RewardListFragment$3 implements Callback<InviteRewardModel> {
	final RewardListFragment fragment;
	
	RewardListFragment$3(RewardListFragment fragment) {
		this.fragment = fragment;
	}
	public void onFail(ServerResultCode resultCode, String message) {
		fragment.loadingViewController.loadFailed(resultCode, message);
	}

	public void onSuccess(InviteRewardModel data) {
		fragment.loadingViewController.setGone();
		// A null or empty DETAIL shows the no-data text and leaves the list untouched.
		if (data.getDETAIL() == null || data.getDETAIL().isEmpty()) {
			fragment.tvNoData.setVisibility(View.VISIBLE);
		} else {
			// Items are appended, so each successful call adds to whatever the list already holds.
			fragment.dataList.addAll(data.getDETAIL());
			fragment.recycleView.getAdapter().notifyDataSetChanged();
		}
	}

}
