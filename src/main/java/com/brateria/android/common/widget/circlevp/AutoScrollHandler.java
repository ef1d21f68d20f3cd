package com.brateria.android.common.widget.circlevp;

import android.os.Handler;
import android.os.Message;

/**
 * Advances the pager by one page and re-posts itself while auto scrolling is on and not paused.
 */
class AutoScrollHandler extends Handler {

    final CircleViewPager pager;

    AutoScrollHandler(CircleViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (pager.autoScrollEnabled && !pager.autoScrollPaused) {
            pager.viewPager.setCurrentItem(pager.viewPager.getCurrentItem() + 1);
            sendEmptyMessageDelayed(0, pager.scrollInterval);
        }
    }

}
