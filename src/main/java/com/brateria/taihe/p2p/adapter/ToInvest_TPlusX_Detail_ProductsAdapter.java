/*
 * Shows product entries as list rows with a title, a stop date and an amount formatted through a
 * string resource. A holder stored in each row's tag keeps the three TextViews so they are looked
 * up only once per inflated row. The title and date are written as received.
 */
package com.brateria.taihe.p2p.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.model.ToInvest_TPlusX_Detail_ProductsListItemModel;

import java.util.List;

public class ToInvest_TPlusX_Detail_ProductsAdapter extends BaseAdapter {
    private Context context;

    private List<ToInvest_TPlusX_Detail_ProductsListItemModel> list;

    public ToInvest_TPlusX_Detail_ProductsAdapter(Context context,
                                                  List<ToInvest_TPlusX_Detail_ProductsListItemModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView, which reads the list directly, is never called
        // without one.
        if (this.list == null) {
            return 0;
        }
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list this returns a boxed 0 and not a product, so a caller must check the type
        // before casting.
        if (this.list == null)
            return 0;
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.tplusx_product_listitem, null);

            holder = new ViewHolder(this);
            holder.txtName = (TextView) convertView
                    .findViewById(R.id.txtProducts_name);
            holder.txtTime = (TextView) convertView
                    .findViewById(R.id.txtProducts_date);
            holder.txtMoney = (TextView) convertView
                    .findViewById(R.id.txtProducts_money);

            convertView.setTag(holder);
        } else {
            // A recycled row brings back its holder from the tag, so none of the three lookups
            // above runs again.
            holder = (ViewHolder) convertView.getTag();
        }

        // Reads the list directly; this relies on getCount having returned 0 for a null list.
        ToInvest_TPlusX_Detail_ProductsListItemModel itemModel = this.list
                .get(position);
        holder.txtName.setText(itemModel.getITEMTITLE());
        holder.txtTime.setText(itemModel.getITEMSTOPDATE());
        // ITEMAMOUNT is converted with toString, parsed as a double and passed to the
        // financi_manage_new format resource, with no unit added. A non-numeric value throws
        // NumberFormatException, and a null ITEMAMOUNT throws NullPointerException.
        holder.txtMoney.setText(String.format(
                this.context.getString(R.string.financi_manage_new), Double
                        .parseDouble(itemModel.getITEMAMOUNT().toString())));

        return convertView;
    }

    /**
     * Caches the amount, name and date views of one inflated row.
     */
    static class ViewHolder {
        TextView txtMoney;
        TextView txtName;
        TextView txtTime;
        final ToInvest_TPlusX_Detail_ProductsAdapter adapter;

        ViewHolder(ToInvest_TPlusX_Detail_ProductsAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
