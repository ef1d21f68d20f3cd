package com.brateria.taihe.p2p.activity.InviteFriends;

/**
 * Reload action: it asks the server for the reward list again.
 */
class RewardListFragment$1 implements Runnable {
	final RewardListFragment fragment;
	
	RewardListFragment$1(RewardListFragment fragment) {
		this.fragment = fragment;
	}
	public void run() {
		fragment.reqGetData();
	}

}
