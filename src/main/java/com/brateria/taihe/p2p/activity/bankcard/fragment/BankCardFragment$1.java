package com.brateria.taihe.p2p.activity.bankcard.fragment;

/**
 * Posted from getBankCards to start the loading animation.
 */
class BankCardFragment$1 implements Runnable {
    final BankCardFragment fragment;

    BankCardFragment$1(BankCardFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.frameAnimation.start();
    }

}
