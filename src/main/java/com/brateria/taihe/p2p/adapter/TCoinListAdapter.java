/*
 * Shows coin records as list rows, each with the action name, the time and the coin amount. A
 * holder kept as each row's tag caches the three TextViews. The amount is coloured by its leading
 * sign.
 */
package com.brateria.taihe.p2p.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.model.TCoinListItemModel;

import java.util.List;

public class TCoinListAdapter extends BaseAdapter {

	private List<TCoinListItemModel> list;
	private Context mContext;

	public TCoinListAdapter(Context mContext, List<TCoinListItemModel> list) {
		this.mContext = mContext;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A null list gives null here; getCount then returns 0, so getView is not reached with a
		// missing list.
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TCoinListItemModel itemModel = (TCoinListItemModel) getItem(position);

		ViewHodler viewHodler = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.tcoinlist_item, null);
			viewHodler = new ViewHodler(this);
			viewHodler.tcoin_item_type = (TextView) convertView
					.findViewById(R.id.tcoin_item_type);
			viewHodler.tcoin_item_time = (TextView) convertView
					.findViewById(R.id.tcoin_item_time);
			viewHodler.tcoin_item_count = (TextView) convertView
					.findViewById(R.id.tcoin_item_count);

			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}

		viewHodler.tcoin_item_type.setText(itemModel.getActionName());
		viewHodler.tcoin_item_time.setText(itemModel.getTime());
		String money = itemModel.getTCoinNum();
		// Only the first character is checked, so "-20" gets the highlight colour and "20" or
		// "+20" gets the grey one. An empty amount throws StringIndexOutOfBoundsException.
		String mmm = money.subSequence(0,1).toString();
		if ("-".equals(mmm)) {
			// The colour is set in both branches so that a recycled row never keeps the previous
			// amount's colour.
			viewHodler.tcoin_item_count.setTextColor(Color.parseColor("#f25a2b"));
		} else {
			viewHodler.tcoin_item_count.setTextColor(Color.parseColor("#666666"));
		}
		viewHodler.tcoin_item_count.setText(itemModel.getTCoinNum());

		return convertView;
	}

	/**
	 * Caches the row's three TextViews so that they are looked up only when the row is first
	 * inflated.
	 */
	static class ViewHodler {
		TextView tcoin_item_count;
		TextView tcoin_item_time;
		TextView tcoin_item_type;
		final TCoinListAdapter adapter;

		ViewHodler(TCoinListAdapter adapter) {
			this.adapter = adapter;
		}
	}
}
