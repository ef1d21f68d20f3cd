/*
 * Renders invite rewards with the same R.layout.fund_item row used for fund records, placing
 * description, time and reward in its type, time and amount views. Each row's holder references
 * this adapter and is kept in the view tag for reuse.
 */
package com.brateria.taihe.p2p.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.model.InviteFriendsRewardsItemModel;

import java.util.List;

public class InviteFriendsRewardAdapter extends BaseAdapter {

    private Context context;

    private List<InviteFriendsRewardsItemModel> list;

    public InviteFriendsRewardAdapter(Context context,
            List<InviteFriendsRewardsItemModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list == null ? null : this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The model is fetched before the view is prepared, so a row is only ever requested while
        // the list is non-null and getCount is above 0.
        InviteFriendsRewardsItemModel model = this.list.get(position);
        InviteFriendsRewardViewHolder hodler;
        if (view == null) {
            // Because this shares fund_item, a change to that layout's ids affects both this
            // adapter and FundListAdapter.
            view = LayoutInflater.from(this.context).inflate(
                    R.layout.fund_item, null);
            hodler = new InviteFriendsRewardViewHolder(this);
            hodler.txtDescription = (TextView) view
                    .findViewById(R.id.tcoin_item_type);
            hodler.txtTime = (TextView) view.findViewById(R.id.tcoin_item_time);
            hodler.txtReward = (TextView) view
                    .findViewById(R.id.fund_item_mount);
            view.setTag(hodler);
        } else {
            hodler = (InviteFriendsRewardViewHolder) view.getTag();
        }
        hodler.txtDescription.setText(model.getDESCRIPTION());
        hodler.txtTime.setText(model.getTIME());
        // Unlike FundListAdapter, the reward string is set as is, with no parsing or sign-based
        // color, so the amount view keeps the layout's own color.
        hodler.txtReward.setText(model.getREWARD());
        return view;
    }
}
