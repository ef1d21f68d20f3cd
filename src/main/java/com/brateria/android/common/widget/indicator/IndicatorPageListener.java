/*
 * Marker interface that adds nothing to ViewPager's page-change callbacks; implementers supply
 * those callbacks.
 */
package com.brateria.android.common.widget.indicator;

import android.support.v4.view.ViewPager;

public interface IndicatorPageListener extends ViewPager.OnPageChangeListener {

}
