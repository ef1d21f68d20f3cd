/*
 * Renders invited friends as R.layout.invite_friends_item rows with user name, description and
 * registration time. The model is taken from the list before the row view is prepared. A holder
 * tied to this adapter is stored in the view tag, so a recycled row skips the view lookups.
 */
package com.brateria.taihe.p2p.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.model.InviteFriendsItemModel;

import java.util.List;

public class InviteFriendsAdpter extends BaseAdapter {

    private Context context;

    private List<InviteFriendsItemModel> list;

    public InviteFriendsAdpter(Context context, List<InviteFriendsItemModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public Object getItem(int item) {
        return this.list == null ? null : this.list.get(item);
    }

    @Override
    public long getItemId(int positon) {
        return positon;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        // This is read before the view check, so the list must be non-null whenever a row is
        // requested, which holds while getCount reports any rows.
        InviteFriendsItemModel model = this.list.get(position);
        InviteFriendsViewHolder hodler;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(
                    R.layout.invite_friends_item, null);
            // The holder is built only for a fresh row and keeps a reference to this adapter.
            hodler = new InviteFriendsViewHolder(this);
            hodler.txtName = (TextView) view.findViewById(R.id.txt_name);
            hodler.txtAuthen = (TextView) view.findViewById(R.id.txt_authen);
            hodler.txtTime = (TextView) view.findViewById(R.id.txt_time);
            view.setTag(hodler);
        } else {
            hodler = (InviteFriendsViewHolder) view.getTag();
        }
        hodler.txtName.setText(model.getUSERNAME());
        hodler.txtAuthen.setText(model.getDESCRIPTION());
        // TIME is shown after the fixed 注册时间: label.
        hodler.txtTime.setText("注册时间:"+ model.getTIME());
        return view;
    }
}
