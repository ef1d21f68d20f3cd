package com.brateria.taihe.p2p.activity.bankcard.fragment;

/**
 * Restarts the loading animation after a retry tap.
 */
class BankCardFragment$3$1 implements Runnable {
    final BankCardFragment$3 outer;

    BankCardFragment$3$1(BankCardFragment$3 outer) {
        this.outer = outer;
    }

    public void run() {
        this.outer.fragment.frameAnimation.start();
    }

}
