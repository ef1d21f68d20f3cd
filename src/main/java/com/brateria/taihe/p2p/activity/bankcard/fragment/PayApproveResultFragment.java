/*
 * Shows a server-hosted result page in a WebView, with a title chosen by the fromPage argument.
 * The URL comes from the resultUrl argument; links load inside the same WebView, except tel:
 * links, which ask for confirmation before opening the dialer. The loading dialog shown during
 * setup is dismissed when a page finishes loading.
 */
package com.brateria.taihe.p2p.activity.bankcard.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brateria.android.common.widget.dialog.DialogUtil;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;

public class PayApproveResultFragment extends BaseFragment {

	/**
	 * Values for the fromPage argument; FROM_ZHAIQUAN_PAY_PAGE has no case of its own and gets the
	 * default title.
	 */
	public final static int FROM_RECHARGE_PAGE = 1;
	public final static int FROM_WITHDRAW_PAGE = 2;
	public final static int FROM_PAY_FOR_TENDER = 3;
	public static final int FROM_CHANGE_TO_LIANLIAN = 4;
	public final static int FROM_EQU_PAY_PAGE = 5;
	public final static int FROM_ZHAIQUAN_PAY_PAGE = 6;

	public final static int FROM_EQU_WITHDRAW_PAGE = 7;

	public static final String FROM_PAGE = "fromPage";
	public static final String RESULT_URL = "resultUrl";

	WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.bank_card_authentication_result_layout, null);
		setContentView(v);
		setBackBtnListener(this);
		webView = (WebView) v
				.findViewById(R.id.bank_authenticated_result_webview);

		// Dismissed in onPageFinished, so it stays up until a page load ends.
		showLoadingDialog();

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// 接受到内容之后,隐藏进度条
				dismissLoadingDialog();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, final String url) {
				try {
					// A URL containing tel: anywhere goes to the dialer prompt; anything else
					// reloads in this WebView, and returning true keeps the system from handling
					// it.
					if (url.indexOf("tel:") < 0) {
						webView.loadUrl(url);
					} else {
						DialogUtil.showConfirmDialog(getActivity(),getActivity().getString(R.string.phone_call_promt), "拨打",
								new OnClickListener() {

									@Override
									public void onClick(View v) {
										// Closes the confirm dialog through DialogUtil's static
										// reference before dialing.
										DialogUtil.currentDialog.dismiss();
										DialogUtil.currentDialog = null;
										Intent intent = new Intent(
												Intent.ACTION_DIAL, Uri.parse(url));
										getActivity().startActivity(intent);

									}
								});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
		});
		Bundle bundle = getArguments();
		String resultUrl = bundle.getString(RESULT_URL);
		// PayApproveFragment passes only resultUrl, so fromPage reads as 0 there and the title
		// falls to the default.
		int fromPage = bundle.getInt(FROM_PAGE);
		switch (fromPage) {
		case FROM_RECHARGE_PAGE:
			setTitle("充值");
			break;
		case FROM_WITHDRAW_PAGE:
			setTitle("提现");
			break;
		case FROM_PAY_FOR_TENDER:
			setTitle("确认支付");
			break;
		case FROM_CHANGE_TO_LIANLIAN:
			setTitle("账户资金切换");
			break;
		case FROM_EQU_PAY_PAGE:
			setTitle("确认支付");
			break;
		case FROM_EQU_WITHDRAW_PAGE:
			setTitle("转出");
			break;
		default:
			setTitle("支付认证");
			break;
		}

		WebSettings browserSettings = webView.getSettings();
		// The cache is bypassed and cleared, along with history and form data, so each visit loads
		// the result page fresh.
		browserSettings.setJavaScriptEnabled(true);
		browserSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		browserSettings.setDomStorageEnabled(true);
		webView.clearCache(true);
		webView.clearHistory();
		webView.clearFormData();
		webView.destroyDrawingCache();
		if (resultUrl != null) {
			webView.loadUrl(resultUrl);
		}
	}
}
