package com.brateria.taihe.p2p.activity.main.fragment.invest;

/**
 * Posted when the tab becomes visible; goes through onRefresh like a manual pull.
 */
class InvestTabIcunUxuanListFagment$4 implements Runnable {

    final InvestTabIcunUxuanListFagment fragment;

    InvestTabIcunUxuanListFagment$4(InvestTabIcunUxuanListFagment fragment) {
        this.fragment = fragment;



    }

    @Override
    public void run() {
        fragment.onRefresh();
    }
}
