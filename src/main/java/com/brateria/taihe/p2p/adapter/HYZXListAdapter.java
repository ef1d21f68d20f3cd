/*
 * Lists HYZX items as R.layout.hyzx_item rows, with NEWSNAME as the title and CREATEDTIME as the
 * date. Rows are recycled through a HYZXListViewHodler kept in the view tag.
 */
package com.brateria.taihe.p2p.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.model.HYZXListItemModel;

import java.util.List;

public class HYZXListAdapter extends BaseAdapter {
    private Context mcontext;
    private List<HYZXListItemModel> list;

    public HYZXListAdapter(Context context, List<HYZXListItemModel> list) {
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
        // v is either a freshly inflated row or the recycled convertView, and it is the view
        // getView returns.
        View v = null;
        HYZXListViewHodler hodler = null;
        if (convertView == null) {
            v = LayoutInflater.from(this.mcontext).inflate(R.layout.hyzx_item,
                    null);
            hodler = new HYZXListViewHodler();
            hodler.titleTxt = (TextView) v.findViewById(R.id.hyzx_title);
            hodler.dateTxt = (TextView) v.findViewById(R.id.hyzx_time);
            v.setTag(hodler);
        } else {
            v = convertView;
            hodler = (HYZXListViewHodler) v.getTag();
        }
        // The guard skips binding when the list is null or empty, leaving the row's text as
        // inflated or as the last bound item left it.
        if (list != null && list.size() > 0) {
            HYZXListItemModel model = list.get(position);
            hodler.titleTxt.setText(model.getNEWSNAME());
            hodler.dateTxt.setText(model.getCREATEDTIME());
        }
        return v;
    }

}
