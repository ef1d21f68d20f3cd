/*
 * Shows history records as list rows with a remark, time, signed amount and status. A holder
 * cached in each row's tag avoids repeated view lookups. The remark falls back to a fixed label
 * when it is null. The amount is coloured by whether its first character is a minus sign.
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
import com.brateria.taihe.p2p.http.model.ToInvest_Equ_DetailHistoryListItemModel;

import java.util.List;

public class ToInvest_Equ_DetailHistoryAdapter extends BaseAdapter{
	
	private Context mContext;
	private List<ToInvest_Equ_DetailHistoryListItemModel> list;
	
	public ToInvest_Equ_DetailHistoryAdapter(Context context,
			List<ToInvest_Equ_DetailHistoryListItemModel> list) {
		this.mContext = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list != null ? list.get(position) : null ;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// getItem returns null only for a missing list, and getCount then returns 0, so itemModel
		// is not null here in normal list use.
		ToInvest_Equ_DetailHistoryListItemModel itemModel = (ToInvest_Equ_DetailHistoryListItemModel) getItem(position);
		
		ViewHodler viewHodler = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.equ_detail_history_listitem, null);
			viewHodler = new ViewHodler(this);
			viewHodler.detailHistoryListitem__item_name = (TextView) convertView.findViewById(R.id.detailHistoryListitem__item_name);
			viewHodler.detailHistoryListitem__item_time = (TextView) convertView.findViewById(R.id.detailHistoryListitem__item_time);
			viewHodler.detailHistoryListitem_item_into_count = (TextView) convertView.findViewById(R.id.detailHistoryListitem_item_into_count);
			viewHodler.detailHistoryListitem_item_into_type = (TextView) convertView.findViewById(R.id.detailHistoryListitem_item_into_type);
			
			convertView.setTag(viewHodler);
		}else{
			viewHodler = (ViewHodler) convertView.getTag();
		}
		
		// Null remarks show the "说明" label. Any other remark is shown as is, so a recycled row
		// never keeps the previous row's text.
		if (itemModel.getREMARKS() == null) {
			viewHodler.detailHistoryListitem__item_name.setText("说明");
		}else {
			viewHodler.detailHistoryListitem__item_name.setText(itemModel.getREMARKS());
		}
		viewHodler.detailHistoryListitem__item_time.setText(itemModel.getTIME());
		// Both branches run the same steps, so the row looks the same whether or not STATUS is
		// null.
		if (itemModel.getSTATUS() == null) {
			String money = itemModel.getMONEY();
			// Only the leading character decides the colour: "-100.00" gets the highlight colour
			// and "100.00" gets the grey one. An empty MONEY throws
			// StringIndexOutOfBoundsException, and a null one throws NullPointerException.
			String mmm = money.subSequence(0,1).toString();
			if ("-".equals(mmm)) {
				// The colour is set on each bind because a recycled row would otherwise keep the
				// previous amount's colour.
				viewHodler.detailHistoryListitem_item_into_count.setTextColor(Color.parseColor("#f25a2b"));
			} else {
				viewHodler.detailHistoryListitem_item_into_count.setTextColor(Color.parseColor("#666666"));
			}
			// The amount text is shown exactly as received; only its colour depends on the sign.
			viewHodler.detailHistoryListitem_item_into_count.setText(itemModel.getMONEY());
			viewHodler.detailHistoryListitem_item_into_type.setText(itemModel.getSTATUS());
		}else {
			String money = itemModel.getMONEY();
			String mmm = money.subSequence(0,1).toString();
			if ("-".equals(mmm)) {
				viewHodler.detailHistoryListitem_item_into_count.setTextColor(Color.parseColor("#f25a2b"));
			} else {
				viewHodler.detailHistoryListitem_item_into_count.setTextColor(Color.parseColor("#666666"));
			}
			viewHodler.detailHistoryListitem_item_into_count.setText(itemModel.getMONEY());
			viewHodler.detailHistoryListitem_item_into_type.setText(itemModel.getSTATUS());
		}
		
		return convertView;
	}

	/**
	 * Holds the four TextViews of one inflated row, found once and reused through the row's tag.
	 */
	static class ViewHodler {
		TextView detailHistoryListitem__item_name;
		TextView detailHistoryListitem__item_time;
		TextView detailHistoryListitem_item_into_count;
		TextView detailHistoryListitem_item_into_type;
		final ToInvest_Equ_DetailHistoryAdapter adapter;

		ViewHodler(ToInvest_Equ_DetailHistoryAdapter adapter) {
			this.adapter = adapter;
		}
	}
}
