/*
 * Pager adapter that reports Integer.MAX_VALUE pages so a pager can keep paging forward, while
 * isViewFromObject and getRealCount return fixed values.
 */
package com.brateria.android.common.widget.circlevp;

import android.support.v4.view.PagerAdapter;
import android.view.View;

public class LoopPagerAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    public int getRealCount() {
        return 0;
    }

}
