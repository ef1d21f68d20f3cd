package com.brateria.taihe.p2p.activity.main.fragment.invest;

/**
 * Retry action for the loading view; sends the equity request again.
 */
class InvestTabEquFragment$1 implements Runnable {

    final InvestTabEquFragment fragment;

    InvestTabEquFragment$1(InvestTabEquFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reqGetEquContent();

    }
}
