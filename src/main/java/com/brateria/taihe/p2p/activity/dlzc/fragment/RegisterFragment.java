/*
 * Registration screen collecting phone number, SMS code, password and inviter. The SMS button
 * validates the phone, disables itself and requests a code; on success a 60-second countdown keeps
 * it disabled and shows the remaining seconds, and on failure it is re-enabled right away.
 * Registering validates the inputs, AES-encrypts the password and shows a non-cancelable loading
 * dialog. isRequesting blocks duplicate submissions until either callback clears it. On success
 * the returned user data is saved to preferences the same way a login does and the activity
 * finishes. Both the title-bar back and the system back go through an exit confirmation dialog,
 * and the countdown is cancelled in onDestroyView.
 */
package com.brateria.taihe.p2p.activity.dlzc.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brateria.android.common.widget.dialog.DialogUtil;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.SendSmsCodeApi;
import com.brateria.taihe.p2p.http.api.UserRegisterApi;
import com.brateria.taihe.p2p.http.model.UserLoginModel;
import com.brateria.taihe.p2p.utils.AESUtil;
import com.brateria.taihe.p2p.utils.ClearInfoWhenLogoutUtil;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;

/**
 * 注册页面：手机号、短信验证码、登录密码、邀请人。注册成功后像登录一样保存用户信息并关闭页面
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 注册短信的类型
     */
    public static final String MESSAGE_TYPE_REGISTER = "1";

    EditText editPhone, editSmsCode, editPw, editInviter;
    Button btnSmsCode, btnRegister;
    DialogLoadingView loadingDialog;
    /**
     * Null until the first successful send; each send replaces it with a new timer.
     */
    CountDownTimer smsTimer;

    /**
     * 是否有正在请求
     */
    boolean isRequesting = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_register, null);
        setTitle("注册");
        setContentView(view);
        // 返回时先询问是否放弃注册
        layoutBack.setOnClickListener(this);

        editPhone = (EditText) view.findViewById(R.id.register_et_phone);
        editSmsCode = (EditText) view.findViewById(R.id.register_et_sms_code);
        editPw = (EditText) view.findViewById(R.id.register_et_pw);
        editInviter = (EditText) view.findViewById(R.id.register_et_inviter);
        btnSmsCode = (Button) view.findViewById(R.id.register_btn_sms_code);
        btnRegister = (Button) view.findViewById(R.id.register_btn_register);
        btnSmsCode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        loadingDialog = new DialogLoadingView(getActivity());
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // The back layout is matched by identity before the id switch, so a back tap never reaches
        // the switch.
        if (v == layoutBack) {
            showExitDialog();
            return;
        }
        switch (v.getId()) {
            case R.id.register_btn_sms_code:
                sendSmsCode();
                break;
            case R.id.register_btn_register:
                registerRequest();
                break;
            default:
                break;
        }
    }

    /**
     * 系统返回键同标题栏返回：先询问是否放弃注册
     */
    @Override
    public boolean onBackpressed() {
        // Reports the press as handled after showing the confirmation, so the page is not popped
        // directly.
        showExitDialog();
        return true;
    }

    final void showExitDialog() {
        // Hide the keyboard before the confirmation dialog appears.
        hideInput();
        new ExitRegisterDialogFragment(getActivity()).show(getFragmentManager(), "");
    }

    /**
     * 手机号去掉空格后须为11位数字，否则提示并返回null
     */
    final String getMobile() {
        // Spaces are removed anywhere, so "138 0013 8000" becomes "13800138000" and passes; dashes
        // or other characters fail the 11-digit match.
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
        // A result of -1 is treated as no connection.
        if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
            ToastUtil.showNormalToast("请检查网络连接", getActivity());
            return;
        }
        String mobile = getMobile();
        if (mobile == null) {
            return;
        }
        // 请求期间及倒计时内按钮不可再点
        btnSmsCode.setEnabled(false);
        addCall(SendSmsCodeApi.getSendSmsCode(mobile, MESSAGE_TYPE_REGISTER, new Callback<String>() {
            @Override
            public void onFail(ServerResultCode code, String msg) {
                try {
                    // Re-enable here because the countdown never starts on failure; otherwise the
                    // button would stay disabled.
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
        // 60000 ms in total with 1000 ms ticks. The label uses integer division, so 59400 ms left
        // shows "59秒后重发".
        smsTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSmsCode.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Restore the label and the click only when the full 60 seconds have run.
                btnSmsCode.setText("获取验证码");
                btnSmsCode.setEnabled(true);
            }
        };
        smsTimer.start();
    }

    private void registerRequest() {
        if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
            ToastUtil.showNormalToast("请检查网络连接", getActivity());
            return;
        }
        // Ignore taps while a registration request is outstanding.
        if (isRequesting) {
            return;
        }
        String mobile = getMobile();
        if (mobile == null) {
            return;
        }
        String smsCode = editSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showNormalToast("请输入短信验证码", getActivity());
            return;
        }
        // The password isn't trimmed, so spaces count toward the 6–20 length.
        String pw = editPw.getText().toString();
        if (TextUtils.isEmpty(pw)) {
            ToastUtil.showNormalToast("密码不能为空", getActivity());
            return;
        }
        // For example, a 5-character or a 21-character password is rejected.
        if (pw.length() < 6 || pw.length() > 20) {
            ToastUtil.showNormalToast("请输入6-20位密码", getActivity());
            return;
        }
        // The inviter is optional; after space removal it may be empty and is sent as is.
        String inviter = editInviter.getText().toString().replaceAll(" ", "");
        //数据加密
        try {
            // If encryption fails, it stops before the loading dialog and the flag are set, so
            // nothing needs to be undone.
            pw = AESUtil.encrypt(pw);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showNormalToast("服务器繁忙，请稍后再试", getActivity());
            return;
        }
        loadingDialog.show(getFragmentManager(), "");
        isRequesting = true;
        addCall(UserRegisterApi.userRegister(mobile, smsCode, pw, inviter, new Callback<UserLoginModel>() {
            @Override
            public void onFail(ServerResultCode code, String msg) {
                try {
                    loadingDialog.dismiss();
                    isRequesting = false;
                    // The failure message is shown in a dialog with one confirm button instead of
                    // a toast.
                    DialogUtil.showDialog(getActivity(), msg, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Closes the dialog held in DialogUtil's static field and clears
                                // that field.
                                DialogUtil.dialog.dismiss();
                                DialogUtil.dialog = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("errorCode", "UserRegisterApi");
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(UserLoginModel data) {
                // If anything here throws, the catch clears the saved login data, so partly
                // written preferences do not leave the app looking logged in.
                try {
                    loadingDialog.dismiss();
                    isRequesting = false;
                    // 与登录成功时保存的信息相同，账号保存输入框中显示的文字
                    THSharePreferencesHelperUtil.setUserAcctNo(getActivity(), editPhone.getText().toString());
                    THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(), data.getAUTHENTICNAME());
                    THSharePreferencesHelperUtil.setUserAvatarUrl(getActivity(), data.getAVATARURL());
                    THSharePreferencesHelperUtil.setUserName(getActivity(), data.getNAME());
                    THSharePreferencesHelperUtil.setUserToken(getActivity(), data.getTOKEN());
                    THSharePreferencesHelperUtil.setUserPayPassword(data.getAUTHENTICPAYPWD());
                    ToastUtil.showNormalToast("注册成功！", getActivity());
                    // Closes the whole activity rather than popping this fragment.
                    getActivity().finish();
                } catch (Exception e) {
                    //清除用户登录信息,重置，状态变为：用户未登录
                    ClearInfoWhenLogoutUtil.clear();
                    Log.e("errorCode", "UserRegisterApi");
                    e.printStackTrace();
                }
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A running countdown would otherwise keep ticking and updating btnSmsCode after the view
        // is gone.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }
}
