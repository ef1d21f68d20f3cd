package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.view.View;

import com.brateria.taihe.p2p.activity.main.InvestItemDetailActivity;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModelForIcunAndUxuan;

/**
 * Shared row click listener; opens the detail page of the clicked item.
 */
class InvestTabIcunUxuanListFagment$2 implements View.OnClickListener {

    final InvestTabIcunUxuanListFagment fragment;

    InvestTabIcunUxuanListFagment$2(InvestTabIcunUxuanListFagment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // onBindViewHolder sets the tag to the bound item.
        InvestmentListItemModelForIcunAndUxuan data = (InvestmentListItemModelForIcunAndUxuan) v.getTag();
        // Type code "3" for icun and "4" for uxuan; any other BUNDLE_TYPE opens nothing.
        switch (fragment.getArguments().getInt(InvestTabIcunUxuanListFagment.BUNDLE_TYPE, InvestTabIcunUxuanListFagment.TYPE_I_CUN)) {
            case InvestTabIcunUxuanListFagment.TYPE_I_CUN:
                fragment.startActivity(InvestItemDetailActivity.newIntent(fragment.getActivity(), data.getITEMID(), "3"));
                break;
            case InvestTabIcunUxuanListFagment.TYPE_U_XUAN:
                fragment.startActivity(InvestItemDetailActivity.newIntent(fragment.getActivity(), data.getITEMID(), "4"));
                break;
        }

    }
}
