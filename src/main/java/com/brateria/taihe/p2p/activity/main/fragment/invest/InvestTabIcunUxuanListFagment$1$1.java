package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Shows the corner view only after its icon has loaded; on error its visibility is left unchanged.
 */
class InvestTabIcunUxuanListFagment$1$1 implements Callback {

    final InvestTabIcunUxuanListFagment$1 adapter;

    final InvestTabIcunUxuanListFagment$Holder holder;

    InvestTabIcunUxuanListFagment$1$1(InvestTabIcunUxuanListFagment$1 adapter, InvestTabIcunUxuanListFagment$Holder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.vCornerTag.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {

    }
}
