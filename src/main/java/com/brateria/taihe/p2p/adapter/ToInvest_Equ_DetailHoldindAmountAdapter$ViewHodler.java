package com.brateria.taihe.p2p.adapter;

import android.widget.TextView;

/**
 * Caches the name and money TextViews of one presetmoney_listitem row.
 */
public class ToInvest_Equ_DetailHoldindAmountAdapter$ViewHodler {
    TextView txtMoney;
    TextView txtName;
    final ToInvest_Equ_DetailHoldindAmountAdapter adapter;

    public ToInvest_Equ_DetailHoldindAmountAdapter$ViewHodler(ToInvest_Equ_DetailHoldindAmountAdapter adapter) {
        this.adapter = adapter;
    }
}
