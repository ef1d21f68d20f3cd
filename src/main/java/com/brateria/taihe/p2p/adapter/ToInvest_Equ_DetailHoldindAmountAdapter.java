/*
 * Shows holding entries as list rows of a name and an amount in yuan. A holder kept in each row's
 * tag caches the two TextViews. The amount string is parsed to a double, formatted with a string
 * resource and suffixed with "元".
 */
package com.brateria.taihe.p2p.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.model.Investment_E_DetailHoldindAmountItemModel;

import java.util.List;

public class ToInvest_Equ_DetailHoldindAmountAdapter extends BaseAdapter {

	private List<Investment_E_DetailHoldindAmountItemModel> list;
	private Context mcontext ;
	
	public ToInvest_Equ_DetailHoldindAmountAdapter(Context context,
			List<Investment_E_DetailHoldindAmountItemModel> list) {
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
		ViewHodler holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mcontext).inflate(R.layout.presetmoney_listitem, null);
			holder = new ViewHodler(this);
			
			holder.txtMoney = (TextView) convertView.findViewById(R.id.equ_detail_presetmoney_item_money);
			holder.txtName = (TextView) convertView.findViewById(R.id.equ_detail_presetmoney_item_name);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHodler) convertView.getTag();
		}
		
		// getCount is 0 for a null or empty list, so this guard only matters if getView is asked
		// for a row past that count.
		if (list!= null && list.size()>0) {
			Investment_E_DetailHoldindAmountItemModel item = list.get(position);
			holder.txtName.setText(item.getNAME());
			// MONEY is parsed with Double.parseDouble and passed to the financi_manage_new format
			// resource, then "元" is appended. A non-numeric or empty MONEY throws
			// NumberFormatException, and a null one throws NullPointerException.
			holder.txtMoney.setText(String.format(mcontext.getString(R.string.financi_manage_new),Double.parseDouble(item.getMONEY()))+"元");
			
		}

		return convertView;
	}

	/**
	 * Caches the money and name views of one inflated row.
	 */
	public static class ViewHodler {
		TextView txtMoney;
		TextView txtName;
		final ToInvest_Equ_DetailHoldindAmountAdapter adapter;

		public ViewHodler(ToInvest_Equ_DetailHoldindAmountAdapter adapter) {
			this.adapter = adapter;
		}
	}
}
