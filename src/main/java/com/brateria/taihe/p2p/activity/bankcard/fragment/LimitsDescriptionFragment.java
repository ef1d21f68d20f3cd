/*
 * Shows a titled list of limit descriptions fetched from the server. onActivityCreated inflates
 * the layout, binds a SimpleAdapter to the data list and starts the request; the callback then
 * refills that same list and shows or hides the no-data text. With no network the request is
 * skipped and only a toast and the no-data text appear.
 */
package com.brateria.taihe.p2p.activity.bankcard.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.LimitsDescriptionApi;
import com.brateria.taihe.p2p.http.model.LimitsDescriptionDetailMoel;
import com.brateria.taihe.p2p.http.model.LimitsDescriptionModel;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 限额说明：各银行的标题和说明列表
 */
public class LimitsDescriptionFragment extends BaseFragment {

    /**
     * Map keys tying each row's values to the title and content views; the adapter's from and to
     * arrays pair them in this order.
     */
    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_CONTENT = "CONTENT";

    ListView listView;
    TextView txtNoData;
    DialogLoadingView loadingDialog;
    /**
     * The adapter is bound to this list, so it is cleared and refilled in place and never
     * replaced.
     */
    final List<Map<String, String>> data = new ArrayList<Map<String, String>>();
    SimpleAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_limits_description, null);
        setTitle("限额说明");
        setContentView(view);
        setBackBtnListener(this);

        listView = (ListView) view.findViewById(R.id.limits_lv);
        txtNoData = (TextView) view.findViewById(R.id.limits_txt_no_data);
        adapter = new SimpleAdapter(getActivity(), data, R.layout.item_limits_description,
                new String[]{KEY_TITLE, KEY_CONTENT}, new int[]{R.id.limits_item_title, R.id.limits_item_content});
        listView.setAdapter(adapter);

        loadingDialog = new DialogLoadingView(getActivity());
        // The views and adapter are created first because both callbacks use txtNoData, data and
        // adapter.
        getLimitsDescription();
    }

    private void getLimitsDescription() {
        // A result of -1 returns before the loading dialog is shown, so there is nothing to
        // dismiss.
        if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
            ToastUtil.showNormalToast("请检查网络连接", getActivity());
            txtNoData.setVisibility(View.VISIBLE);
            return;
        }
        loadingDialog.show(getFragmentManager(), "");
        addCall(LimitsDescriptionApi.getLimitsDescription(new Callback<LimitsDescriptionModel>() {
            @Override
            public void onFail(ServerResultCode code, String msg) {
                // Errors while updating the screen are logged instead of thrown out of the
                // callback.
                try {
                    loadingDialog.dismiss();
                    txtNoData.setVisibility(View.VISIBLE);
                    ToastUtil.showNormalToast(msg, getActivity());
                } catch (Exception e) {
                    Log.e("errorCode", "LimitsDescriptionApi");
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(LimitsDescriptionModel result) {
                try {
                    loadingDialog.dismiss();
                    // Old rows are removed first, so a reply without DETAIL leaves the list empty
                    // and shows the no-data text.
                    data.clear();
                    // DETAIL 可能为 null
                    if (result != null && result.getDETAIL() != null) {
                        for (LimitsDescriptionDetailMoel item : result.getDETAIL()) {
                            Map<String, String> row = new HashMap<String, String>();
                            // The keys match the adapter's from array, so each value lands in its
                            // title or content view.
                            row.put(KEY_TITLE, item.getTITLE());
                            row.put(KEY_CONTENT, item.getCONTENT());
                            data.add(row);
                        }
                    }
                    // Notifying once after the whole refill redraws the list in one pass.
                    adapter.notifyDataSetChanged();
                    txtNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    Log.e("errorCode", "LimitsDescriptionApi");
                    e.printStackTrace();
                }
            }
        }));
    }
}
