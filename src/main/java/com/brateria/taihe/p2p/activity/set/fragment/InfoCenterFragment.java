/*
 * Shows a notification-centre page titled "通知中心", using the content and title helpers inherited
 * from BaseFragment.
 */
package com.brateria.taihe.p2p.activity.set.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;

public class InfoCenterFragment extends BaseFragment {

    /**
     * The content view is built here, after the host activity exists, because the inflater is
     * taken from getActivity().
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 内容View
        View fraContentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.info_center_layout, null);
        // 设置标题
        this.setTitle("通知中心");
        // 给View设置布局
        this.setContentView(fraContentView);
        // 设置左边按钮的点击事件
        setBackBtnListener(new SetFragment());
    }

}
