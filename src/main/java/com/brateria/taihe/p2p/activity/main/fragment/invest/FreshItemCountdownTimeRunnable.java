/*
 * Keeps the list's countdown text ticking while the fragment is on screen. Each run redraws every
 * row and schedules itself again one second later, so a single run becomes a loop that lasts while
 * its condition holds.
 */
package com.brateria.taihe.p2p.activity.main.fragment.invest;

class FreshItemCountdownTimeRunnable implements Runnable {

    final InvestTabLezhuanListFragment fragment;

    FreshItemCountdownTimeRunnable(InvestTabLezhuanListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        // Clearing every pending callback first means posts from onResume and freshUi never stack
        // up into several one-second loops.
        fragment.handler.removeCallbacksAndMessages(null);
        // The loop stops once the fragment is paused or hidden, or when no item has state 0;
        // nothing is left queued then.
        if (fragment.isResumed() && fragment.getUserVisibleHint() && fragment.hasBidsInSale()) {
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
            fragment.handler.postDelayed(this, 1000L);
        }
    }
}
