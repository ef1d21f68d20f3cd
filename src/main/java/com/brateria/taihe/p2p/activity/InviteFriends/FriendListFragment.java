/*
 * Shows the list of invited friends in a RecyclerView. afterViewCreated sets up the layout
 * manager, the item spacing and an adapter that reads straight from dataList, then starts the
 * loading view and calls reqGetData. reqGetData fetches the invite model. On success it hides the
 * loading view and either shows tvNoData or appends the DETAIL items and tells the adapter to
 * redraw. On failure the loading controller shows the error, and its retry Runnable calls
 * reqGetData again.
 */
package com.brateria.taihe.p2p.activity.InviteFriends;

import android.graphics.Rect;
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
import com.brateria.taihe.p2p.http.model.InviteModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.item_invite_friend_list)
public class FriendListFragment extends NewBaseFragment {

    @Id(R.id.recycleView)
    RecyclerView recycleView;
    @Id(R.id.tvNoData)
    TextView tvNoData;
    @Id(R.id.loadView)
    private View loadView;

    /**
     * Backing list shared by the adapter and reqGetData; the adapter keeps no copy, so any change
     * here must be followed by a notify call.
     */
    List<InviteModel.DetailItem> dataList = new ArrayList<>();
    LoadingViewController loadingViewController;

    @Override
    protected void afterViewCreated(View contentView) {
        super.afterViewCreated(contentView);
        // The Runnable is the retry action the controller runs, which re-enters reqGetData after a
        // failed load.
        loadingViewController = LoadingViewController.getInstance(loadView, new Runnable() {
            @Override
            public void run() {
                reqGetData();
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Pads each item by 20 px on the left, top and right with none below, so rows are
                // spaced 20 px apart by the top offsets alone.
                outRect.set(20, 20, 20, 0);
            }
        });
        recycleView.setAdapter(new RecyclerView.Adapter<Holder>() {

            @Override
            public int getItemCount() {
                return dataList.size();
            }

            @Override
            public void onBindViewHolder(Holder holder, int position) {
                InviteModel.DetailItem detailItem = dataList.get(position);
                holder.tvAuth.setText(detailItem.getDESCRIPTION());
                holder.tvTitle.setText(detailItem.getUSERNAME());
                // The time is shown after a fixed "registration time:" label.
                holder.tvTime.setText("注册时间：" + detailItem.getTIME());
            }

            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Passing parent with attachToRoot false keeps the row's layout params and leaves
                // attaching to the RecyclerView.
                return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.item_friends, parent, false));
            }
        });
        loadingViewController.startLoading();
        reqGetData();
    }

    final void reqGetData() {
        InviteApi.getInviteUrl(new Callback<InviteModel>() {
            @Override
            public void onSuccess(InviteModel model) {
                loadingViewController.setGone();
                // A null or empty DETAIL list shows tvNoData and leaves dataList untouched.
                if (model.getDETAIL() == null || model.getDETAIL().isEmpty()) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    // Items are appended rather than replaced, so every successful call adds to
                    // what is already listed.
                    dataList.addAll(model.getDETAIL());
                    recycleView.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(ServerResultCode code, String res) {
                loadingViewController.loadFailed(code, res);
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
            // Fills the @Id fields below from itemView; they stay null until this runs.
            InjectionUtil.loadViewForHolder(this, itemView);
        }

        @Id(R.id.tvTitle)
        TextView tvTitle;
        @Id(R.id.tvTime)
        TextView tvTime;
        @Id(R.id.tvAuth)
        TextView tvAuth;
    }
}
