/*
 * Collects a new nickname, checks that it is 3 to 15 characters, and sends it with UserNickSetApi.
 * On success it pops itself off the back stack and passes the nickname to the listener given
 * through setSettingListener. isRequesting blocks further saves while a request is in flight.
 */
package com.brateria.taihe.p2p.activity.userinfo.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import com.brateria.android.common.widget.ClearEditText;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.UserNickSetApi;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

/**
 * 【个人信息】 【用户名设置】
 */
public class UserNameSetFragment extends BaseFragment implements OnClickListener {

    private ClearEditText txtusername;
    String nickname;
    /**
     * Set by UserInfoFragment through setSettingListener before this fragment is added; it is
     * called only after a successful save.
     */
    UserInfoFragment.UserInfoSettingSuccessListener infoSettingSuccessListener;

    /**
     * Set when a request starts and cleared only by onFail; after a success the flag stays set
     * while the fragment leaves the back stack.
     */
    private boolean isRequesting = false;

    private void getUsername() {
        // The nickname is read again from the field instead of reusing the value checked in
        // onClick, and it is the exact text the listener later receives.
        nickname = txtusername.getText().toString();// 获取输入的用户名
        isRequesting = true;
        UserNickSetApi.setUserNick(nickname, new Callback<String>() {

            @Override
            public void onFail(final ServerResultCode code, final String message) {
                isRequesting = false;
                try {
                    ToastUtil.showNormalToast(message, getActivity());
                }
                catch (final Exception e) {
                    Log.e("errorCode", "UserNickSetApi");
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(final String result) {
                try {
                    ToastUtil.showNormalToast("设置成功!", getActivity());
                    // The listener runs after the pop, and UserInfoFragment was kept by add rather
                    // than replace, so the views it updates still exist.
                    getFragmentManager().popBackStack();
                    // 回调通知用户名已修改
                    infoSettingSuccessListener.AfterSettingSuccess(nickname);
                }
                catch (final Exception e) {
                    Log.e("errorCode", "UserNickSetApi");
                    e.printStackTrace();
                }

            }

        });
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final View userName_set_view = LayoutInflater.from(getActivity()).inflate(R.layout.p2p_fragment_user_info_name, null);
        setTitle("用户名");
        setContentView(userName_set_view);
        final UserInfoFragment userinfoFrg = new UserInfoFragment();
        setBackBtnListener(userinfoFrg);
        setRightBtnTxt(0, "保存");
        setRightBtnListener(this);
        // The save button listener reads this field, so it must be assigned before the first tap.
        txtusername = (ClearEditText) userName_set_view.findViewById(R.id.edtusername);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.rightBtn:
                // A tap while a request is in flight is ignored.
                if (!isRequesting) {
                    isRequesting = false;
                    // 验证用户名正确性
                    if (txtusername.getText().toString().length() == 0) {
                        ToastUtil.showNormalToast("请输入您的昵称!", getActivity());
                    }
                    else if ((txtusername.getText().toString().length() < 3 || txtusername.getText().toString().length() > 15)) {
                        ToastUtil.showNormalToast("您输入的字段不符合规范!", getActivity());
                    }
                    else {
                        getUsername();
                    }
                }
                break;
        }
    }

    /**
     * Must be called before the save succeeds, as UserInfoFragment does before adding this
     * fragment.
     */
    public void setSettingListener(UserInfoFragment.UserInfoSettingSuccessListener settingListener) {
        infoSettingSuccessListener = settingListener;
    }

}
