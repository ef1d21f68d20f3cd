/*
 * Lets a tab's page fragment turn that tab's hot indicator on or off.
 */
package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.support.v4.app.Fragment;

public interface OnIndicatorUpdateListener {
    void onIndicatorUpdate(boolean isOn, Fragment fragment);
}
