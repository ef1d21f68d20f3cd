package com.brateria.taihe.p2p.activity.bankcard.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.View.OnClickListener;

import com.brateria.taihe.p2p.R;

class BankCardFragment$3 implements OnClickListener {
    final BankCardFragment fragment;

    BankCardFragment$3(BankCardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Retry tap: it restores the loading look, then calls getBankCards. That call repeats these
     * steps and sends the query unless one is already pending.
     */
    public void onClick(View v) {
        fragment.loadView.setVisibility(View.VISIBLE);
        fragment.viewClickView.setVisibility(View.GONE);
        fragment.imgLoadView.setBackgroundResource(R.drawable.loading);
        fragment.txtLoadView.setText("加载中...");
        fragment.frameAnimation = (AnimationDrawable)fragment.imgLoadView.getBackground();
        fragment.imgLoadView.post(new BankCardFragment$3$1(this));
        fragment.getBankCards();
    }

}
