package com.brateria.taihe.p2p.adapter;

import android.widget.TextView;

/**
 * Caches the name, date and money TextViews of one tplusx_product_listitem row.
 */
class ToInvest_TPlusX_Detail_ProductsAdapter$ViewHolder {
    TextView txtMoney;
    TextView txtName;
    TextView txtTime;
    final ToInvest_TPlusX_Detail_ProductsAdapter adapter;

    ToInvest_TPlusX_Detail_ProductsAdapter$ViewHolder(ToInvest_TPlusX_Detail_ProductsAdapter adapter) {
        this.adapter = adapter;
    }
}
