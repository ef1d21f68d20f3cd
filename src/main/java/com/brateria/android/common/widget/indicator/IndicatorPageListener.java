package com.brateria.android.common.widget.indicator;

import android.support.v4.view.dm;

public interface IndicatorPageListener extends dm {

}
