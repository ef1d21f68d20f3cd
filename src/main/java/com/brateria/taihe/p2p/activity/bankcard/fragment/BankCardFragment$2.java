package com.brateria.taihe.p2p.activity.bankcard.fragment;

import android.view.View;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.model.BankCardsQueryItemModel;
import com.brateria.taihe.p2p.http.model.BankCardsQueryModel;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

class BankCardFragment$2 implements Callback<BankCardsQueryModel> {
    final BankCardFragment fragment;

    BankCardFragment$2(BankCardFragment fragment) {
        this.fragment = fragment;
    }

    public void onFail(ServerResultCode resultCode, String message) {
        // Cleared first, so a retry tap can send a new query.
        this.fragment.isRequest = false;
        this.fragment.frameAnimation.stop();
        try {
            // An expired login shows the no-data text and a relogin toast. Any other failure shows
            // the server's message.
            if (ServerResultCode.NEED_LOGIN.equals(resultCode)) {
                this.fragment.txtLoadView.setText("暂无数据");
                this.fragment.imgLoadView.setBackgroundResource(R.drawable.loadview_retry_n);
                ToastUtil.showNormalToast("登录状态失效，请重新登录", this.fragment.getActivity());
            } else {
                this.fragment.txtLoadView.setText(message);
                this.fragment.imgLoadView.setBackgroundResource(R.drawable.loadview_retry);
            }

            // In both cases the loading area stays visible and the retry view is shown.
            this.fragment.loadView.setVisibility(View.VISIBLE);
            this.fragment.viewClickView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onSuccess(BankCardsQueryModel data) {
        // Stopped outside the try, before any view is changed.
        this.fragment.frameAnimation.stop();

        try {
            this.fragment.loadView.setVisibility(View.GONE);
            this.fragment.isRequest = false;
            // Only the first card is shown. A zero TOTALRECORD or a null or empty list leaves the
            // empty-card layout as it is.
            if (data.getTOTALRECORD() != 0 && data.getBANKCARDS() != null && !data.getBANKCARDS().isEmpty()) {
                BankCardsQueryItemModel item = data.getBANKCARDS().get(0);
                this.fragment.txtBankName.setText(item.getBANKNAME());
                this.fragment.txtBankCardType.setText(item.getBANKCARDTYPE());
                this.fragment.txtBankCardNumber.setText(item.getBANKCARDID());
                this.fragment.layoutBind.setVisibility(View.VISIBLE);
                this.fragment.layoutBindEmpty.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            this.fragment.loadView.setVisibility(View.VISIBLE);
            this.fragment.viewClickView.setVisibility(View.VISIBLE);
            this.fragment.txtLoadView.setText("服务器繁忙");
            this.fragment.imgLoadView.setBackgroundResource(R.drawable.loadview_retry);
            ToastUtil.showNormalToast("服务器繁忙,请稍候再试", this.fragment.getActivity());
            e.printStackTrace();
        }

    }

}
