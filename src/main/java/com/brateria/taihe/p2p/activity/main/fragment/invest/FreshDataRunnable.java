/*
 * Reloads the list from the first page by calling the fragment's onRefresh whenever this runnable
 * runs.
 */
package com.brateria.taihe.p2p.activity.main.fragment.invest;

class FreshDataRunnable implements Runnable {
    final InvestTabLezhuanListFragment fragment;

    FreshDataRunnable(InvestTabLezhuanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onRefresh();
    }
}
