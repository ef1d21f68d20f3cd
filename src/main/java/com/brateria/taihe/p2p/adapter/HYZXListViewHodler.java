/*
 * Caches the title and date views of one HYZX row.
 */
package com.brateria.taihe.p2p.adapter;

import android.widget.TextView;

class HYZXListViewHodler {
    TextView titleTxt;

    TextView dateTxt;
}
