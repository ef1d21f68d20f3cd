/*
 * Screen for setting a trade password for the first time. setPwd checks the network and any
 * pending request, then requires a 6 to 20 character password typed twice identically. It encrypts
 * that password with AESUtil and sends only that value, with the space-stripped account number,
 * through SetJYPwdApi. On success it records the pay-password flag in preferences before closing
 * the screen, and either callback releases the isRequesting flag and the loading dialog.
 */
package com.brateria.taihe.p2p.activity.set.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.SetJYPwdApi;
import com.brateria.taihe.p2p.utils.AESUtil;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;

/**
 * 设置交易密码
 */
public class SetJYPwdFragment extends BaseFragment implements View.OnClickListener {

    EditText editNewPw, editConfirmPw;
    DialogLoadingView loadingDialog;
    /**
     * Set to true right before SetJYPwdApi is called and reset in both callbacks, so repeated taps
     * during a request are ignored.
     */
    boolean isRequesting = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_jy_pwd_set, null);
        setTitle("设置交易密码");
        setContentView(view);
        setBackBtnListener(this);

        editNewPw = (EditText) view.findViewById(R.id.setjypwd_et_new);
        editConfirmPw = (EditText) view.findViewById(R.id.setjypwd_et_confirm);
        Button btnConfirm = (Button) view.findViewById(R.id.setjypwd_btn_confirm);
        btnConfirm.setOnClickListener(this);

        loadingDialog = new DialogLoadingView(getActivity());
        // Because it is not cancelable, the spinner stays up until a callback dismisses it.
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setjypwd_btn_confirm) {
            setPwd();
        }
    }

    /**
     * Returns silently when a request is already pending; every other early exit shows a toast.
     */
    private void setPwd() {
        if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
            ToastUtil.showNormalToast("请检查网络连接", getActivity());
            return;
        }
        if (isRequesting) {
            return;
        }
        String newPw = editNewPw.getText().toString();
        // Unlike the change forms there is no old password; for example, a 4-character entry stops
        // here with a toast and nothing is sent.
        if (newPw.length() < 6 || newPw.length() > 20) {
            ToastUtil.showNormalToast("请输入6-20位交易密码", getActivity());
            return;
        }
        if (!newPw.equals(editConfirmPw.getText().toString())) {
            ToastUtil.showNormalToast("两次输入的密码不一致", getActivity());
            return;
        }
        try {
            // An encryption failure ends the attempt before the dialog or the flag is touched.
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
        addCall(SetJYPwdApi.getsetJyPwd(mobile, newPw, new Callback<String>() {
            @Override
            public void onFail(ServerResultCode code, String msg) {
                try {
                    loadingDialog.dismiss();
                    isRequesting = false;
                    // NEED_LOGIN sends the user to the login screen; any other failure shows the
                    // server's msg.
                    if (code == ServerResultCode.NEED_LOGIN) {
                        startActivityForResult(new Intent(getActivity(), DLZCActivity.class), 4132);
                    } else {
                        ToastUtil.showNormalToast(msg, getActivity());
                    }
                } catch (Exception e) {
                    Log.e("errorCode", "SetJYPwdApi");
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    loadingDialog.dismiss();
                    isRequesting = false;
                    // 交易密码已设置：其他页面只看此标志是否为空
                    THSharePreferencesHelperUtil.setUserPayPassword("1");
                    // The flag is written before the screen is popped, so it is already stored
                    // when the previous fragment is shown again.
                    ToastUtil.showNormalToast("设置成功", getActivity());
                    hideInput();
                    getFragmentManager().popBackStack();
                } catch (Exception e) {
                    Log.e("errorCode", "SetJYPwdApi");
                    e.printStackTrace();
                }
            }
        }));
    }
}
