/*
 * Caches the three text views of one bank bill row.
 */
package com.brateria.taihe.p2p.adapter;

import android.widget.TextView;

class BankBillViewHolder {
    TextView txtDate;
    TextView txtTime;

    TextView txtMoney;
}
