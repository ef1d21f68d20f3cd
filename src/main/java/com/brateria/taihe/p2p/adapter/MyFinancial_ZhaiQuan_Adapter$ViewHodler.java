package com.brateria.taihe.p2p.adapter;

import android.widget.TextView;

/**
 * Caches one zhaiquan row's TextViews so a recycled row skips findViewById. It is kept as the row
 * view's tag.
 */
class MyFinancial_ZhaiQuan_Adapter$ViewHodler {
    TextView tvtendertime;
    TextView txttenderstate;
    private TextView txttxttendertype;

    private TextView tvtendername;
    private TextView tvtenderstate;
    TextView txttenderdeadline;
    TextView txttenderlastdate;
    TextView txttenderrmb;
    TextView txttendermakeover;
    TextView txttendername;
    TextView txttenderstate2;
    TextView txttendersum;
    TextView txttendersumrmb;
    TextView txttendertime;
    TextView txttenderway;
    TextView txtTenderStateInvesting;
    TextView tvtendersum;
    TextView tvtenderway;
    final MyFinancial_ZhaiQuan_Adapter adapter;

    MyFinancial_ZhaiQuan_Adapter$ViewHodler(MyFinancial_ZhaiQuan_Adapter adapter) {
        this.adapter = adapter;
    }
}
