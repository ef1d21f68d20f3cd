/*
 * Package-private class that declares no constants, fields or methods.
 */
package com.brateria.android.common.widget.indicator;

class IndicatorConstants {

}
