/*
 * Presents message-center items in R.layout.tcoin_item rows with title, send time, content and a
 * new-message marker. getView reuses a MsgCenterListViewHodler from the view tag. It styles the
 * row by READSTATE before setting the three texts.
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
import com.brateria.taihe.p2p.http.model.MsgCenterListItemModel;

import java.util.List;

public class MsgCenterListAdapter extends BaseAdapter {
    private List<MsgCenterListItemModel> list;
    private Context mContext;

    public MsgCenterListAdapter(Context context, List<MsgCenterListItemModel> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgCenterListViewHodler hodler = null;

        // getItem returns null only for a null list, and then getCount is 0, so no row is
        // requested.
        MsgCenterListItemModel item = (MsgCenterListItemModel) getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tcoin_item,
                    null);
            hodler = new MsgCenterListViewHodler();
            hodler.tcoin_item_type = (TextView) convertView
                .findViewById(R.id.tcoin_item_type);
            hodler.tcoin_item_time = (TextView) convertView
                .findViewById(R.id.tcoin_item_time);
            hodler.tcoin_item_content = (TextView) convertView
                .findViewById(R.id.tcoin_item_mount);
            hodler.account_newMsg = (TextView) convertView
                .findViewById(R.id.account_newMsg);
            convertView.setTag(hodler);
        } else {
            hodler = (MsgCenterListViewHodler) convertView.getTag();
        }
        // READSTATE "1" shows the marker with darker #525252 title and content, and "2" hides it
        // and uses a light #c9c9c9. Any other value, null included, changes neither, so a recycled
        // row keeps the marker and colors of the item it last showed.
        String READSTATE =item.getREADSTATE();
        if("1".equals(READSTATE)){
            hodler.account_newMsg.setVisibility(View.VISIBLE);
            int color=Color.parseColor("#525252");
            hodler.tcoin_item_type.setTextColor(color);
            hodler.tcoin_item_content.setTextColor(color);
        }

        if("2".equals(READSTATE)){
            hodler.account_newMsg.setVisibility(View.GONE);
            int color=Color.parseColor("#c9c9c9");
            hodler.tcoin_item_type.setTextColor(color);
            hodler.tcoin_item_content.setTextColor(color);
        }
        // The texts are replaced on every bind, unlike the styling above, which depends on
        // READSTATE.
        hodler.tcoin_item_type.setText(item.getTITLE());
        hodler.tcoin_item_time.setText(item.getSENDTIME());
        hodler.tcoin_item_content.setText(item.getCONTENT());
        return convertView;
    }

}
