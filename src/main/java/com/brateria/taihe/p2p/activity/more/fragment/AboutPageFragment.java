/*
 * Shows the about page: company introduction, plan and qualification items that open web pages,
 * plus a hotline item. On creation it inflates the layout, wires the click listeners and requests
 * AboutPageModel from AboutPageApi. The result is kept in vo and supplies the URLs used by later
 * clicks. Web items push a WebViewFragment into fl_main_more on the back stack, while the hotline
 * item shows a confirmation dialog that opens the phone dialer.
 */
package com.brateria.taihe.p2p.activity.more.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brateria.android.common.widget.dialog.DialogUtil;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.fragment.WebViewFragment;
import com.brateria.taihe.p2p.http.api.AboutPageApi;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.model.AboutPageModel;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

/**
 * 关于页面
 */
public class AboutPageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Latest about-page data; it is null until AboutPageApi succeeds, and clicks read it at click
     * time.
     */
    AboutPageModel vo;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_about_us, null);
        setTitle("关于示例金融");
        setContentView(view);
        setBackBtnListener(getActivity());
        initAllViewAndSetListener();//初始化控件并加载数据

    }

    /**
     * Views are looked up through the activity rather than the inflated view, so this runs after
     * setContentView; the data request starts last, once the listeners are in place.
     */
    private void initAllViewAndSetListener() {
        TextView tvAboutTH = (TextView) getActivity().findViewById(R.id.rl_main_about_th_item);
        TextView tvAboutNHB = (TextView)getActivity().findViewById(R.id.rl_main_about_nhb_item);
        TextView tvAboutZZ = (TextView)getActivity().findViewById(R.id.rl_main_zz_item);
        RelativeLayout tvCellPhone = (RelativeLayout)getActivity().findViewById(R.id.tv_about_us_cellphone);

        tvAboutTH.setOnClickListener(this);
        tvAboutNHB.setOnClickListener(this);
        tvAboutZZ.setOnClickListener(this);
        tvCellPhone.setOnClickListener(this);

        getAboutPageInfo();
    }
    private void getAboutPageInfo(){
        AboutPageApi.getAboutPage(new Callback<AboutPageModel>() {
            @Override
            public void onSuccess(AboutPageModel result) {
                try {
                    vo = result;
                } catch (Exception e) {
                    Log.e("errorCode", "AboutPageApi");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(ServerResultCode errorCode, String errorMessage) {
                try {
                    // A NEED_LOGIN result opens DLZCActivity for result with request code 4132;
                    // every other failure only shows the server message as a toast.
                    if (errorCode == ServerResultCode.NEED_LOGIN){
                        Intent intent = new Intent(getActivity(),
                                DLZCActivity.class);
                        startActivityForResult(intent,
                                4132);
                    }else{
                        ToastUtil.showNormalToast(errorMessage,getActivity());
                    }
                } catch (Exception e) {
                    Log.e("errorCode", "AboutPageApi");
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every item except the hotline needs the network; with no connection (state -1) a toast
        // is shown and nothing opens. The hotline item skips this check.
        if (v.getId() != R.id.tv_about_us_cellphone) {
            if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
                ToastUtil.showNormalToast("请检查网络连接",getActivity());
                return;
            }
        }
        // Created before the switch and shared by the three web items; if vo has not arrived yet,
        // it is committed with no arguments.
        WebViewFragment webViewFragment = new WebViewFragment();
        switch (v.getId()) {
            case R.id.rl_main_about_th_item: //公司介绍
                if (null != vo){
                    Bundle bundle1 = new Bundle();
                    // key_model values 1, 2 and 3 tell the three web items apart; all three use
                    // PAGETYPE 2 and take their URL from vo.
                    bundle1.putInt("key_model",1);
                    bundle1.putInt("PAGETYPE",2);
                    bundle1.putString("ABOUT_RICHCOIN_URL",vo.gettaiheUrl());
                    webViewFragment.setArguments(bundle1);
                }
                replacefragment(webViewFragment,"WebViewFragment");
                break;
            case R.id.rl_main_about_nhb_item: //规划
                if (null != vo){
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("key_model",2);
                    bundle2.putInt("PAGETYPE",2);
                    bundle2.putString("ABOUT_RICHCOIN_URL",vo.getplanUrl());
                    webViewFragment.setArguments(bundle2);
                }
                replacefragment(webViewFragment,"WebViewFragment");
                break;
            case R.id.rl_main_zz_item: //官方资质
                if (null != vo) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("key_model", 3);
                    bundle3.putInt("PAGETYPE", 2);
                    bundle3.putString("ABOUT_RICHCOIN_URL", vo.getqualificationUrl());
                    webViewFragment.setArguments(bundle3);
                }
                replacefragment(webViewFragment,"WebViewFragment");
                break;
            case R.id.tv_about_us_cellphone:
                // DialogUtil keeps the dialog in a static field; the confirm listener dismisses
                // and clears it before firing ACTION_DIAL, which opens the dialer with the number
                // filled in but does not place the call.
                DialogUtil.showDialog(getActivity(), getActivity().getString(R.string.about_page_hot_line_dialog_big),"拨打",new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dialog.dismiss();
                        DialogUtil.dialog = null;
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
                        getActivity().startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * Unlike MoreActivity's addFragment, this adds the transaction to the back stack under the
     * tag, so Back pops the web page and shows the about page again.
     */
    private void replacefragment(Fragment fragment,String tag) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_main_more, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

}
