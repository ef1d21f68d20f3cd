/*
 * Shows a list of transfer records in a list view, one inflated row per record, and caches each
 * row's TextViews in a holder kept as the row's tag so recycled rows skip the view lookups.
 * getView writes the title, the rolled-out share count, the time and the repayment type, then uses
 * the numeric ITEMSTATUS to relabel the time and choose which state view shows. It also picks the
 * unit text, adding the transferred count when there is one. Visibility and labels are set again
 * on each bind, because a recycled row still carries what the previous record set.
 */
package com.brateria.taihe.p2p.adapter;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.model.MyFinancialListItem_ZhaiQuanModel;

import java.util.ArrayList;
import java.util.List;

public class MyFinancial_ZhaiQuan_Adapter extends BaseAdapter {
	private FragmentActivity activity;
	private List<MyFinancialListItem_ZhaiQuanModel> list;
	private double amount;

	public MyFinancial_ZhaiQuan_Adapter(FragmentActivity activity,
			ArrayList<MyFinancialListItem_ZhaiQuanModel> list) {
		this.activity = activity;
		this.list = list;
	}

	/**
	 * A missing list counts as empty, so the list view never calls getView, which reads the list
	 * directly.
	 */
	public int getCount() {
		if (this.list == null) {
			return 0;
		}
		return this.list.size();
	}

	/**
	 * With no list this returns a boxed 0 and not a record, so a caller must not cast the result
	 * to the model without checking.
	 */
	public Object getItem(int position) {
		if (this.list == null) {
			return Integer.valueOf(0);
		}
		return this.list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ResourceAsColor" })
	public View getView(int position, View convertView, ViewGroup parent) {
		// Indexes the list directly; getCount keeps this from running when the list is null.
		MyFinancialListItem_ZhaiQuanModel itemModel = this.list
				.get(position);
		ViewHodler hodler = null;

		// The holder is built only for a freshly inflated row and is fetched back from the tag for
		// a recycled one.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.activity).inflate(
					R.layout.myfinancial_listview_item_zhaiquan, null);
			hodler = new ViewHodler(this);
			hodler.tvtendersum = (TextView) convertView
					.findViewById(R.id.tvtendersum);
			hodler.tvtendertime = (TextView) convertView
					.findViewById(R.id.tvtendertime);
			hodler.tvtenderway = (TextView) convertView
					.findViewById(R.id.tvtenderway);
			hodler.txttenderrmb = (TextView) convertView
					.findViewById(R.id.txttenderrmb);
			hodler.txttendername = (TextView) convertView
					.findViewById(R.id.txttendername);
			hodler.txttenderdeadline = (TextView) convertView
					.findViewById(R.id.txttenderdeadline);
			hodler.txttendersum = (TextView) convertView
					.findViewById(R.id.txttendersum);
			hodler.txttendertime = (TextView) convertView
					.findViewById(R.id.txttendertime);
			// The plan-date view is held under the last-date field, and it is hidden on every
			// bind.
			hodler.txttenderlastdate = (TextView) convertView
					.findViewById(R.id.txttenderplandate);
			hodler.txttenderway = (TextView) convertView
					.findViewById(R.id.txttenderway);
			hodler.txttenderstate = (TextView) convertView
					.findViewById(R.id.txttenderstate);

			hodler.txttenderstate2 = (TextView) convertView
					.findViewById(R.id.txttenderstate2);
			hodler.txtTenderStateInvesting = (TextView) convertView
					.findViewById(R.id.txtTenderStateInvesting);
			hodler.txttendersumrmb = (TextView) convertView
					.findViewById(R.id.txttendersumrmb);
			hodler.txttendermakeover = (TextView) convertView
					.findViewById(R.id.txttendermakeover);
			convertView.setTag(hodler);
		} else {
			hodler = (ViewHodler) convertView.getTag();
		}
		hodler.txttendername.setVisibility(View.VISIBLE);
		hodler.txttendername.setText(itemModel
				.getITEMTITLE());
		hodler.txttenderdeadline.setVisibility(View.GONE);// 隐藏deadline
		// The portion is parsed as a double and cut to an int, so "12.9" shows as 12. An empty or
		// non-numeric value throws NumberFormatException, and a null one throws
		// NullPointerException.
		int  sum = (int) Double.parseDouble(itemModel
				.getROLLOUTSHAREPORTION());
		hodler.txttendersum.setText(String.valueOf(sum));
		// This is parsed for every row, so a non-empty transferred portion must be numeric even
		// when it is not displayed. An empty one counts as 0.
		int earned = TextUtils.isEmpty(itemModel.getTRANSFEREDSHAREPORTION()) ? 0 : (int)Double.parseDouble(itemModel
				.getTRANSFEREDSHAREPORTION()); 

		// These fixed labels are reset on each bind so that a status-specific time label from a
		// recycled row does not stay behind.
		hodler.tvtendersum.setText("转出份额");
		hodler.tvtendertime.setText("结束时间");
		hodler.tvtenderway.setText("还款方式");

		hodler.txttenderrmb.setVisibility(View.GONE);

		hodler.txttenderlastdate.setVisibility(View.GONE);
		hodler.txtTenderStateInvesting.setVisibility(View.GONE);
		hodler.txttendertime.setText(itemModel
				.getTIME());
		hodler.txttenderway.setText(itemModel
				.getITEMREPAYTYPENAME());
		// The status must be a plain integer string: "2.0" or an empty value throws here.
		int flag = Integer.parseInt(itemModel
				.getITEMSTATUS());
		if (flag == 1) {// 状态1：显示申请时间
			hodler.tvtendertime.setText("申请时间");
		}
		
		if (flag == 2) {// 状态2：显示截止时间，状态名显示在txttenderstate2
			hodler.tvtendertime.setText("截止时间");
			hodler.txttenderstate.setVisibility(View.GONE);
			hodler.txttenderstate2.setVisibility(View.VISIBLE);
			hodler.txttenderstate2.setText(itemModel.getITEMSTATUSNAME());
			hodler.txttendersumrmb.setVisibility(View.VISIBLE);
			// An empty, "0" or "0.00" transferred portion shows the unit alone. Otherwise the
			// truncated count is added, so a unit "U" with "5.0" shows "U  (已转5份)".
			if (TextUtils.isEmpty(itemModel.getTRANSFEREDSHAREPORTION().toString()) || itemModel.getTRANSFEREDSHAREPORTION().equals("0") || itemModel.getTRANSFEREDSHAREPORTION().equals("0.00")) {
				hodler.txttendersumrmb.setText(itemModel
						.getROLLOUTUNIT());
			} else {
					hodler.txttendersumrmb.setText(itemModel
							.getROLLOUTUNIT() + "  (已转"+earned+"份)");
			}
		} else {
			// Every status other than 2 shows the state name in txttenderstate and hides
			// txttenderstate2, which undoes the status-2 layout on a recycled row.
			hodler.txttendersumrmb.setVisibility(View.VISIBLE);
			// Status 5 shows the unit without any transferred count, even when one is present.
			if (flag == 5) {// 状态5：只显示出让单位
				hodler.txttendersumrmb
				.setText(itemModel
						.getROLLOUTUNIT());
			} else {
				if (TextUtils.isEmpty(itemModel.getTRANSFEREDSHAREPORTION().toString()) || itemModel.getTRANSFEREDSHAREPORTION().equals("0") || itemModel.getTRANSFEREDSHAREPORTION().equals("0.00")) {
					hodler.txttendersumrmb.setText(itemModel
							.getROLLOUTUNIT());
				} else {
						// Outside statuses 2 and 5 the count is shown as "实转" rather than the "已转"
						// used for status 2.
						hodler.txttendersumrmb.setText(itemModel
								.getROLLOUTUNIT() + "  (实转"+earned+"份)");
				}
			}
				hodler.txttenderstate2.setVisibility(View.GONE);


		hodler.txtTenderStateInvesting.setVisibility(View.GONE);
		hodler.txttenderstate.setVisibility(View.VISIBLE);
		hodler.txttenderstate.setText(itemModel
				.getITEMSTATUSNAME());
		}
		return convertView;
	}

	/**
	 * Holds the row's TextViews, found once when the row is inflated and reused through the row's
	 * tag.
	 */
	static class ViewHodler {
		TextView tvtendertime;
		TextView txttenderstate;
		private TextView txttxttendertype;

		private TextView tvtendername;
		private TextView tvtenderstate;
		TextView txttenderdeadline;
		TextView txttenderlastdate;
		TextView txttenderrmb;
		TextView txttendermakeover;
		TextView txttendername;
		TextView txttenderstate2;
		TextView txttendersum;
		TextView txttendersumrmb;
		TextView txttendertime;
		TextView txttenderway;
		TextView txtTenderStateInvesting;
		TextView tvtendersum;
		TextView tvtenderway;
		final MyFinancial_ZhaiQuan_Adapter adapter;

		ViewHodler(MyFinancial_ZhaiQuan_Adapter adapter) {
			this.adapter = adapter;
		}
	}
}
