/*
 * Screen for changing the trade password, with a link to recover it. onActivityCreated builds the
 * view and wires the confirm button and the forget link to onClick, which either runs changePwd or
 * swaps in a ForgetPwdFragment. changePwd checks the network, a pending request and the three
 * inputs, encrypts both passwords with AESUtil, and sends them with the account number through
 * ChangeJYPwdApi. changePwd and its callback share the isRequesting flag and the non-cancelable
 * loading dialog: both are taken before the call and released in onFail or onSuccess.
 */
package com.brateria.taihe.p2p.activity.set.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.ChangeJYPwdApi;
import com.brateria.taihe.p2p.utils.AESUtil;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;

/**
 * 修改交易密码；忘记交易密码时进入找回交易密码
 */
public class JYPwdFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 找回交易密码的短信类型
     */
    public static final int MESSAGE_TYPE_FIND_JY_PWD = 3;

    EditText editOldPw, editNewPw, editConfirmPw;
    DialogLoadingView loadingDialog;
    /**
     * True from just before the request is sent until either callback runs; while it is true,
     * further taps on confirm return silently, so only one change request is in flight.
     */
    boolean isRequesting = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_jy_pwd_change, null);
        setTitle("修改交易密码");
        setContentView(view);
        setBackBtnListener(this);

        editOldPw = (EditText) view.findViewById(R.id.jypwd_et_old);
        editNewPw = (EditText) view.findViewById(R.id.jypwd_et_new);
        editConfirmPw = (EditText) view.findViewById(R.id.jypwd_et_confirm);
        Button btnConfirm = (Button) view.findViewById(R.id.jypwd_btn_confirm);
        TextView txtForget = (TextView) view.findViewById(R.id.jypwd_txt_forget);
        btnConfirm.setOnClickListener(this);
        txtForget.setOnClickListener(this);

        loadingDialog = new DialogLoadingView(getActivity());
        // Not cancelable, so the user can't dismiss the spinner while the request runs; only the
        // callbacks dismiss it.
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jypwd_btn_confirm:
                changePwd();
                break;
            case R.id.jypwd_txt_forget:
                ForgetPwdFragment forgetPwdFragment = new ForgetPwdFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(ForgetPwdFragment.KEY_MODEL, ForgetPwdFragment.MODEL_JY_PWD);
                bundle.putInt(ForgetPwdFragment.MESSAGE_MODEL, MESSAGE_TYPE_FIND_JY_PWD);
                forgetPwdFragment.setArguments(bundle);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // Replaces the ll_content container and adds the transaction to the back stack, so
                // pressing back returns to this form.
                ft.replace(R.id.ll_content, forgetPwdFragment, "ForgetPwdFragment");
                ft.addToBackStack("ForgetPwdFragment");
                ft.commit();
                break;
            default:
                break;
        }
    }

    private void changePwd() {
        // The network is checked before the pending-request guard, so a tap with no connection
        // shows the toast even while a request is pending.
        if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
            ToastUtil.showNormalToast("请检查网络连接", getActivity());
            return;
        }
        if (isRequesting) {
            return;
        }
        String oldPw = editOldPw.getText().toString();
        String newPw = editNewPw.getText().toString();
        if (oldPw.length() == 0) {
            ToastUtil.showNormalToast("请输入原交易密码", getActivity());
            return;
        }
        // Length check only: 5 characters are rejected, 6 through 20 pass, and 21 are rejected;
        // the old password only has to be non-empty.
        if (newPw.length() < 6 || newPw.length() > 20) {
            ToastUtil.showNormalToast("请输入6-20位新密码", getActivity());
            return;
        }
        if (!newPw.equals(editConfirmPw.getText().toString())) {
            ToastUtil.showNormalToast("两次输入的密码不一致", getActivity());
            return;
        }
        // If either encryption throws, nothing is sent and isRequesting stays false, so the user
        // can tap again.
        try {
            oldPw = AESUtil.encrypt(oldPw);
            newPw = AESUtil.encrypt(newPw);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showNormalToast("服务器繁忙，请稍后再试", getActivity());
            return;
        }
        // 登录时保存的账号带有空格
        String mobile = THSharePreferencesHelperUtil.getUserAcctNo(getActivity()).replaceAll(" ", "");
        loadingDialog.show(getFragmentManager(), "");
        isRequesting = true;
        addCall(ChangeJYPwdApi.getChangePwd(mobile, oldPw, newPw, new Callback<String>() {
            @Override
            public void onFail(ServerResultCode code, String msg) {
                try {
                    loadingDialog.dismiss();
                    isRequesting = false;
                    // A NEED_LOGIN result opens the login screen instead of showing the server
                    // message, and this form is not popped.
                    if (code == ServerResultCode.NEED_LOGIN) {
                        startActivityForResult(new Intent(getActivity(), DLZCActivity.class), 4132);
                    } else {
                        ToastUtil.showNormalToast(msg, getActivity());
                    }
                } catch (Exception e) {
                    Log.e("errorCode", "ChangeJYPwdApi");
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    loadingDialog.dismiss();
                    isRequesting = false;
                    ToastUtil.showNormalToast("修改成功", getActivity());
                    hideInput();
                    // Popping the back stack leaves this form and returns to the previous
                    // fragment.
                    getFragmentManager().popBackStack();
                } catch (Exception e) {
                    Log.e("errorCode", "ChangeJYPwdApi");
                    e.printStackTrace();
                }
            }
        }));
    }
}
