package com.brateria.taihe.p2p.activity.bankcard.fragment;

import android.view.View;

import com.brateria.taihe.p2p.http.api.ChangeToLianlianApi;

class ChangeToLianLianFragment$1 implements View.OnClickListener {
    final ChangeToLianLianFragment fragment;

    ChangeToLianLianFragment$1(ChangeToLianLianFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * isRequesting blocks repeat taps until one of the callbacks clears it.
     */
    public void onClick(View v) {
        if (!this.fragment.isRequesting) {
            this.fragment.isRequesting = true;
            if (this.fragment.loadingView != null) {
                this.fragment.loadingView.show(this.fragment.getFragmentManager(), "");
            }

            // If change() throws here, isRequesting stays true and the dialog stays up, because
            // neither callback runs.
            try {
                ChangeToLianlianApi.change(new ChangeToLianLianFragment$1$1(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
