/*
 * List adapter for a calculator picker: each row is a one-line text view showing a
 * CalcOutputModel's getTYPE value.
 */
package com.brateria.taihe.p2p.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brateria.taihe.p2p.http.model.CalcOutputModel;

import java.util.ArrayList;

/**
 * 计算器选择框：每行显示一种产品类型
 */
public class CalculatorDialogSelectorAdapter extends BaseAdapter {
    private Context mcontext;
    private ArrayList<CalcOutputModel> list;

    public CalculatorDialogSelectorAdapter(Context context, ArrayList<CalcOutputModel> list) {
        this.mcontext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view never asks getItem or getView for a
        // position and the null list is never touched.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txtType;
        if (convertView == null) {
            // simple_list_item_1 has a TextView as its root, which is why both the inflated view
            // and a recycled convertView can be cast directly.
            txtType = (TextView) LayoutInflater.from(mcontext).inflate(android.R.layout.simple_list_item_1, parent, false);
        } else {
            txtType = (TextView) convertView;
        }
        txtType.setText(list.get(position).getTYPE());
        return txtType;
    }
}
