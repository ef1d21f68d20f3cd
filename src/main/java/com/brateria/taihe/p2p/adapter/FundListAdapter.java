/*
 * Shows fund records in R.layout.fund_item rows with type name, time and a signed amount formatted
 * through the biddingcenter_remain_number string resource. getView fetches the item through
 * getItem and reuses a FundListViewHodler kept in the view tag. It colors the amount by its sign
 * before formatting it.
 */
package com.brateria.taihe.p2p.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.model.FundListItemModel;

import java.util.List;

public class FundListAdapter extends BaseAdapter {
    private Context mContext;
    private List<FundListItemModel> list;

    public FundListAdapter(Context context, List<FundListItemModel> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when there is no list, and in that case getCount is 0, so no row is
        // requested.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FundListViewHodler hodler = null;

        FundListItemModel item = (FundListItemModel) getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fund_item,
                    null);
            hodler = new FundListViewHodler();
            hodler.fund_item_type = (TextView) convertView
                    .findViewById(R.id.tcoin_item_type);
            hodler.fund_item_time = (TextView) convertView
                    .findViewById(R.id.tcoin_item_time);
            hodler.fund_item_count = (TextView) convertView
                    .findViewById(R.id.fund_item_mount);
            convertView.setTag(hodler);
        } else {
            hodler = (FundListViewHodler) convertView.getTag();
        }
        hodler.fund_item_type.setText(item.getTypename());
        hodler.fund_item_time.setText(item.getTime());

        // The sign is read from the first character of the raw string, so the amount must be
        // non-empty. For example, "-50.00" gets #f25a2b and "50.00" gets #666666.
        String count_sub = item.getAmount().subSequence(0, 1).toString();
        if ("-".equals(count_sub)) {
            // Both branches set a color because a recycled row would otherwise keep the color of
            // the row it last showed.
            hodler.fund_item_count.setTextColor(Color.parseColor("#f25a2b"));

        } else {
            hodler.fund_item_count.setTextColor(Color.parseColor("#666666"));
        }
        // The amount is parsed to a double before formatting, so the format resource must accept a
        // floating-point argument, and a non-numeric amount throws NumberFormatException.
        double count = Double.parseDouble(item.getAmount());

        hodler.fund_item_count.setText(String.format(
                this.mContext.getString(R.string.biddingcenter_remain_number),
                count));
        return convertView;
    }

}
