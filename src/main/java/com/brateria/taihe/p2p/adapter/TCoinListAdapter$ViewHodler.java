package com.brateria.taihe.p2p.adapter;

import android.widget.TextView;

/**
 * Holds the three TextViews of one tcoinlist_item row, stored in the row's tag.
 */
class TCoinListAdapter$ViewHodler {
    TextView tcoin_item_count;
    TextView tcoin_item_time;
    TextView tcoin_item_type;
    final TCoinListAdapter adapter;

    TCoinListAdapter$ViewHodler(TCoinListAdapter adapter) {
        this.adapter = adapter;
    }
}
