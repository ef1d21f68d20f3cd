/*
 * Caches the title, time, content and new-message marker views of one message row.
 */
package com.brateria.taihe.p2p.adapter;

import android.widget.TextView;

class MsgCenterListViewHodler {
    TextView tcoin_item_type;

    TextView tcoin_item_time;

    TextView tcoin_item_content;
    
    TextView account_newMsg;
}
