/*
 * Process-wide registry of activities: one lazily created instance holds a linked list that
 * activities join in onCreate and leave in onDestroy, and exit finishes every non-null entry so
 * the app can close all its screens at once.
 */
package com.brateria.taihe.p2p;

import android.app.Activity;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity 堆栈类,采用单例模式，实现Activity管理和释放资源，应用程序需要退出时，只需要ActivityStack类调用
 */
public class ActivityStack {

	private static ActivityStack instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	/**
	 * 获取 ActivityStack 对象的实例
	 * 
	 * @return ActivityStack 实例
	 */
	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	// 添加Activity到堆栈
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * 结束堆栈所有对象
	 */
	public void exit() {
		Log.d("TAG", "exit");
		int size = 0;
		// Entries are not removed here; each finished BaseFragmentActivity removes itself later in
		// onDestroy.
		for (Activity activity : activityList) {
			if (activity != null) {
				activity.finish();
				size++;
				Log.d("TAG", "exit>>>>" + size);
			}
		}
	}
	
	/**
	 * 获取当前容器中所有ACTIVITY列表
	 */
	public List<Activity> getList() {
		// Returns the live list itself, so changes a caller makes alter the registry.
		return activityList;
	}

	/**
	 * 从堆栈中移除指定的Activity
	 * 
	 * @param activity 要移除的Activity
	 */
	public void removeActivity(Activity activity) {
		// Removes the first matching entry; an activity that was never added leaves the list
		// unchanged.
		activityList.remove(activity);
	}
}
