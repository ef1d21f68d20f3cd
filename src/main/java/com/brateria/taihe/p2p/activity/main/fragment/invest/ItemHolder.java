/*
 * Holds the views of one list row, looked up once when the row is created so InvestListAdapter can
 * fill them on each bind. Every row uses the fragment's single click listener, which reads the
 * item from the row's tag instead of keeping state of its own.
 */
package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;

class ItemHolder extends RecyclerView.ViewHolder {

    final InvestTabLezhuanListFragment fragment;
    TextView txtName, txtRemian, txtRate, txtDuration, txtAmount;
    ProgressBar bar;
    TextView txtNumber;
    View viewBar;

    public ItemHolder(final InvestTabLezhuanListFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        txtName = (TextView) itemView.findViewById(R.id.txtTxtInvestListName);
        txtRemian = (TextView) itemView.findViewById(R.id.txtTxtInvestListRemain);
        txtRate = (TextView) itemView.findViewById(R.id.txtTxtInvestListRate);
        txtDuration = (TextView) itemView.findViewById(R.id.txtTxtInvestListDuration);
        txtAmount = (TextView) itemView.findViewById(R.id.txtTxtInvestListAmount);
        bar = (ProgressBar) itemView.findViewById(R.id.bar);
        viewBar = itemView.findViewById(R.id.viewBar);
        txtNumber = (TextView) itemView.findViewById(R.id.txtNumber);
        // The listener is shared across all rows, so it must get the item from the tag set in
        // onBindViewHolder rather than from this holder.
        itemView.setClickable(true);
        itemView.setOnClickListener(fragment.onListItemClickListener);
    }
}
