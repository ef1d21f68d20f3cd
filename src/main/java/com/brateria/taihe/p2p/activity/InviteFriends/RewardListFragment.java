package com.brateria.taihe.p2p.activity.InviteFriends;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.common.Id;
import com.brateria.taihe.p2p.common.Layout;
import com.brateria.taihe.p2p.fragment.NewBaseFragment;
import com.brateria.taihe.p2p.http.api.InviteApi;
import com.brateria.taihe.p2p.http.model.InviteRewardModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;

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
	 * The success callback appends to this list, and the adapter reads its size and items.
	 */
	List<InviteRewardModel.InviteRewardItemModel> dataList = new ArrayList<>();
	LoadingViewController loadingViewController;

	@Override
	protected void afterViewCreated(View rootView) {
		super.afterViewCreated(rootView);
		// The Runnable given here calls reqGetData again, so the loading view can request the list
		// a second time.
		loadingViewController = LoadingViewController.getInstance(loadView, new RewardListFragment$1(this));
		recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recycleView.setAdapter(new RewardListFragment$2(this));

		// The loading state is shown before the request. On success the callback hides it; on
		// failure it passes the code and message to the controller.
		loadingViewController.startLoading();
		reqGetData();
	}

	final void reqGetData() {
		InviteApi.getRewardInfo(new RewardListFragment$3(this));
	}
}
