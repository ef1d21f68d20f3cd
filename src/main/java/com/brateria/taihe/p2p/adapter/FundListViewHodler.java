/*
 * Caches the type, time and amount views of one fund row.
 */
package com.brateria.taihe.p2p.adapter;

import android.widget.TextView;

class FundListViewHodler {
    TextView fund_item_type;

    TextView fund_item_time;

    TextView fund_item_count;

}
