/*
 * Opens the detail screen for a tapped row. It uses the model that onBindViewHolder stored as the
 * row's tag.
 */
package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.view.View;

import com.brateria.taihe.p2p.activity.main.InvestItemDetailActivity;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModel;

class ItemClickListener implements View.OnClickListener {

    final InvestTabLezhuanListFragment fragment;

    ItemClickListener(InvestTabLezhuanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InvestmentListItemModel model = (InvestmentListItemModel) v.getTag();
        // ITEMID identifies the item, and "1" is passed on to newIntent as given.
        fragment.startActivity(InvestItemDetailActivity.newIntent(fragment.getActivity(), model.getITEMID(), "1"));
    }
}
