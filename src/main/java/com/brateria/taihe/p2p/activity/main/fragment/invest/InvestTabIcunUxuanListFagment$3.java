package com.brateria.taihe.p2p.activity.main.fragment.invest;

/**
 * Retry action for the loading view; goes through onRefresh, so isLoading still blocks overlap.
 */
class InvestTabIcunUxuanListFagment$3 implements Runnable {

    final InvestTabIcunUxuanListFagment fragment;

    InvestTabIcunUxuanListFagment$3(InvestTabIcunUxuanListFagment fragment) {
        this.fragment = fragment;



    }

    @Override
    public void run() {
        fragment.onRefresh();

    }
}
