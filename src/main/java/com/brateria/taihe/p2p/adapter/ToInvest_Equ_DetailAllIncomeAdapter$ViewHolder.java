package com.brateria.taihe.p2p.adapter;

import android.widget.TextView;

/**
 * Caches the time and sum TextViews of one income_gain row.
 */
public class ToInvest_Equ_DetailAllIncomeAdapter$ViewHolder {
    TextView txtSum;
    TextView txtTime;
    final ToInvest_Equ_DetailAllIncomeAdapter adapter;

    public ToInvest_Equ_DetailAllIncomeAdapter$ViewHolder(ToInvest_Equ_DetailAllIncomeAdapter adapter) {
        this.adapter = adapter;
    }
}
