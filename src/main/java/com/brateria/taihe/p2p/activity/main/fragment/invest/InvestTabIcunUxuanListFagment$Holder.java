package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.common.Id;
import com.brateria.taihe.p2p.common.InjectionUtil;

class InvestTabIcunUxuanListFagment$Holder extends RecyclerView.ViewHolder {

    @Id(R.id.textViewName)
    TextView tvName;

    @Id(R.id.textViewTitleRight)
    TextView tvRate;

    @Id(R.id.tvRateExtra)
    TextView tvRateExtra;

    @Id(R.id.viewRatePrefix)
    View vRatePrefix;

    @Id(R.id.textViewTitleLeft)
    TextView tvPeriod;

    @Id(R.id.textViewAmount)
    TextView tvAmount;

    @Id(R.id.textViewActivity)
    TextView tvActivity;

    @Id(R.id.imageViewCorner)
    ImageView vCornerTag;

    final InvestTabIcunUxuanListFagment fragment;

    public InvestTabIcunUxuanListFagment$Holder(InvestTabIcunUxuanListFagment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        // Fields are injected before the listener is set. Every holder shares the fragment's one
        // listener, which reads the item from the row tag.
        InjectionUtil.loadViewForHolder(this, itemView);
        itemView.setOnClickListener(fragment.onListItemClickListener);
    }
}
