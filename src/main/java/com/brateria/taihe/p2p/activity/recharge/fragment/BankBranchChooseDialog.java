/*
 * Shows a two-column province and city picker built from a JSON string, and reports the chosen
 * codes and names through a listener. onCreateDialog builds a title-less window with a transparent
 * background and calls init. init parses the JSON into a province list, preselects index 10 and
 * fills the city column from that province's areas. Ending a scroll on the province column
 * rebuilds the city column and resets the city to its first entry. Ending a scroll on the city
 * column updates only the city fields. Confirm hands the four current values to the listener given
 * to setListener, and either button closes the dialog.
 */
package com.brateria.taihe.p2p.activity.recharge.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.http.model.ProvinceAndCityDetailAreaModel;
import com.brateria.taihe.p2p.http.model.ProvinceAndCityDetailModel;
import com.brateria.taihe.p2p.http.model.ProvinceAndCityModel;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.view.ScrollerNumberPickerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BankBranchChooseDialog extends DialogFragment {

    public static final String PROVINCE_AND_CITY_INFO = "infoDetails";
    private Context context;
    /**
     * Raw province and city JSON. The no-arg constructor leaves it empty, which makes init show a
     * toast and dismiss.
     */
    private String provincAndCityInfo = "";
    ScrollerNumberPickerView pickerCity;
    ArrayList<String> listCityStr;
    List<ProvinceAndCityDetailModel> listProvince;
    List<ProvinceAndCityDetailAreaModel> listCity;
    BankBranchFragment.ReceiveDataFromDialogListener receiveListener;

    /**
     * These are the values sent on confirm. They keep these initial values until a picker's
     * endSelect fires, and the picker's default index does not set them.
     */
    String provinceCode = "330000";
    String cityCode = "330100";
    String provinceName = "浙江省";
    String cityName = "杭州市";

    /**
     * Used when the framework re-creates the fragment. The context then comes from getActivity in
     * onCreateDialog, and the info string stays empty.
     */
    public BankBranchChooseDialog() {
    }

    /**
     * Context and JSON are held in plain fields, not fragment arguments, so they are not kept when
     * the fragment is re-created.
     */
    public BankBranchChooseDialog(Context context, String info) {
        this.context = context;
        this.provincAndCityInfo = info;
    }

    private void init(Dialog dialog) {
        if (provincAndCityInfo == null || provincAndCityInfo.length() == 0) {
            ToastUtil.showNormalToast("暂无可选择省市信息", context);
            dismiss();
            return;
        }

        TextView btnConfirm = (TextView) dialog.findViewById(R.id.dialog_select_region_tv_confirm);
        TextView btnCancel = (TextView) dialog.findViewById(R.id.dialog_select_region_tv_cancel);
        btnConfirm.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);

        ScrollerNumberPickerView pickerProvince = (ScrollerNumberPickerView) dialog.findViewById(R.id.picker_province);
        pickerCity = (ScrollerNumberPickerView) dialog.findViewById(R.id.picker_city);

        listProvince = new ArrayList<ProvinceAndCityDetailModel>();
        ArrayList<String> listProvinceStr = new ArrayList<String>();

        listCity = new ArrayList<ProvinceAndCityDetailAreaModel>();
        listCityStr = new ArrayList<String>();

        // getDETAIL gives one entry per province, and each NAME fills the left column in the same
        // order, so a picker index maps straight into listProvince.
        listProvince = new ProvinceAndCityModel().fromJson(provincAndCityInfo).getDETAIL();
        for (int i = 0; i < listProvince.size(); i++) {
            listProvinceStr.add(listProvince.get(i).getNAME());
        }
        // The parsed list needs more than 10 provinces, or the get(defaultIndex) below throws.
        int defaultIndex = 10;
        pickerProvince.setData(listProvinceStr);
        pickerProvince.setDefault(defaultIndex);

        listCity = listProvince.get(defaultIndex).getAREA();
        for (int i = 0; i < listCity.size(); i++) {
            listCityStr.add(listCity.get(i).getNAME());
        }
        pickerCity.setData(listCityStr);
        pickerCity.setDefault(0);

        pickerProvince.setOnSelectListener(new ScrollerNumberPickerView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                Log.e("errorCode", "provincePicker-----id:" + id + " name:" + listProvince.get(id).getNAME() + " code:" + listProvince.get(id).getCODE());

                try {
                    provinceCode = listProvince.get(id).getCODE();
                    // A fresh list is assigned rather than cleared, so the city listener sees the
                    // new names as soon as this field changes.
                    listCityStr = new ArrayList<String>();
                    listCity = listProvince.get(id).getAREA();
                    for (int i = 0; i < listCity.size(); i++)
                        listCityStr.add(listCity.get(i).getNAME());

                    // This handles a province with no areas. The city column then shows one blank
                    // entry and is disabled, and confirm sends empty city code and name.
                    if (listCityStr == null || listCityStr.size() == 0) {
                        listCityStr.add("");
                        cityCode = "";
                        cityName = "";
                        pickerCity.setData(listCityStr);
                        pickerCity.setDefault(0);
                        pickerCity.setEnable(false);
                    } else {
                        // The first city becomes the selection to match setDefault(0), so
                        // confirming without touching the city column sends that city.
                        cityCode = listCity.get(0).getCODE();
                        cityName = listCity.get(0).getNAME();
                        pickerCity.setData(listCityStr);
                        pickerCity.setDefault(0);
                        pickerCity.setEnable(true);
                    }
                    provinceName = listProvince.get(id).getNAME();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        pickerCity.setOnSelectListener(new ScrollerNumberPickerView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                try {
                    // Returns early on an empty list. Any index error from listCity is caught
                    // below and only printed.
                    if (listCityStr == null || listCityStr.size() == 0) return;
                    Log.e("errorCode", "cityPicker-----id:" + id + " name:" + listCity.get(id).getNAME() + " code:" + listCity.get(id).getCODE());

                    cityCode = listCity.get(id).getCODE();
                    cityName = listCity.get(id).getNAME();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

    }


    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Falls back to the host activity when the no-arg constructor was used.
        if (context == null) context = getActivity();
        Dialog mDialog = new Dialog(context);
        // The window requires requestFeature to come before setContentView.
        mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        mDialog.getWindow().setGravity(Gravity.CENTER);// 显示的位置
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_seleted_region);

        // init must run after setContentView because it looks up the buttons and pickers in that
        // layout.
        init(mDialog);
        return mDialog;
    }

    /**
     * Both buttons share this handler. Only confirm calls the listener, and the dialog is
     * dismissed after either one.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_select_region_tv_confirm:

                    if (receiveListener != null) {
                        receiveListener.setData(provinceCode, provinceName, cityCode, cityName);
                    }
                    break;
                case R.id.dialog_select_region_tv_cancel:
                    break;
            }
            dismiss();
        }
    };

    /**
     * Must be set before confirm is pressed; otherwise confirm just closes the dialog.
     */
    public void setListener(BankBranchFragment.ReceiveDataFromDialogListener receiveListener) {
        this.receiveListener = receiveListener;
    }

}
