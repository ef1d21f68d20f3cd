/*
 * Password recovery screen for either the login or the trade password, chosen by the KEY_MODEL
 * argument; MESSAGE_MODEL gives the SMS type used when sending, checking and resetting. Confirm
 * validates the inputs and encrypts the new password, then AuthSmscodeApi checks the code, and
 * only its success calls resetPwd, which picks the reset API by keyModel. The loading dialog and
 * isRequesting cover both requests: they are set once before the first and cleared by
 * onRequestFail from either step or by a successful reset, which then pops back. Sending the code
 * and the 60-second countdown work as in registration, and the timer is cancelled in
 * onDestroyView.
 */
package com.brateria.taihe.p2p.activity.set.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.AuthSmscodeApi;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.FoundJYPwdApi;
import com.brateria.taihe.p2p.http.api.FoundLoginPwdApi;
import com.brateria.taihe.p2p.http.api.SendSmsCodeApi;
import com.brateria.taihe.p2p.utils.AESUtil;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;

/**
 * 找回密码：key_model 1 登录密码，2 交易密码；message_model 为短信类型。
 * 先用 AuthSmscodeApi 校验短信验证码，通过后提交新密码
 */
public class ForgetPwdFragment extends BaseFragment implements View.OnClickListener {

    public static final String KEY_MODEL = "key_model";
    public static final String MESSAGE_MODEL = "message_model";

    /**
     * 找回登录密码
     */
    public static final int MODEL_LOGIN_PWD = 1;
    /**
     * 找回交易密码
     */
    public static final int MODEL_JY_PWD = 2;

    /**
     * Stays the login password when no arguments are given.
     */
    int keyModel = MODEL_LOGIN_PWD;
    /**
     * Stays "" with no arguments. With arguments but no MESSAGE_MODEL, getInt returns 0 and this
     * becomes "0"; a value of 3 becomes "3".
     */
    String messageType = "";

    EditText editPhone, editSmsCode, editPw, editPwConfirm;
    Button btnSmsCode, btnConfirm;
    DialogLoadingView loadingDialog;
    CountDownTimer smsTimer;
    boolean isRequesting = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing KEY_MODEL falls back to the login password.
            keyModel = bundle.getInt(KEY_MODEL, MODEL_LOGIN_PWD);
            messageType = "" + bundle.getInt(MESSAGE_MODEL);
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_forget_pwd, null);
        // Any keyModel other than 2 gets the login-password title, matching the reset branch in
        // resetPwd.
        setTitle(keyModel == MODEL_JY_PWD ? "找回交易密码" : "找回登录密码");
        setContentView(view);
        setBackBtnListener(this);

        editPhone = (EditText) view.findViewById(R.id.forget_et_phone);
        editSmsCode = (EditText) view.findViewById(R.id.forget_et_sms_code);
        editPw = (EditText) view.findViewById(R.id.forget_et_pw);
        editPwConfirm = (EditText) view.findViewById(R.id.forget_et_pw_confirm);
        btnSmsCode = (Button) view.findViewById(R.id.forget_btn_sms_code);
        btnConfirm = (Button) view.findViewById(R.id.forget_btn_confirm);
        btnSmsCode.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        // 登录时保存的账号带有空格
        editPhone.setText(THSharePreferencesHelperUtil.getUserAcctNo(getActivity()).replaceAll(" ", ""));

        loadingDialog = new DialogLoadingView(getActivity());
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_btn_sms_code:
                sendSmsCode();
                break;
            case R.id.forget_btn_confirm:
                confirm();
                break;
            default:
                break;
        }
    }

    final String getMobile() {
        // As in registration, spaces are removed and exactly 11 digits are required.
        String mobile = editPhone.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showNormalToast("请输入手机号码", getActivity());
            return null;
        }
        if (!mobile.matches("\\d{11}")) {
            ToastUtil.showNormalToast("请输入正确的手机号码", getActivity());
            return null;
        }
        return mobile;
    }

    private void sendSmsCode() {
        if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
            ToastUtil.showNormalToast("请检查网络连接", getActivity());
            return;
        }
        String mobile = getMobile();
        if (mobile == null) {
            return;
        }
        // Disabled until the send fails or the countdown ends.
        btnSmsCode.setEnabled(false);
        addCall(SendSmsCodeApi.getSendSmsCode(mobile, messageType, new Callback<String>() {
            @Override
            public void onFail(ServerResultCode code, String msg) {
                try {
                    btnSmsCode.setEnabled(true);
                    ToastUtil.showNormalToast(msg, getActivity());
                } catch (Exception e) {
                    Log.e("errorCode", "SendSmsCodeApi");
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    ToastUtil.showNormalToast("验证码已发送", getActivity());
                    startSmsCountDown();
                } catch (Exception e) {
                    Log.e("errorCode", "SendSmsCodeApi");
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * 60秒内验证码按钮显示剩余秒数，结束后恢复可点
     */
    final void startSmsCountDown() {
        smsTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSmsCode.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                btnSmsCode.setText("获取验证码");
                btnSmsCode.setEnabled(true);
            }
        };
        smsTimer.start();
    }

    private void confirm() {
        if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
            ToastUtil.showNormalToast("请检查网络连接", getActivity());
            return;
        }
        // Only one confirm chain runs at a time; the flag covers both the code check and the
        // reset.
        if (isRequesting) {
            return;
        }
        // final so that the callbacks can pass these on to resetPwd.
        final String mobile = getMobile();
        if (mobile == null) {
            return;
        }
        final String smsCode = editSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showNormalToast("请输入短信验证码", getActivity());
            return;
        }
        String pw = editPw.getText().toString();
        // No separate empty check: an empty password fails this length test, and the text isn't
        // trimmed.
        if (pw.length() < 6 || pw.length() > 20) {
            ToastUtil.showNormalToast("请输入6-20位新密码", getActivity());
            return;
        }
        // The confirmation must match exactly, including spaces.
        if (!pw.equals(editPwConfirm.getText().toString())) {
            ToastUtil.showNormalToast("两次输入的密码不一致", getActivity());
            return;
        }
        final String encryptedPw;
        try {
            // Encrypt once, before any request, so a failure here stops before the dialog or flag
            // is set.
            encryptedPw = AESUtil.encrypt(pw);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showNormalToast("服务器繁忙，请稍后再试", getActivity());
            return;
        }
        loadingDialog.show(getFragmentManager(), "");
        isRequesting = true;
        addCall(AuthSmscodeApi.getAuthSmscode(mobile, messageType, smsCode, new Callback<String>() {
            @Override
            public void onFail(ServerResultCode code, String msg) {
                onRequestFail(msg, "AuthSmscodeApi");
            }

            @Override
            public void onSuccess(String result) {
                // An exception while starting the reset goes to onRequestFail, so the dialog and
                // flag are still cleared.
                try {
                    resetPwd(mobile, smsCode, encryptedPw);
                } catch (Exception e) {
                    onRequestFail("服务器繁忙，请稍后再试", "AuthSmscodeApi");
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * 验证码校验通过后按 key_model 重置登录密码或交易密码
     */
    final void resetPwd(String mobile, String smsCode, String encryptedPw) {
        // One callback serves both reset APIs, so success and failure handling are the same for
        // either password.
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onFail(ServerResultCode code, String msg) {
                onRequestFail(msg, "FoundPwdApi");
            }

            @Override
            public void onSuccess(String result) {
                try {
                    loadingDialog.dismiss();
                    isRequesting = false;
                    ToastUtil.showNormalToast("密码重置成功", getActivity());
                    hideInput();
                    // Pops back to the previous screen instead of finishing the activity.
                    getFragmentManager().popBackStack();
                } catch (Exception e) {
                    Log.e("errorCode", "FoundPwdApi");
                    e.printStackTrace();
                }
            }
        };
        // Only MODEL_JY_PWD resets the trade password; any other value resets the login password.
        if (keyModel == MODEL_JY_PWD) {
            addCall(FoundJYPwdApi.getFoundJYPwd(mobile, messageType, smsCode, encryptedPw, callback));
        } else {
            addCall(FoundLoginPwdApi.getFoundPwd(mobile, messageType, smsCode, encryptedPw, callback));
        }
    }

    /**
     * Shared failure cleanup for both steps; api is used only as the log message.
     */
    final void onRequestFail(String msg, String api) {
        try {
            loadingDialog.dismiss();
            isRequesting = false;
            ToastUtil.showNormalToast(msg, getActivity());
        } catch (Exception e) {
            Log.e("errorCode", api);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a running countdown from updating the button after the view is destroyed.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }
}
