/*
 * Binds investment items from the fragment's shared dataList into list rows. Each bind picks the
 * type icon, formats the amount and remaining-amount text, shows either a countdown or a status
 * line depending on the item state, and sets the progress bar or the full-progress view. The
 * countdown relies on the fragment's serverTime, delayTime and its per-item receive times in
 * hashMap. FreshItemCountdownTimeRunnable calls notifyDataSetChanged every second so these binds
 * recompute the countdown.
 */
package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModel;
import com.brateria.taihe.p2p.utils.CurrencyTextUtil;
import com.brateria.taihe.p2p.utils.MoneyUtil;

class InvestListAdapter extends RecyclerView.Adapter<ItemHolder> {

    private int colorOrange = Color.parseColor("#f25a2b");
    private int colorOrangeAlpha = Color.parseColor("#66f25a2b");
    private int colorGray = Color.parseColor("#c9c9c9");

    final InvestTabLezhuanListFragment fragment;

    InvestListAdapter(InvestTabLezhuanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.dataList.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        InvestmentListItemModel itemModel = fragment.dataList.get(position);
        // Rows whose state is not 0 are marked selected, and the model is stored as the tag so
        // ItemClickListener can read it back on click.
        holder.itemView.setSelected(itemModel.getITEMSTATE() != 0);
        holder.itemView.setTag(itemModel);
        holder.txtName.setText(itemModel.getITEMTITLE());
        holder.txtRate.setText(itemModel.getITEMRATE() + "%");
        holder.txtDuration.setText(itemModel.getITEMREPAYDATE() + itemModel.getLOANPERIODUNIT());
        int typeResId = R.mipmap.detail_icon_kuaijie;
        String type = itemModel.getITEMTYPE();
        // Type "9" shows amounts as share counts. From 10000 upward the value is divided by 10000
        // and given the ten-thousand unit, so 25000 gives getDefStr(2.5) and then the unit. Below
        // 10000 the value is cast to int, which drops any fraction, so 8000.7 shows as 8000.
        if ("9".equals(type)) {
            typeResId = R.drawable.detail_icon_fen;
            double itemAmount = MoneyUtil.getDouble(itemModel.getITEMAMOUNT());
            if (itemAmount >= 10000) {
                holder.txtAmount.setText(MoneyUtil.getDefStr(itemAmount / 10000) + "万份");
            } else {
                holder.txtAmount.setText((int) itemAmount + "份");
            }
            double itemRemain = MoneyUtil.getDouble(itemModel.getRESIDUALAMOUNT());
            if (itemRemain >= 10000) {
                holder.txtRemian.setText("可投" + MoneyUtil.getDefStr(itemRemain / 10000) + "万份");
            } else {
                holder.txtRemian.setText("可投" + (int) itemRemain + "份");
            }
        } else {
            // Any type not matched here keeps the default icon set above.
            if ("5".equals(type)) {
                typeResId = R.mipmap.detail_icon_xianxia;
            } else if ("6".equals(type)) {
                typeResId = R.mipmap.detail_icon_chuanjian;
            } else if ("7".equals(type)) {
                typeResId = R.mipmap.detail_icon_zhuanrang;
            } else if ("8".equals(type)) {
                typeResId = R.mipmap.detail_icon_xianxia;
            } else if ("100".equals(type)) {
                typeResId = R.mipmap.detail_icon_xinshou;
            }
            String leftAmt = itemModel.getITEMLIMIT();
            String strAmt = "";
            // ITEMLIMIT is scaled to the largest unit it reaches: "25000" becomes formatAmt("2.5")
            // with the ten-thousand unit, "3500" becomes "3.5" with the thousand unit, and "800"
            // is formatted as it is with the yuan unit.
            if (Double.valueOf(leftAmt) >= 10000) {
                strAmt = CurrencyTextUtil.formatAmt(Double.valueOf(leftAmt) / 10000 + "") + "万";
            } else if (Double.valueOf(leftAmt) >= 1000 && Double.valueOf(leftAmt) < 10000) {
                strAmt = CurrencyTextUtil.formatAmt(Double.valueOf(leftAmt) / 1000 + "") + "千";
            } else {
                strAmt = CurrencyTextUtil.formatAmt(leftAmt) + "元";
            }
            // shrink the trailing unit character
            Spannable span = new SpannableString(strAmt);
            int start = strAmt.length() - 1;
            int end = strAmt.length();
            // The second argument true makes the size 9 in dip units, and the range covers only
            // the last character, which is the unit every branch appends.
            span.setSpan(new AbsoluteSizeSpan(9, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.txtAmount.setText(span);
            // This text may be replaced below by a countdown when the item has state 0.
            holder.txtRemian.setText("可投" + itemModel.getRESIDUALAMOUNT() + "元");
        }
        // Icons, text colours and compound drawables are set on every path of the bind because
        // holders are reused, so a value left over from another item would otherwise show.
        holder.txtName.setCompoundDrawablesWithIntrinsicBounds(typeResId, 0, 0, 0);
        // State 0 is the open state that gets a countdown. BIDDINGDATE that is null, empty or "0"
        // leaves endTime at 0, so no countdown is shown.
        if (itemModel.getITEMSTATE() == 0) {
            long endTime = 0;
            if (null != itemModel.getBIDDINGDATE() && !itemModel.getBIDDINGDATE().isEmpty()) {
                if (!"0".equals(itemModel.getBIDDINGDATE())) {
                    // time left until bidding opens, based on the server time and the time elapsed since the response
                    endTime = Long.parseLong(itemModel.getBIDDINGDATE()) - fragment.serverTime - fragment.delayTime - (System.currentTimeMillis() - fragment.hashMap.get(itemModel));
                }
            }
            holder.txtRemian.setTextColor(colorOrange);
            // Example: BIDDINGDATE 1000060000, serverTime 1000000000, delayTime 500, and 2000 ms
            // since the item was received give 57500 ms, so getDuration gets 57 seconds after
            // integer division. When endTime is not above 0, the remaining-amount text stays and
            // an arrow is shown on the right.
            if (endTime > 0l) {
                holder.txtRemian.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.detail_icon_kaishi, 0, 0, 0);
                holder.txtRemian.setText(CurrencyTextUtil.getDuration(endTime / 1000));
            } else {
                holder.txtRemian.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow, 0);
            }
        } else {
            holder.txtRemian.setText(itemModel.getITEMSTATENAME());
            holder.txtRemian.setTextColor(colorGray);
            holder.txtRemian.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.detail_icon_yijieshu, 0);
        }
        // An integer part of "1" means full. Otherwise the fraction is scaled to the percent,
        // e.g. "0.45" gives 45 and "0.5" gives 50.
        String progress = itemModel.getITEMPROGRESS();
        // The else branch below treats a missing progress value as 0%. A value such as "0.456"
        // rounds to 46.
        if (null != itemModel.getITEMPROGRESS() && itemModel.getITEMPROGRESS().length() != 0) {
            String values = progress.split("\\.")[0];
            if ("1".equals(values)) {
                // Full items hide the bar and show viewBar in its place, with the lighter text
                // colour.
                holder.bar.setVisibility(View.GONE);
                holder.viewBar.setVisibility(View.VISIBLE);
                String value = "100%";
                holder.txtNumber.setText(value);
                holder.txtNumber.setTextColor(colorOrangeAlpha);
            } else {
                values = String.valueOf(Math.round(Double.parseDouble(progress) * 100));
                holder.bar.setVisibility(View.VISIBLE);
                holder.viewBar.setVisibility(View.GONE);
                holder.txtNumber.setTextColor(colorOrange);
                holder.txtNumber.setText(Integer.parseInt(values) + "%");
                holder.bar.setProgress(Integer.parseInt(values));
            }
        } else {
            holder.bar.setVisibility(View.VISIBLE);
            holder.viewBar.setVisibility(View.GONE);
            holder.txtNumber.setTextColor(colorOrange);
            holder.txtNumber.setText("0%");
            holder.bar.setProgress(0);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflates with the parent but without attaching it, so the RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_bid_list, parent, false);
        return new ItemHolder(fragment, view);
    }

}
