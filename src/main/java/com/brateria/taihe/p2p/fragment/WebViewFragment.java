/*
 * Shows a web page whose address, title code, title text and back-button mode arrive in the
 * fragment arguments, behind a loading dialog. onCreate builds the dialog, then onActivityCreated
 * inflates the layout, hides the activity's R.id.line view, and runs initAllViewAndValue before
 * initWebView. initAllViewAndValue shows the dialog, checks the network, sets the back button and
 * title and stores the address in filePath, which initWebView then loads. The dialog is dismissed
 * on no network, an empty address, an exception, or when the page finishes loading.
 */
package com.brateria.taihe.p2p.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.view.DialogLoadingView;

@SuppressLint("SetJavaScriptEnabled") @SuppressWarnings("deprecation") public class WebViewFragment extends
		BaseFragment {

	/**
	 * Argument key for an int model code from 1 to 15 (the constants below) that picks the title.
	 */
	public static final String KEY_MODEL = "key_model";

	/**
	 * Argument key for the page address; only the key string is fixed here, the address itself
	 * comes from the caller.
	 */
	public static final String URL = "ABOUT_RICHCOIN_URL";

	// 标题
	public static final String PAGETITLE = "PAGETITLE";

	// 上一页面类型
	public static final String PAGETYPE = "PAGETYPE";

	// 从第一页跳转
	public static final int PAGEONE = 1;

	// 从第二页跳转
	public static final int PAGETWO = 2;

	// 平台介绍
	public static final int About_Description = 1;

	// 保障计划
	public static final int Assurance_Scheme = 2;

	// 资质与荣誉
	public static final int Aptitude_Honor = 3;

	// 关于T币
	public static final int About_TCoin = 4;

	// 详情，标题由参数传入
	public static final int HYZX_Details = 5;

	// 会员服务协议
	public static final int Service_Agreement = 6;

	// 收益说明
	public static final int EQU_EARNS_DESCRIPTION = 7;

	// 服务协议
	public static final int EQU_SERVICE_PAGE = 8;

	// 合同信息
	public static final int EQU_BORROWERDETAIL_CONTRACTINFO = 9;

	// 转让协议
	public static final int ASSIGNMENTAPPLY_PAGE = 10;

	// 转让规则
	public static final int ASSIGNMENTAPPLY_RULE = 11;

	// 转出申请
	public static final int ASSIGNMENTAPPLY_URL = 12;

	//帮助
	public static final int MORE_HELP = 13;
	
	//原始标的
	public static final int  ORIGINALSUBJECT_URL = 14;

	//T+产品详情
    public static final int  ToInvest_TPlusX_Detail_Products = 15;
	
	/**
	 * wv is bound in initAllViewAndValue and filePath is read there from the URL argument;
	 * initWebView uses both.
	 */
	private WebView wv;
	DialogLoadingView dialog;
	private String filePath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here so it already exists when initAllViewAndValue shows it.
		dialog = new DialogLoadingView(getActivity());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_webview, null);
		getActivity().findViewById(R.id.line).setVisibility(View.GONE);
		setContentView(contentView);

		// Order matters: initAllViewAndValue assigns wv and filePath, and initWebView dereferences
		// wv, so swapping them throws a NullPointerException.
		initAllViewAndValue();
		initWebView();

	}

	private void initAllViewAndValue() {
		wv = (WebView) getView().findViewById(R.id.wv);

		// Shown before any check; each failure branch below dismisses it, otherwise onPageFinished
		// does.
		dialog.show(getFragmentManager(), "");

		// 判断网络
		if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
			// Same back-button choice as the normal branch: the activity when PAGETYPE equals
			// PAGEONE, an empty string otherwise.
			setBackBtnListener(getArguments().getInt(PAGETYPE) == PAGEONE ? getActivity() : "");
			dialog.dismiss();
			try {
				ToastUtil.showNormalToast("请检查网络连接", getActivity());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				Bundle arg = getArguments();

				// A missing key makes getInt return 0, which matches no case in the switch, so the
				// title is left unchanged.
				int model = arg.getInt(KEY_MODEL); // 获取标识
				int pageType = arg.getInt(PAGETYPE); // 获取标识
				String pageTitle = arg.getString(PAGETITLE);
				if (pageType == PAGEONE) {
					setBackBtnListener(getActivity());
				} else {
					setBackBtnListener("");
				}
				filePath = arg.getString(URL);
				// A null or empty address gets a toast and ends the dialog without setting a
				// title.
				if (TextUtils.isEmpty(filePath)) {
					ToastUtil.showNormalToast("网页加载失败", getActivity());
					setBackBtnListener("");
					dialog.dismiss();
				} else {
					// HYZX_Details and ToInvest_TPlusX_Detail_Products take the caller's
					// PAGETITLE; every other listed code has a fixed title.
					switch (model) {
					case About_Description:
						setTitle("示例网介绍");
						break;
					case Assurance_Scheme:
						setTitle("保障计划");
						break;
					case Aptitude_Honor:
						setTitle("资质与荣誉");
						break;
					case About_TCoin:
						setTitle("关于T币");
						break;
					case HYZX_Details:
						setTitle(pageTitle);
						break;
					case Service_Agreement:
						setTitle("示例网会员服务协议");
						break;
					case EQU_EARNS_DESCRIPTION:
						setTitle("收益说明");
						break;
					case EQU_SERVICE_PAGE:
						setTitle("服务协议");
						break;
					case EQU_BORROWERDETAIL_CONTRACTINFO:
						setTitle("合同信息");
						break;
					case ASSIGNMENTAPPLY_PAGE:
						setTitle("转让协议");
						break;
					case ASSIGNMENTAPPLY_RULE:
						setTitle("转让规则");
						break;
					case ASSIGNMENTAPPLY_URL:
						setTitle("转出申请");
						break;
					case MORE_HELP:
						setTitle("帮助");
						break;
					case ORIGINALSUBJECT_URL:
						setTitle("原始标的详情");
						break;
					case ToInvest_TPlusX_Detail_Products:
						setTitle(pageTitle);
						break;
					}
				}

			} catch (Exception e) {
				// Reached for example when getArguments() returns null, since arg.getInt then
				// throws a NullPointerException.
				setBackBtnListener("");
				dialog.dismiss();
				try {
					ToastUtil.showNormalToast("网页加载失败", getActivity());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				e.printStackTrace();
			}
		}
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" }) private void initWebView() {
		// Ends the loading dialog once the page has loaded.
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				dialog.dismiss();
			}
		});

		wv.setFocusable(true);
		wv.setFocusableInTouchMode(true);
		wv.requestFocus();
		// Drops cached files, history and saved form data before loading, so the page is fetched
		// fresh each time.
		wv.clearCache(true);
		wv.clearHistory();
		wv.clearFormData();
		wv.destroyDrawingCache();
		
		
		WebSettings webSettings = wv.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true); 
		// The two file-URL access setters exist only from API 16; below that only
		// setAllowFileAccess applies.
		if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN) {  
			webSettings.setAllowUniversalAccessFromFileURLs(false);
			webSettings.setAllowFileAccessFromFileURLs(false);
		}
		webSettings.setDomStorageEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
		// Runs even after the no-network branch, with filePath still unset.
		wv.loadUrl(filePath);

	}

}
