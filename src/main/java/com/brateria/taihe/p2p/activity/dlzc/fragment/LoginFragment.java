/*
 * Login screen with a phone-number field and a password field. Their watchers keep two flags,
 * isEditTxtNull and isEditPwNull, which setLoginBtn turns into the login button's enabled state.
 * Pressing login runs local checks, encrypts the password with AESUtil, shows a non-cancelable
 * loading dialog and calls UserLoginApi. On success the callback stores the returned user data in
 * preferences and leaves the screen; on failure it clears login info and shows the server's
 * message. Register and forgot-password replace this fragment in the same container and go on the
 * back stack, so back returns here.
 */
package com.brateria.taihe.p2p.activity.dlzc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brateria.android.common.widget.ClearEditText;
import com.brateria.android.common.widget.dialog.DialogUtil;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.activity.main.LaunchActivity;
import com.brateria.taihe.p2p.activity.set.fragment.ForgetPwdFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.UserLoginApi;
import com.brateria.taihe.p2p.http.model.UserLoginModel;
import com.brateria.taihe.p2p.utils.AESUtil;
import com.brateria.taihe.p2p.utils.ClearInfoWhenLogoutUtil;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;

import java.util.regex.Pattern;

/**
 * 登录页面
 */

public class LoginFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument key. A non-empty value makes the back button and a successful login pop the
     * manager's back stack instead of finishing the activity (not so from the gesture screens).
     */
    public static final String FROM_PAGE_TAG = "FROM_PAGE_TAG";
    /**
     * The phone field shows digits grouped with spaces, such as "138 1234 5678"; the spaces are
     * stripped only when the request is built.
     */
    ClearEditText editTxt, editPw;
    private Button btnLogin;
    /**
     * Set from the password field in loginRequest, then overwritten with the AESUtil result before
     * it is sent.
     */
    private String pw;
    /**
     * True while the phone field holds nothing but spaces.
     */
    boolean isEditTxtNull = true;
    /**
     * Despite the name, true whenever the password length is outside 6 to 20, not only when the
     * field is empty.
     */
    boolean isEditPwNull = true;
    ImageView imgClearPw;

    /**
     * 用户登录成功之后的回显和用户名
     */
    String username;

    /**
     * 提示对话框
     */
    DialogLoadingView loadingDialog;

    /**
     * 是否有正在请求
     */
    public boolean isRequesting = false;

    /**
     * 判断手机号是否合法的TextWathcer
     */
    private TextWatcher txtWatcher = new TextWatcher() {
        /**
         * 记录输入框改变的标志
         */
        private boolean isChange = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        /**
         * 输入框输入后过滤非法字符，改写期间异动标志为true
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Only the last character is tested. If it is outside letters, digits, CJK ideographs,
            // '@', '.' and '_', every such character is stripped, so "138a!" becomes "138a".
            String str;
            // 字符串不为空&&异动标志为false
            if (!isChange && s.toString().length() != 0) {

                str = editTxt.getText().toString();

                // 如果最后输入的字符不合法，则删除所有非法字符
                Pattern p = Pattern.compile("[a-zA-Z0-9\u4e00-\u9fa5@._]");
                // s is non-empty here, so the field text has a last character to take.
                String string = str.substring(str.length() - 1);
                if (!p.matcher(string).matches()) {
                    str = str.replaceAll("[^a-zA-Z0-9\u4e00-\u9fa5@._]", "");
                    // isChange makes the callbacks fired by this setText skip both filtering and
                    // formatting.
                    isChange = true;
                    editTxt.setText(str);
                    editTxt.setSelection(editTxt.getText().toString().length());
                    isChange = false;
                    // The stripped text can change emptiness, so the button state is recomputed.
                    setLoginBtn();
                }
            }
        }

        /**
         * 手机号格式化，长度为4或9时在第3或第8位后添加或去掉空格
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Edits made by the filter in afterTextChanged arrive here with isChange set and are
            // ignored.
            if (!isChange) {
                // Emptiness ignores the inserted spaces, so a field holding only " " counts as
                // empty.
                String str = editTxt.getText().toString().replaceAll(" ", "");
                isEditTxtNull = str.isEmpty();
                String strTemp = s.toString();
                int len = strTemp.length();
                // Lengths include the inserted spaces. Typing "1381" becomes "138 1", and later
                // "138 12345" becomes "138 1234 5". Deleting back to "138 " or "138 1234 " drops
                // the trailing space. Each setText re-enters this method, but the new length is 3,
                // 5, 8 or 10, so nothing more changes. The caret is always moved to the end.
                if (len == 4) {
                    if (strTemp.substring(3).equals(" ")) {
                        strTemp = strTemp.substring(0, 3);
                        editTxt.setText(strTemp);
                        editTxt.setSelection(strTemp.length());
                    } else {
                        strTemp = strTemp.substring(0, 3) + " " + strTemp.substring(3);
                        editTxt.setText(strTemp);
                        editTxt.setSelection(strTemp.length());
                    }

                } else if (len == 9) {
                    if (strTemp.substring(8).equals(" ")) {
                        strTemp = strTemp.substring(0, 8);
                        editTxt.setText(strTemp);
                        editTxt.setSelection(strTemp.length());
                    } else {
                        strTemp = strTemp.substring(0, 8) + " " + strTemp.substring(8);
                        editTxt.setText(strTemp);
                        editTxt.setSelection(strTemp.length());
                    }

                }
                setLoginBtn();
            }
        }
    };

    /**
     * 登录密码TextWatcher
     */
    private TextWatcher pwWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // With the phone filled, a 5-character password keeps login disabled; 6 to 20
            // characters enable it, and 21 disables it again.
            String str = editPw.getText().toString();
            if (str.length() < 6 || str.length() > 20) {
                isEditPwNull = true;
            } else {
                isEditPwNull = false;
            }
            setLoginBtn();
            // The clear icon tracks non-empty text; the focus listener hides it again when the
            // field loses focus.
            if (str.length() > 0) {
                imgClearPw.setVisibility(View.VISIBLE);
            } else {
                imgClearPw.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The tag names both the fragment and its back-stack entry, so pressing back reverses the
     * replace and shows the login screen again.
     */
    private void addfragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layout_container, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    /**
     * Checks run in this order: network state (-1 stops with a toast), an in-flight request, an
     * empty account, an empty password, then a password under 6 characters. The 20-character upper
     * limit is enforced only through the disabled button.
     */
    private void loginRequest() {

        if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
            ToastUtil.showNormalToast("请检查网络连接", getActivity());
            return;
        }
        if (isRequesting) {
            return;
        }

        String account = editTxt.getText().toString();
        pw = editPw.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showNormalToast("请输入手机号码", getActivity());
            return;
        }

        // Removes the formatting spaces: "138 1234 5678" is sent as "13812345678". Only the empty
        // check ran on the spaced text.
        account = account.replaceAll(" ", "");
        if (TextUtils.isEmpty(pw)) {
            ToastUtil.showNormalToast("密码不能为空", getActivity());
            return;
        }

        if (6 > pw.length()) {
            ToastUtil.showNormalToast("密码长度低于6位", getActivity());
            return;
        }
        //数据加密
        try {
            pw = AESUtil.encrypt(pw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown and the flag set before the asynchronous call. Each callback resets
        // the flag and dismisses the dialog as its first steps.
        loadingDialog.show(getFragmentManager(), "");
        isRequesting = true;


        // The app's version name is sent along with the account and the encrypted password.
        UserLoginApi.getUserLogin(account, pw, ThApplication.getApplicationVersionName(), new Callback<UserLoginModel>() {
            @Override
            public void onFail(ServerResultCode statusCode, String response) {
                // Stored login state is cleared on failure as well, both here and in the catch, so
                // a failed attempt leaves the user logged out.
                try {
                    isRequesting = false;
                    loadingDialog.dismiss();
                    Log.e("errorCode", "onFail:statusCode" + statusCode + "  response:" + response);
                    //清除用户登录信息,重置，状态变为：用户未登录
                    ClearInfoWhenLogoutUtil.clear();

                    // Shows the server's response text. The button only dismisses the dialog and
                    // clears the shared DialogUtil.dialog reference.
                    DialogUtil.showDialog(getActivity(), response, "重新登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                DialogUtil.dialog.dismiss();
                                DialogUtil.dialog = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    //清除用户登录信息,重置，状态变为：用户未登录
                    ClearInfoWhenLogoutUtil.clear();
                    Log.e("errorCode", "UserLoginApi");
                    e.printStackTrace();
                }


            }

            @Override
            public void onSuccess(UserLoginModel data) {
                try {
                    isRequesting = false;
                    loadingDialog.dismiss();
                    Log.e("errorCode", "onSuccess" + data);
                    // The account is saved as the field shows it, spaces included; onViewCreated
                    // later puts this value straight back into the field.
                    username = editTxt.getText().toString();
                    THSharePreferencesHelperUtil.setUserAcctNo(getActivity(), username);
                    THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(), data.getAUTHENTICNAME());
                    THSharePreferencesHelperUtil.setUserAvatarUrl(getActivity(), data.getAVATARURL());
                    THSharePreferencesHelperUtil.setUserName(getActivity(), data.getNAME());
                    THSharePreferencesHelperUtil.setUserToken(getActivity(), data.getTOKEN());
                    THSharePreferencesHelperUtil.setUserPayPassword(data.getAUTHENTICPAYPWD());
                    ToastUtil.showNormalToast("登录成功！", getActivity());

                    Bundle bundle = getArguments();
                    // From the gesture screens the launch goes on without the gesture check, to
                    // MainActivity; else the back button's rule: pop a non-empty FROM_PAGE_TAG, or finish.
                    if (bundle != null && bundle.getBoolean(LaunchActivity.IS_FROM_GESTURE)) {
                        startActivity(new Intent(getActivity(), LaunchActivity.class).putExtra(LaunchActivity.IS_FROM_GESTURE, true));
                        getActivity().finish();
                    } else if (bundle != null && !TextUtils.isEmpty(bundle.getString(FROM_PAGE_TAG))) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    //清除用户登录信息,重置，状态变为：用户未登录
                    ClearInfoWhenLogoutUtil.clear();
                    Log.e("errorCode", "UserLoginApi");
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 设置登录按钮状态
     */
    final void setLoginBtn() {
        // Login is enabled only when both flags are false, meaning the phone field is non-empty
        // and the password is 6 to 20 characters long.
        if (isEditTxtNull || isEditPwNull) {
            btnLogin.setClickable(false);
            btnLogin.setEnabled(false);
            btnLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_register_next_btn_unpressable));
        } else {
            btnLogin.setClickable(true);
            btnLogin.setEnabled(true);
            btnLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_register_next_btn));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 登录按钮方法
            case R.id.btn_login:
                loginRequest();
                break;
            // title中返回按钮的监听
            case R.id.imgback:

                // Back pops only when arguments exist, the screen was not opened from the gesture
                // screens, and FROM_PAGE_TAG is non-empty; every other case finishes the activity.
                Bundle bundle = getArguments();
                if (bundle != null && !bundle.getBoolean(LaunchActivity.IS_FROM_GESTURE) && !TextUtils.isEmpty(bundle.getString(FROM_PAGE_TAG))) {
                    getFragmentManager().popBackStack();
                } else {
                    getActivity().finish();
                }

                break;
            case R.id.tv_register:
                addfragment(new RegisterFragment(), "RegisterFragment");
                break;
            case R.id.tv_forget_pwd:
                ForgetPwdFragment forgetPwdFragment = new ForgetPwdFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("key_model", 1);
                bundle1.putInt("message_model", 2);
                forgetPwdFragment.setArguments(bundle1);
                addfragment(forgetPwdFragment, "ForgetPwdFragment");
                break;
            case R.id.img_pw_clear:
                imgClearPw.setVisibility(View.GONE);
                // Clearing the text fires pwWatcher, which marks the password invalid and disables
                // login.
                editPw.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied; the
        // fragment manager attaches the view to the container.
        View view = inflater.inflate(R.layout.fragment_login, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View imgBack = view.findViewById(R.id.imgback);
        TextView tvRegister = (TextView) view.findViewById(R.id.tv_register);
        TextView tvForgetPw = (TextView) view.findViewById(R.id.tv_forget_pwd);
        editTxt = (ClearEditText) view
                .findViewById(R.id.et_phone_number);
        editPw = (ClearEditText) view
                .findViewById(R.id.et_pw);
        btnLogin = (Button) view.findViewById(R.id.btn_login);
        imgClearPw = (ImageView) view.findViewById(R.id.img_pw_clear);

        // The stored account must be non-null for isEmpty. The watchers are attached only further
        // down, so this setText triggers no formatting and no button update, and the flag is set
        // directly.
        username = THSharePreferencesHelperUtil.getUserAcctNo(getActivity());
        if (!username.isEmpty()) {
            isEditTxtNull = false;
            editTxt.setText(username);
        }


        btnLogin.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForgetPw.setOnClickListener(this);
        editTxt.addTextChangedListener(txtWatcher);
        editPw.addTextChangedListener(pwWatcher);
        imgClearPw.setOnClickListener(this);
        // The clear icon is shown only while the password field has focus and holds text.
        editPw.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (editPw.getText() == null || TextUtils.isEmpty(editPw.getText().toString())) {
                        imgClearPw.setVisibility(View.GONE);
                    } else {
                        imgClearPw.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgClearPw.setVisibility(View.GONE);
                }
            }
        });
        // Created once per view. Being non-cancelable, it stays up until a login callback
        // dismisses it.
        loadingDialog = new DialogLoadingView(getActivity());
        loadingDialog.setCancelable(false);

    }


}
