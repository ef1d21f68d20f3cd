/*
 * Holds the views of one boutique row; bar and viewBar are alternatives, and viewBar is shown only
 * when progress is full.
 */
package com.brateria.taihe.p2p.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

class BoutiqueViewHolder {
    TextView txtName;

    TextView txtRemian;

    TextView txtRate;

    TextView txtDuration;

    TextView txtAmount;

    TextView txtNumber;

    ProgressBar bar;

    View viewBar;

}
