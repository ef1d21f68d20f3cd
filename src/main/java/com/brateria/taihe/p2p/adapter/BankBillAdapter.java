/*
 * Feeds a list widget with one row per BackBillListitemModel, inflating R.layout.lndue_list_item
 * and filling its three text views with the receive date, receive info and receive amount. The
 * list given to the constructor is held by reference, and getCount reads its size on every call.
 * Rows are recycled through a BankBillViewHolder stored as the view tag, so findViewById runs only
 * when a fresh row is inflated.
 */
package com.brateria.taihe.p2p.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.model.BackBillListitemModel;

import java.util.List;

public class BankBillAdapter extends BaseAdapter {

    private List<BackBillListitemModel> list;
    private Context context;

    public BankBillAdapter(Context context, List<BackBillListitemModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list == null ? 0 : this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        BankBillViewHolder holder;

        // A null view means no recycled row is available, so the holder is built here once and
        // later recovered with getTag.
        if (converView == null) {
            converView = LayoutInflater
                    .from(this.context)
                    .inflate(R.layout.lndue_list_item, null);
            holder = new BankBillViewHolder();
            holder.txtDate = (TextView) converView
                    .findViewById(R.id.txtInterestDueDate);
            holder.txtTime = (TextView) converView
                    .findViewById(R.id.txtInterestDueState);
            holder.txtMoney = (TextView) converView
                    .findViewById(R.id.txtInterestDueAmount);
            converView.setTag(holder);
        } else {
            holder = (BankBillViewHolder) converView.getTag();
        }
        BackBillListitemModel model = this.list.get(position);
        holder.txtDate.setText(model.getRECEIVEDATE());
        holder.txtTime.setText(model.getRECEIVEINFO());
        // Concatenating with an empty string turns the amount, whatever its type, into text for
        // setText.
        holder.txtMoney.setText("" + model.getRECEIVEAMOUNT());
        return converView;
    }

}
