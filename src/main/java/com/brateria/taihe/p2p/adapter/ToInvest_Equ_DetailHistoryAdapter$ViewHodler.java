package com.brateria.taihe.p2p.adapter;

import android.widget.TextView;

/**
 * Caches the four TextViews of one equ_detail_history_listitem row and is stored in the row view's
 * tag.
 */
class ToInvest_Equ_DetailHistoryAdapter$ViewHodler {
    TextView detailHistoryListitem__item_name;
    TextView detailHistoryListitem__item_time;
    TextView detailHistoryListitem_item_into_count;
    TextView detailHistoryListitem_item_into_type;
    final ToInvest_Equ_DetailHistoryAdapter adapter;

    ToInvest_Equ_DetailHistoryAdapter$ViewHodler(ToInvest_Equ_DetailHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
