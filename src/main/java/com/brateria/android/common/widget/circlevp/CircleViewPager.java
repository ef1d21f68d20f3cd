/*
 * Wraps a ViewPager in a frame so the page index can run far past the real item count and be
 * mapped back with modulo. setAdapter jumps to a start page a thousand rounds in, setCurrentItem
 * moves within the current round, and onPageSelected passes each new real position to a bound
 * CircleIndicator before forwarding page events to an outside listener. Auto-scroll state sits in
 * package-visible fields, and the handler built with this view has its message 0 cancelled or
 * rescheduled on touch, attach and detach.
 */
package com.brateria.android.common.widget.circlevp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 可循环滑动、可自动轮播的 ViewPager 容器。配合 {@link LoopPagerAdapter}（页数极大，第 i 页显示
 * 第 i % getRealCount() 项）使用；设置适配器后停在第 1000 轮，左右都能一直滑。
 * 绑定的 {@link CircleIndicator} 随页面切换自动更新。
 */
public class CircleViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {

	/** 默认自动轮播间隔，毫秒 */
	private static final long DEFAULT_SCROLL_INTERVAL = 3000;

	final ViewPager viewPager;

	boolean autoScrollEnabled = false;

	/** 手指按住时暂停轮播 */
	boolean autoScrollPaused = false;

	/**
	 * Delay in milliseconds used each time an advance is scheduled.
	 */
	long scrollInterval = DEFAULT_SCROLL_INTERVAL;

	private final AutoScrollHandler autoScrollHandler;

	private LoopPagerAdapter adapter;

	private ViewPager.OnPageChangeListener onPageChangeListener;

	/** 由 CircleIndicator.setCircleViewPager 绑定 */
	CircleIndicator indicator;

	public CircleViewPager(Context context) {
		this(context, null);
	}

	public CircleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Listening on the inner pager lets this view update the indicator before forwarding
		// events.
		viewPager.addOnPageChangeListener(this);
		autoScrollHandler = new AutoScrollHandler(this);
	}

	public void setAdapter(LoopPagerAdapter adapter) {
		this.adapter = adapter;
		viewPager.setAdapter(adapter);
		// The jump has no animation, e.g. with 4 real items the pager lands on page 4000, which
		// maps to item 0.
		viewPager.setCurrentItem(getStartPosition(), false);
		if (indicator != null) {
			indicator.setRealCurrentItem(getRealCurrentItem());
			indicator.requestLayout();
		}
	}

	/**
	 * 真实数据的项数
	 */
	int getRealCount() {
		return adapter == null ? 0 : adapter.getRealCount();
	}

	/**
	 * 第 1000 轮的第 0 项：左右都能一直滑。不取正中：刷新数据时 ViewPager 已停在第 0 页，
	 * 跳到约 10 亿页处要逐页走过中间的每一页，主线程会卡住数秒
	 */
	private int getStartPosition() {
		// Math.max only guards against a negative count; zero items give page 0.
		return Math.max(getRealCount(), 0) * 1000;
	}

	/**
	 * 切换到第 realItem 项（0 到 getRealCount()-1），在当前这一轮中跳转
	 */
	public void setCurrentItem(int realItem, boolean smoothScroll) {
		int realCount = getRealCount();
		if (realCount <= 0) {
			return;
		}
		int current = viewPager.getCurrentItem();
		// Rounds down to the start of the current round and adds realItem, e.g. current 4006 with
		// 4 items gives 4006-2+1 = 4005 for realItem 1.
		viewPager.setCurrentItem(current - current % realCount + realItem, smoothScroll);
	}

	/**
	 * 当前项在真实数据中的位置
	 */
	int getRealCurrentItem() {
		int realCount = getRealCount();
		// Zero items give 0 instead of a division by zero.
		return realCount <= 0 ? 0 : viewPager.getCurrentItem() % realCount;
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.onPageChangeListener = listener;
	}

	/**
	 * 触摸交给内部的 ViewPager 时，监听也设在它上面，拖动页面时才能收到
	 */
	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		viewPager.setOnTouchListener(listener);
	}

	/**
	 * 开始自动轮播，每隔 scrollInterval 毫秒翻到下一页
	 */
	public void startAutoScroll() {
		autoScrollEnabled = true;
		autoScrollPaused = false;
		// Removing before sending means calling this twice does not queue two advances.
		autoScrollHandler.removeMessages(0);
		autoScrollHandler.sendEmptyMessageDelayed(0, scrollInterval);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A press cancels the pending advance; lifting or cancelling schedules a full interval
			// from now, but only if auto-scroll is on.
			autoScrollPaused = true;
			autoScrollHandler.removeMessages(0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			autoScrollPaused = false;
			if (autoScrollEnabled) {
				autoScrollHandler.removeMessages(0);
				autoScrollHandler.sendEmptyMessageDelayed(0, scrollInterval);
			}
			break;
		default:
			break;
		}
		// Events still reach the children; this override only watches them.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Re-arms the advance when shown again, since detaching removed the pending message.
		if (autoScrollEnabled) {
			autoScrollHandler.removeMessages(0);
			autoScrollHandler.sendEmptyMessageDelayed(0, scrollInterval);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// 离开窗口时停止发消息，以免 Handler 一直持有本控件
		autoScrollHandler.removeMessages(0);
		super.onDetachedFromWindow();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (indicator != null) {
			// The indicator gets the real position, not the raw page, e.g. page 4005 with 4 items
			// fills dot 1.
			indicator.setRealCurrentItem(getRealCurrentItem());
			indicator.invalidate();
		}
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageScrollStateChanged(state);
		}
	}
}
