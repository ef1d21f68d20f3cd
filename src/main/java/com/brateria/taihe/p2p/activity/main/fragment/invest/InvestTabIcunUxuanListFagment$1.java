package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModelForIcunAndUxuan;
import com.brateria.taihe.p2p.utils.LogUtil;
import com.brateria.taihe.p2p.utils.MoneyUtil;
import com.brateria.taihe.p2p.view.RoundRectColorDrwable;
import com.squareup.picasso.Picasso;

/**
 * Binds rows of item_icun_uxuan_list to the fragment's dataList, which it reads directly.
 */
class InvestTabIcunUxuanListFagment$1 extends RecyclerView.Adapter<InvestTabIcunUxuanListFagment$Holder> {

    final InvestTabIcunUxuanListFagment fragment;

    InvestTabIcunUxuanListFagment$1(InvestTabIcunUxuanListFagment fragment) {
        this.fragment = fragment;

    }

    @Override
    public int getItemCount() {
        return fragment.dataList.size();
    }

    @Override
    public void onBindViewHolder(final InvestTabIcunUxuanListFagment$Holder holder, int position) {

        InvestmentListItemModelForIcunAndUxuan dataObj = fragment.dataList.get(position);
        // ITEMSTATE "0" marks the row as selected; only "1" shows a remaining amount below.
        holder.itemView.setSelected("0".equals(dataObj.getITEMSTATE()));

        holder.tvName.setText(dataObj.getITEMTITLE());
        holder.tvPeriod.setText(dataObj.getITEMREPAYDATE() + dataObj.getITEMREPAYPERIODUNIT());
        holder.tvRate.setText(dataObj.getITEMRATE());
        if (!TextUtils.isEmpty(dataObj.getITEMSUBTITLE())) {
            holder.tvActivity.setVisibility(View.VISIBLE);
            holder.tvActivity.setText(dataObj.getITEMSUBTITLE());
            setBgColor(holder.tvActivity, dataObj.getITEMSUBTITLECOLOR());
        } else {
            holder.tvActivity.setVisibility(View.GONE);
        }
        // The item is stored on the row for the shared click listener.
        holder.itemView.setTag(dataObj);
        // 加息
        if (TextUtils.isEmpty(dataObj.getITEMADDRATE())) {
            holder.tvRateExtra.setVisibility(View.GONE);
            holder.vRatePrefix.setVisibility(View.VISIBLE);
        } else {
            // With an extra rate the prefix view is hidden; "1.5" shows "+1.5%".
            holder.tvRateExtra.setText("+" + dataObj.getITEMADDRATE() + "%");
            holder.vRatePrefix.setVisibility(View.GONE);
            holder.tvRateExtra.setVisibility(View.VISIBLE);
        }

        // 可投余额
        if ("1".equals(dataObj.getITEMSTATE())) {
            Double money = MoneyUtil.getDouble(dataObj.getRESIDUALAMOUNT());
            // Amounts above 10000 are shown in 万: 25000 passes 2.5 to getDefStr. Exactly 10000
            // stays in 元.
            if (money > 10000) {
                holder.tvAmount.setText(MoneyUtil.getDefStr(money / 10000) + "万");
            } else {
                holder.tvAmount.setText(MoneyUtil.getDefStr(money) + "元");
            }
        } else {
            holder.tvAmount.setText("已投满");
        }

        if (TextUtils.isEmpty(dataObj.getITEMICONURL())) {
            holder.vCornerTag.setVisibility(View.GONE);
        } else {
            // The corner view's visibility is set by the callback once the image loads.
            Picasso.with(ThApplication.getInstance()).load(dataObj.getITEMICONURL()).into(holder.vCornerTag, new InvestTabIcunUxuanListFagment$1$1(this, holder));
        }
    }

    @TargetApi(16)
    private void setBgColor(TextView tvBg, String color) {
        // An empty color clears the background, so a reused row drops the previous item's color.
        if (TextUtils.isEmpty(color)) {
            tvBg.setBackgroundDrawable(null);
            return;
        }
        try {
            // setBackground exists only from API 16; older devices use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                // The radius is 3dp in pixels, so 6 at density 2.0.
                tvBg.setBackgroundDrawable(new RoundRectColorDrwable(Color
                        .parseColor(color),
                        3 * fragment.getResources().getDisplayMetrics().density));
            } else {
                tvBg.setBackground(new RoundRectColorDrwable(Color
                        .parseColor(color),
                        3 * fragment.getResources().getDisplayMetrics().density));
            }
        } catch (Exception e) {
            // Color.parseColor throws on a string it cannot parse; the error is logged and the
            // background kept.
            LogUtil.LogE(InvestTabIcunUxuanListFagment.class.getName(), Log.getStackTraceString(e));
        }
    }

    @Override
    public InvestTabIcunUxuanListFagment$Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent, since RecyclerView adds the row itself.
        View contentV = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_icun_uxuan_list, parent, false);
        return new InvestTabIcunUxuanListFagment$Holder(fragment, contentV);
    }
}
