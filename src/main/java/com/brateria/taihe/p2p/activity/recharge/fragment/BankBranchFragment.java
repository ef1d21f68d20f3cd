/*
 * Bank branch picker. The user chooses a province and city through a dialog, searches branches by
 * keyword within that region, and tapping a result passes the branch name and region codes to
 * frgListener before popping the back stack. Province and city data is downloaded on the first
 * region tap and cached in provinceAndCityInfo, so later taps reopen the dialog without a request.
 * Changing the region clears earlier results. branches and branchNames are parallel lists kept in
 * step: the adapter shows the names, while the click handler reads the model at the same position.
 */
package com.brateria.taihe.p2p.activity.recharge.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.BankSubBranchApi;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.ProvinceAndCityAPi;
import com.brateria.taihe.p2p.http.model.ProvinceAndCityDetailModel;
import com.brateria.taihe.p2p.http.model.ProvinceAndCityModel;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择开户支行：选省市，按关键字搜索支行，选中后交给提现页
 */
public class BankBranchFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 省市选择对话框确定时回传所选省市
     */
    public interface ReceiveDataFromDialogListener {
        void setData(String provinceCode, String provinceName, String cityCode, String cityName);
    }

    /**
     * Optional; when it is null, choosing a branch only pops back.
     */
    WithdrawFragment.ReceiveDataFromBankBranchFrgListener frgListener;

    /**
     * 与省市选择对话框的默认值相同
     */
    String provinceCode = "330000";
    String cityCode = "330100";
    String provinceName = "浙江省";
    String cityName = "杭州市";

    /**
     * 省市信息只取一次
     */
    String provinceAndCityInfo;

    TextView txtRegion, txtNoData;
    EditText editKeyword;
    ListView listView;
    DialogLoadingView loadingDialog;
    /**
     * Both lists are final and only cleared and refilled in place, because the adapter holds
     * branchNames itself; assigning a new list would leave the adapter showing the old one.
     */
    final List<ProvinceAndCityDetailModel> branches = new ArrayList<ProvinceAndCityDetailModel>();
    final List<String> branchNames = new ArrayList<String>();
    ArrayAdapter<String> adapter;

    private ReceiveDataFromDialogListener regionListener = new ReceiveDataFromDialogListener() {
        @Override
        public void setData(String proCode, String proName, String cCode, String cName) {
            provinceCode = proCode;
            provinceName = proName;
            cityCode = cCode;
            cityName = cName;
            txtRegion.setText(provinceName + " " + cityName);
            // 换了地区，原来的搜索结果作废
            branches.clear();
            branchNames.clear();
            // Tell the adapter so the old results disappear from the list.
            adapter.notifyDataSetChanged();
        }
    };

    public void setFrgListener(WithdrawFragment.ReceiveDataFromBankBranchFrgListener listener) {
        this.frgListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_bank_branch, null);
        setTitle("选择支行");
        setContentView(view);
        setBackBtnListener(this);

        View regionLayout = view.findViewById(R.id.branch_region_layout);
        txtRegion = (TextView) view.findViewById(R.id.branch_txt_region);
        editKeyword = (EditText) view.findViewById(R.id.branch_et_keyword);
        Button btnSearch = (Button) view.findViewById(R.id.branch_btn_search);
        listView = (ListView) view.findViewById(R.id.branch_lv);
        txtNoData = (TextView) view.findViewById(R.id.branch_txt_no_data);
        regionLayout.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        // The label starts from the default region and is updated only when the dialog returns a
        // choice.
        txtRegion.setText(provinceName + " " + cityName);
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, branchNames);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (frgListener != null) {
                    // The position indexes branches directly; this holds because both lists are
                    // filled together in the same order.
                    frgListener.setData(branches.get(position).getNAME(), provinceCode, cityCode);
                }
                hideInput();
                // Return to the previous screen once a branch is handed over.
                getFragmentManager().popBackStack();
            }
        });

        loadingDialog = new DialogLoadingView(getActivity());
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.branch_region_layout:
                chooseRegion();
                break;
            case R.id.branch_btn_search:
                searchBranch();
                break;
            default:
                break;
        }
    }

    final void showRegionDialog() {
        BankBranchChooseDialog dialog = new BankBranchChooseDialog(getActivity(), provinceAndCityInfo);
        dialog.setListener(regionListener);
        dialog.show(getFragmentManager(), "");
    }

    private void chooseRegion() {
        // The region data is cached, so the dialog opens without another request.
        if (provinceAndCityInfo != null) {
            showRegionDialog();
            return;
        }
        if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
            ToastUtil.showNormalToast("请检查网络连接", getActivity());
            return;
        }
        loadingDialog.show(getFragmentManager(), "");
        // The app version name is sent with the region request.
        addCall(ProvinceAndCityAPi.getProvinceAndCity(ThApplication.getApplicationVersionName(), new Callback<String>() {
            @Override
            public void onFail(ServerResultCode code, String msg) {
                try {
                    loadingDialog.dismiss();
                    ToastUtil.showNormalToast(msg, getActivity());
                } catch (Exception e) {
                    Log.e("errorCode", "ProvinceAndCityAPi");
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    loadingDialog.dismiss();
                    // Cache before showing the dialog so later taps skip the request.
                    provinceAndCityInfo = result;
                    showRegionDialog();
                } catch (Exception e) {
                    Log.e("errorCode", "ProvinceAndCityAPi");
                    e.printStackTrace();
                }
            }
        }));
    }

    private void searchBranch() {
        if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
            ToastUtil.showNormalToast("请检查网络连接", getActivity());
            return;
        }
        // The keyword may be empty; it is sent as is.
        String keyword = editKeyword.getText().toString().trim();
        // Hide the keyboard so the results aren't covered.
        hideInput();
        loadingDialog.show(getFragmentManager(), "");
        addCall(BankSubBranchApi.getBankSubBranch(provinceCode, cityCode, keyword, new Callback<ProvinceAndCityModel>() {
            @Override
            public void onFail(ServerResultCode code, String msg) {
                try {
                    loadingDialog.dismiss();
                    ToastUtil.showNormalToast(msg, getActivity());
                } catch (Exception e) {
                    Log.e("errorCode", "BankSubBranchApi");
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(ProvinceAndCityModel result) {
                try {
                    loadingDialog.dismiss();
                    // Clear before refilling so new results replace the old ones; a null result or
                    // DETAIL leaves both lists empty.
                    branches.clear();
                    branchNames.clear();
                    if (result != null && result.getDETAIL() != null) {
                        for (ProvinceAndCityDetailModel branch : result.getDETAIL()) {
                            branches.add(branch);
                            branchNames.add(branch.getNAME());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The no-data text appears only after a search that returned no branches.
                    txtNoData.setVisibility(branches.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    Log.e("errorCode", "BankSubBranchApi");
                    e.printStackTrace();
                }
            }
        }));
    }
}
