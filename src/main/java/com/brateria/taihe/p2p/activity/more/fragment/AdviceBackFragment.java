/*
 * Feedback screen. Submitting requires a network connection and non-empty content, then sends the
 * content and the optional contact text while a non-cancelable loading dialog is shown.
 * isRequesting blocks repeat submissions until a callback clears it. Success thanks the user,
 * hides the keyboard and finishes the activity. Failure shows the server message and keeps the
 * input so it can be sent again.
 */
package com.brateria.taihe.p2p.activity.more.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.AdviceBackApi;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;

/**
 * 意见反馈
 */
public class AdviceBackFragment extends BaseFragment implements View.OnClickListener {

    EditText editContent, editContact;
    DialogLoadingView loadingDialog;
    /**
     * Set before the request and cleared in both callbacks.
     */
    boolean isRequesting = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_advice_back, null);
        setTitle("意见反馈");
        setContentView(view);
        setBackBtnListener(getActivity());

        editContent = (EditText) view.findViewById(R.id.advice_et_content);
        editContact = (EditText) view.findViewById(R.id.advice_et_contact);
        Button btnSubmit = (Button) view.findViewById(R.id.advice_btn_submit);
        btnSubmit.setOnClickListener(this);

        loadingDialog = new DialogLoadingView(getActivity());
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.advice_btn_submit) {
            sendAdvice();
        }
    }

    private void sendAdvice() {
        if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
            ToastUtil.showNormalToast("请检查网络连接", getActivity());
            return;
        }
        // Drop extra taps while a submission is outstanding.
        if (isRequesting) {
            return;
        }
        // Content made only of spaces trims to empty and is rejected.
        String content = editContent.getText().toString().trim();
        if (content.length() == 0) {
            ToastUtil.showNormalToast("请输入您的意见或建议", getActivity());
            return;
        }
        // Contact isn't validated; an empty string is sent as is.
        String contact = editContact.getText().toString().trim();
        loadingDialog.show(getFragmentManager(), "");
        isRequesting = true;
        addCall(AdviceBackApi.getAdviceBack(content, contact, new Callback<String>() {
            @Override
            public void onFail(ServerResultCode code, String msg) {
                try {
                    loadingDialog.dismiss();
                    // Clearing the flag on failure lets the same text be submitted again.
                    isRequesting = false;
                    ToastUtil.showNormalToast(msg, getActivity());
                } catch (Exception e) {
                    Log.e("errorCode", "AdviceBackApi");
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    loadingDialog.dismiss();
                    isRequesting = false;
                    ToastUtil.showNormalToast("提交成功，感谢您的反馈", getActivity());
                    hideInput();
                    getActivity().finish();
                } catch (Exception e) {
                    Log.e("errorCode", "AdviceBackApi");
                    e.printStackTrace();
                }
            }
        }));
    }
}
