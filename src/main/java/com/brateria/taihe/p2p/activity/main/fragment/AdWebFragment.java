/*
 * Shows a web page in a WebView, with the URL and an optional title taken from the fragment
 * arguments. A share button in the title bar shares that URL with a fixed text and the title,
 * which falls back to a default when none is given. Links clicked on the page load inside the same
 * WebView through webViewClient, and a null URL or an exception during setup shows a failure
 * toast.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.utils.ShareUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;

@SuppressLint("SetJavaScriptEnabled") 
public class AdWebFragment extends BaseFragment {

    public static final String ARG_URL = "argument_url";
    public static final String ARG_TITLE = "ads_name";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);
	final String url = getArguments().getString(ARG_URL);
	String adsName = getArguments().getString(ARG_TITLE);
	if(!TextUtils.isEmpty(adsName)){
	    setTitle(adsName);
	}else{
	    // The default name is used only as the share title; the page title is set only when a name
	    // was passed.
	    adsName = "泰和网";
	}
	final String title = adsName;
	rightImg.setVisibility(View.VISIBLE);
	rightImg.setImageResource(R.drawable.img_nav_share);
	rightImg.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		ShareUtil.share(R.drawable.ic_app, getActivity(), url, "注册泰和网，红包马上有！", title);
	    }
	});
	LayoutInflater inflater = LayoutInflater.from(getActivity());
	View view = inflater.inflate(R.layout.fragment_ad_web, null);
	setContentView(view);
	try {
	    setBackBtnListener(getActivity());
	    // Looked up through the activity after setContentView, so it relies on the inflated layout
	    // already being attached there.
	    WebView mWebView = (WebView) getActivity().findViewById(R.id.webView);
	    // Passing true also clears the disk cache, so the page is always fetched again.
	    mWebView.clearCache(true);
	    mWebView.getSettings().setJavaScriptEnabled(true);
	    mWebView.getSettings().setSupportZoom(false);
	    mWebView.getSettings().setUseWideViewPort(true);
	    mWebView.getSettings().setLoadWithOverviewMode(true);
	    mWebView.setWebViewClient(webViewClient);
	    mWebView.setWebChromeClient(new WebChromeClient() {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
		    super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
		    super.onReceivedTitle(view, title);
		}
	    });
	    // A null URL leaves the WebView empty and shows a toast instead.
	    if (url != null) {
		mWebView.loadUrl(url);
	    } else {
		ToastUtil.showNormalToast("网页加载失败", getActivity());
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	    try {
		ToastUtil.showNormalToast("网页加载失败", getActivity());
	    } catch (Exception e1) {
		e1.printStackTrace();
	    }
	}
    }
    
    /**
     * Field initializer, so it exists before onActivityCreated assigns it to the WebView.
     */
    private WebViewClient webViewClient = new WebViewClient() {
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
	    // Returning true after loading keeps every link inside this WebView instead of handing it
	    // to another app.
	    view.loadUrl(url);
	    return true;
	}
    };

}
