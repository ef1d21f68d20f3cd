/*
 * Binds investment items to rows of R.layout.boutique_investment_list_item, showing title, rate,
 * term, an amount with a unit, a remaining or status text, and a progress bar. getView picks the
 * title icon and amount format from ITEMTYPE. It picks a countdown or a status from ITEMSTATE,
 * using the serverTime and delayTime given through the two setters, and sets the bar state from
 * ITEMPROGRESS. Every branch sets colors, drawables and visibility explicitly, because a recycled
 * row would otherwise keep the previous item's look.
 */
package com.brateria.taihe.p2p.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModel;
import com.brateria.taihe.p2p.utils.CurrencyTextUtil;

import java.util.List;

public class BoutiqueAdapter extends BaseAdapter {
    private Context context;
    private List<InvestmentListItemModel> list;
    /**
     * Server clock value in the same units as BIDDINGDATE; it stays 0 until setServerTime is
     * called and is subtracted from the bidding date in getView.
     */
    private long serverTime = 0;
    /**
     * Extra offset subtracted together with serverTime when working out the time left before
     * bidding opens.
     */
    private long delayTime = 0;

    /**
     * Colors are parsed once per adapter rather than once per row; the 66 alpha variant fades the
     * 100% text of a full bar.
     */
    private int colorOrange = Color.parseColor("#f25a2b");
    private int colorOrangeAlpha = Color.parseColor("#66f25a2b");
    private int colorGray = Color.parseColor("#c9c9c9");

    public BoutiqueAdapter(Context context, List<InvestmentListItemModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list == null ? 0 : this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BoutiqueViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.boutique_investment_list_item, null, false);
            holder = new BoutiqueViewHolder();
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txtRemian = (TextView) convertView
                    .findViewById(R.id.txt_remian);
            holder.txtRate = (TextView) convertView.findViewById(R.id.txt_rate);
            holder.txtDuration = (TextView) convertView
                    .findViewById(R.id.txt_duration);
            holder.txtAmount = (TextView) convertView
                    .findViewById(R.id.txt_amount);
            holder.bar = (ProgressBar) convertView.findViewById(R.id.bar_times);
            holder.viewBar = convertView.findViewById(R.id.view_fullbar);
            holder.txtNumber = (TextView) convertView
                    .findViewById(R.id.txt_times);
            convertView.setTag(holder);
        } else {
            holder = (BoutiqueViewHolder) convertView.getTag();
        }

        InvestmentListItemModel model = this.list.get(position);
        holder.txtName.setText(model.getITEMTITLE());
        holder.txtRate.setText(model.getITEMRATE() + "%");
        holder.txtDuration.setText(model.getITEMREPAYDATE()
                + model.getLOANPERIODUNIT());

        // Default title icon, kept when ITEMTYPE matches none of the cases below.
        int drawable = R.drawable.home_title_hot;
        // Type "9" counts in shares: the amount's integer part gets 份, so "1000.00" shows as
        // 1000份, and the remaining amount is also shown with 份.
        if ("9".equals(model.getITEMTYPE())) {
            holder.txtAmount.setText(model.getITEMAMOUNT().split("\\.")[0]
                    + "份");
            holder.txtRemian.setText("可投" + model.getRESIDUALAMOUNT() + "份");
            drawable = R.drawable.item_title_fag5;
        } else {
            if ("5".equals(model.getITEMTYPE())) {
                drawable = R.drawable.item_title_fag2;
            } else if ("6".equals(model.getITEMTYPE())) {
                drawable = R.drawable.item_title_fag4;
            } else if ("7".equals(model.getITEMTYPE())) {
                drawable = R.drawable.item_title_fag3;
            } else if ("8".equals(model.getITEMTYPE())) {
                drawable = R.drawable.item_title_fag2;
            } else if ("100".equals(model.getITEMTYPE())) {
                drawable = R.drawable.item_title_fag6;
            }
            // Other types scale ITEMLIMIT to a unit: 25000 becomes formatAmt("2.5") plus 万, 1500
            // becomes formatAmt("1.5") plus 千, and 800 becomes formatAmt("800") plus 元. A
            // non-numeric limit makes Double.valueOf throw.
            String value = model.getITEMLIMIT();

            String mnyTyString = "";
            if (Double.valueOf(value) >= 10000) {
                mnyTyString = CurrencyTextUtil.formatAmt(""
                        + Double.valueOf(value) / 10000)
                        + "万";
            } else if (Double.valueOf(value) >= 1000
                    && Double.valueOf(value) < 10000) {
                mnyTyString = CurrencyTextUtil.formatAmt(""
                        + Double.valueOf(value) / 1000)
                        + "千";
            } else {
                mnyTyString = CurrencyTextUtil.formatAmt(value) + "元";
            }
            // The text always ends in the single unit character, so the span covers only that last
            // character and draws it at 9 dip.
            SpannableString s = new SpannableString(mnyTyString);
            int start = mnyTyString.length() - 1;
            int end = mnyTyString.length();

            s.setSpan(new AbsoluteSizeSpan(9, true), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.txtAmount.setText(s);
            holder.txtRemian.setText("可投" + model.getRESIDUALAMOUNT() + "元");
        }
        // This is set after the type branches, so every row gets its left icon, including a
        // recycled one.
        holder.txtName.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);

        // ITEMSTATE 0 is the only state that can show a countdown; any other state shows
        // ITEMSTATENAME in gray with a fixed right-hand icon.
        if (model.getITEMSTATE() == 0) {
            long bid = 0;
            String biddingdate = model.getBIDDINGDATE();
            // A missing, empty or "0" bidding date leaves bid at 0, which takes the branch without
            // a countdown.
            if (biddingdate != null && !biddingdate.isEmpty()
                    && !"0".equals(biddingdate)) {
                // Time left is BIDDINGDATE minus serverTime minus delayTime. For example, 100000 -
                // 10000 - 0 = 90000, which is passed to getDuration as 90.
                bid = Long.parseLong(biddingdate) - serverTime
                        - this.delayTime;
            }

            holder.txtRemian.setTextColor(colorOrange);
            if (bid > 0) {
                holder.txtRemian.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ljks_hongtube, 0, 0, 0);
                holder.txtRemian.setText(CurrencyTextUtil.getDuration(bid / 1000));
            } else {
                // When bidding is not in the future, the remaining-amount text set above stays,
                // and only the icon moves to the right.
                holder.txtRemian.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.icon_time, 0);
            }
        } else {
            holder.txtRemian.setText(model.getITEMSTATENAME());
            holder.txtRemian.setTextColor(colorGray);
            holder.txtRemian.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ljks_hongtube_wtime, 0);
        }
        // Progress arrives as a fraction string; null or empty is shown as 0% with an empty bar.
        String bar = model.getITEMPROGRESS();
        if (model.getITEMPROGRESS() == null
                || model.getITEMPROGRESS().length() == 0) {
            holder.bar.setVisibility(View.VISIBLE);
            holder.viewBar.setVisibility(View.GONE);
            holder.txtNumber.setTextColor(colorOrange);
            holder.txtNumber.setText("0%");
            holder.bar.setProgress(0);
        } else {
            // A value whose integer part is "1", such as "1.00", swaps the progress bar for the
            // full-bar view with faded 100% text.
            if ("1".equals(bar.split("\\.")[0])) {
                holder.bar.setVisibility(View.GONE);
                holder.viewBar.setVisibility(View.VISIBLE);
                holder.txtNumber.setText("100%");
                holder.txtNumber.setTextColor(colorOrangeAlpha);
            } else {
                // Otherwise the fraction is scaled to the percent, so "0.45" gives 45 and "0.5"
                // gives 50 for both the text and the bar.
                String bar2 = String.valueOf(Math.round(Double.parseDouble(bar) * 100));
                holder.bar.setVisibility(View.VISIBLE);
                holder.viewBar.setVisibility(View.GONE);
                holder.txtNumber.setTextColor(colorOrange);
                holder.txtNumber.setText(Integer.parseInt(bar2) + "%");
                holder.bar.setProgress(Integer.parseInt(bar2));
            }
        }
        return convertView;
    }

    /**
     * This value is read in every later getView call, so only rows bound after this call use the
     * new offset.
     */
    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * As with setDelayTime, the adapter itself does not rebind rows, so only rows bound afterwards
     * use the new time.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
