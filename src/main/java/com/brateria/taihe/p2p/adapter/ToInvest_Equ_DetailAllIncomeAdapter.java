/*
 * Shows income entries as list rows of time and money, reusing inflated rows through a holder kept
 * as the view tag. Both values are written as given, without any parsing or formatting.
 */
package com.brateria.taihe.p2p.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.model.Investment_E_DetailAllIncomeItemModel;

import java.util.List;

public class ToInvest_Equ_DetailAllIncomeAdapter extends BaseAdapter {

	private Context mcontext;
	private List<Investment_E_DetailAllIncomeItemModel> list;

	public ToInvest_Equ_DetailAllIncomeAdapter(Context context,
			List<Investment_E_DetailAllIncomeItemModel> list) {
		this.mcontext = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// For a recycled row the holder comes from the tag set at inflation, so no view lookup is
		// repeated.
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(mcontext).inflate(
					R.layout.income_gain, null);
			holder = new ViewHolder(this);
			holder.txtTime = (TextView) convertView
					.findViewById(R.id.txt_gain_time);
			holder.txtSum = (TextView) convertView
					.findViewById(R.id.txt_gain_sum);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// getCount already returns 0 for a null or empty list, so this guard only matters if
		// getView is called beyond that count. In that case the row keeps whatever text it had.
		if(list != null && list.size()>0){
			Investment_E_DetailAllIncomeItemModel item = list.get(position);
			
			holder.txtTime.setText(item.getTIME());
			holder.txtSum.setText(item.getMONEY());
		}

		return convertView;
	}

	/**
	 * Caches the time and sum views of one inflated row.
	 */
	public static class ViewHolder {
		TextView txtSum;
		TextView txtTime;
		final ToInvest_Equ_DetailAllIncomeAdapter adapter;

		public ViewHolder(ToInvest_Equ_DetailAllIncomeAdapter adapter) {
			this.adapter = adapter;
		}
	}
}
