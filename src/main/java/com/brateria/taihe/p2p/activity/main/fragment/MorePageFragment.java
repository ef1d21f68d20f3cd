/*
 * Shows the "more" page, a list of entries that each open MoreActivity with an int code in the
 * KEY_MODEL_ID extra. onCreateView pads the layout top by the status-bar height, onViewCreated
 * registers this fragment as click listener for the four entries, and onClick picks the code from
 * the clicked view's id. onResume and onPause report page start and end to Umeng analytics.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.more.MoreActivity;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 *
 * 更多页
 *
 */
public class MorePageFragment extends Fragment implements View.OnClickListener {

    /**
     * 新闻编号
     */
    public static final int NEWS = 100;

    /**
     * 科普编号
     */
    public static final int SCHOOL = 101;

    /**
     * 关于我们编号
     */
    public static final int ABOUT = 102;

    /**
     * 投诉建议编号
     */
    public static final int REBACK = 103;

    /**
     * 帮助中心编号
     */
    public static final int HELP = 104;

    /**
     * Extra key under which the NEWS, ABOUT, HELP or REBACK code is put in the intent for
     * MoreActivity.
     */
    public static final String KEY_MODEL_ID = "modle_id";

	/**
	 * 获取状态栏高度，取不到时返回0
	 */
	public static int getStatusBarHeight(Context context) {
	    int result = 0;
	    // getIdentifier returns 0 when the platform has no such dimen, so result keeps its default
	    // of 0.
	    int resourceId = context.getResources().getIdentifier("status_bar_height",
	            "dimen", "android");
	    if (resourceId > 0) {
	        // getDimensionPixelSize converts the dimen to whole pixels, so the padding is in
	        // pixels.
	        result = context.getResources().getDimensionPixelSize(resourceId);
	    }
        return result;
	}

    @Override
    public void onClick(View v) {
        // Each case builds an explicit intent to MoreActivity; ids with no case are ignored.
        switch (v.getId()) {
            case R.id.more_news_ll:
                Intent moreNewsIntent = new Intent();
                moreNewsIntent.putExtra(KEY_MODEL_ID, NEWS);
                moreNewsIntent.setClass(getActivity(), MoreActivity.class);
                this.startActivity(moreNewsIntent);
                break;
            case R.id.more_school_ll:
                Intent moreSchoolIntent = new Intent();
                moreSchoolIntent.putExtra(KEY_MODEL_ID, ABOUT);
                moreSchoolIntent.setClass(getActivity(), MoreActivity.class);
                this.startActivity(moreSchoolIntent);
                break;
            case R.id.more_help_ll:
                // A result of -1 is treated as having no connection: a toast is shown and the help
                // page is not opened.
                if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
                    ToastUtil.showNormalToast("请检查网络连接", getActivity());
                    return;
                }
                Intent moreHelpIntent = new Intent();
                moreHelpIntent.putExtra(KEY_MODEL_ID, HELP);
                moreHelpIntent.setClass(getActivity(), MoreActivity.class);
                this.startActivity(moreHelpIntent);
                break;
            case R.id.more_suggest_ll:
                Intent moreRebackIntent = new Intent();
                moreRebackIntent.putExtra(KEY_MODEL_ID, REBACK);
                moreRebackIntent.setClass(getActivity(), MoreActivity.class);
                this.startActivity(moreRebackIntent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated into the container without attaching, as the Fragment API expects for a view it
        // adds itself.
        View view = inflater.inflate(R.layout.frg_more_page, container, false);
		//为沉浸式预留出空间
		view.setPadding(0, getStatusBarHeight(getActivity()), 0, 0);
		// The top padding equals the status-bar height, or zero when it cannot be read.
		return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd pairs with onPageStart in onResume under the same class name, so Umeng records
        // the time the page is visible.
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 新闻
        View moreNewsView = view.findViewById(R.id.more_news_ll);
        // 科普
        View moreSchoolView = view.findViewById(R.id.more_school_ll);
        // 帮助
        View moreHelpView = view.findViewById(R.id.more_help_ll);
        // 反馈
        View moreRebackView = view.findViewById(R.id.more_suggest_ll);
        // 设置监听器
        moreNewsView.setOnClickListener(this);
        // All four entries share this fragment as one listener, and onClick tells them apart by
        // view id.
        moreSchoolView.setOnClickListener(this);
        moreHelpView.setOnClickListener(this);
        moreRebackView.setOnClickListener(this);
        // The superclass call comes after the listeners are set.
        super.onViewCreated(view, savedInstanceState);
    }
}
