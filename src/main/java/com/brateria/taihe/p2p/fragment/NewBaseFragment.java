/*
 * Base fragment that builds its view once and caches it. On the first onCreateView it asks
 * InjectionUtil to inflate the Layout-annotated layout and fill Id fields, then calls
 * afterViewCreated; later calls return the same rootView. okhttp calls registered through addCall
 * are cancelled in onDestroy. Back presses and clicks are forwarded to child fragments that are
 * both resumed and user-visible. Loading dialogs are delegated to the host BaseFragmentActivity.
 * setUserVisibleHint fires onFragmentSelectedInViewPager when the fragment becomes visible.
 */
package com.brateria.taihe.p2p.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.common.InjectionUtil;
import com.squareup.okhttp.Call;

import java.util.LinkedList;
import java.util.List;

public class NewBaseFragment extends Fragment implements View.OnClickListener {
	/**
	 * 缓存所有call用来在onDestroy中cancel掉网络请求
	 */
	private LinkedList<Call> callList = new LinkedList<Call>();

	/**
	 * 添加call的方法
	 * 
	 * @param call
	 */
	public void addCall(Call call) {
		// Null calls are skipped so the cancel loop in onDestroy never sees one.
		if (null != call) {
			callList.add(call);
		}
	}

	protected View rootView;

	/**
	 * 如果这个Fragment使用@Layout注解了，就会有个view被加载，这个onCreateView的调用会在这个view被加载并注入成员后
	 * 
	 * @param contentView
	 */
	protected void afterViewCreated(View contentView) {

	}
	
	/**
	 * Fragment 此fragmentc存在于可见 viewPager中被选中
	 */
	protected void onFragmentSelectedInViewPager() {
		
	}

	/**
	 * 显示加载对话框
	 */
	protected void showLoadingDialog() {
		// The host is assumed to be a BaseFragmentActivity; when the fragment is detached,
		// getActivity is null and nothing happens.
		BaseFragmentActivity frActivity = (BaseFragmentActivity) getActivity();
		if (frActivity != null) {
			frActivity.showLoadingDialog();
		}
	}

	/**
	 * 取消加载对话框dismissLoadingDialog
	 */
	public void dismissLoadingDialog() {
		BaseFragmentActivity frActivity = (BaseFragmentActivity) getActivity();
		if (frActivity != null) {
			frActivity.dismissLoadingDialog();
		}
	}

	/**
	 * 获取加载对话框
	 */
	protected Dialog getLoadingDialog() {
		// Unlike the two methods above, this has no null check, so it is only usable while the
		// fragment is attached.
		return ((BaseFragmentActivity) getActivity()).getLoadingDialog();
	}

	/**
	 * view id第一个传参，view 根视图
	 */
	@SuppressWarnings("unchecked")
	public final <T extends View> T findView(int id) {
		// T is inferred at the call site and the cast is unchecked, so a wrong type surfaces as a
		// ClassCastException there; rootView must already be set by onCreateView.
		return (T) rootView.findViewById(id);
	}

	@SuppressWarnings("unchecked")
	public final <T extends View> T findView(int id, View view) {
		return (T) view.findViewById(id);
	}

	/**
	 * 返回键回调，子类覆写时，如果要消耗掉此事件，那么请返回 true
	 * 
	 * @return 如果要消耗掉此事件，那么请返回 true
	 */
	public boolean onBackpressed() {
		// Recurses through nested child managers, so the deepest resumed, visible child that
		// returns true consumes the event; a null or empty child list, or no consumer, yields
		// false.
		FragmentManager childFragmentManager = getChildFragmentManager();
		List<Fragment> fragments = childFragmentManager.getFragments();
		if (null == fragments || fragments.isEmpty()) {
			return false;
		} else {
			for (Fragment frag : fragments) {
				if (frag.isResumed() && frag.getUserVisibleHint()) {
					if (frag instanceof NewBaseFragment) {
						if (((NewBaseFragment) frag).onBackpressed()) {
							return true;
						}
					}
				}
			}
			return false;

		}
	}

	@Override
	public void onClick(View clickedView) {
		// For each resumed, visible child that is a click listener, walks up from the clicked view
		// through its View parents. It stops on reaching the child's root view or a parent that is
		// not a View. For example, a button inside child A's layout climbs to A's root, so
		// A.onClick receives the button. Every matching child is called, not just the first.
		FragmentManager childFragmentManager = getChildFragmentManager();
		List<Fragment> fragments = childFragmentManager.getFragments();
		if (null == fragments || fragments.isEmpty()) {
			return;
		}
		for (Fragment frag : fragments) {
			if (frag instanceof View.OnClickListener && frag.isResumed() && frag.getUserVisibleHint()) {
				View fragContentView = frag.getView();
				View view = clickedView;
				while (view != fragContentView) {
					if (view.getParent() != null && view.getParent() instanceof View) {
						view = (View) view.getParent();
					} else {
						break;
					}
				}
				if (view == fragContentView) {
					((View.OnClickListener) frag).onClick(clickedView);
				}
			}
		}
	}

	/**
	 * Holds the id of the container passed to the most recent onCreateView.
	 */
	public int containerId;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		containerId = container.getId();
		// A fragment coming back from the back stack reuses its existing view and state, so
		// injection and afterViewCreated run only once. Without Layout, rootView becomes the
		// container itself.
		if (rootView == null) {
			rootView = InjectionUtil.loadViewIfInjected(inflater, container, this);
			rootView.setClickable(true);
			afterViewCreated(rootView);
		}
		return rootView;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Every registered call is cancelled; the list itself is not emptied.
		for (Call call : callList) {
			call.cancel();
		}
	}

	/**
	 * 使view不可见，但是依然可以占用控件
	 * 
	 * @param views
	 */
	protected void setInvisiable(View... views) {
		// INVISIBLE keeps the view's layout space, while setGone's GONE releases it.
		for (View view : views) {
			view.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 使view不可见
	 * 
	 * @param views
	 */
	public void setGone(View... views) {
		for (View view : views) {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * 使view可见
	 * 
	 * @param views
	 */
	public void setVisiable(View... views) {
		for (View view : views) {
			view.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 重写Fragment方法，如果Fragment是在ViewPager中执行onFragmentSelectedInViewPager
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Before the fragment is resumed, the hook is posted to the current thread's looper
		// instead of running at once; a hint of false does nothing.
		if (isVisibleToUser) {
			if (isResumed()) {
				onFragmentSelectedInViewPager();
			} else {
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						onFragmentSelectedInViewPager();
					}
				});
			}
		}
	}

	
}
