package com.yintong.pay.utils;

/** Lets the tests, and only they, make the pay SDK stand-in answer paid. */
public final class PaySdkTestHook {

    private PaySdkTestHook() {
    }

    public static void answerPaid(boolean paid) {
        MobileSecurePayer.paid = paid;
    }
}
