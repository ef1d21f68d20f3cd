package com.brateria.android.common.widget;

import java.util.List;

/**
 * 手势密码绘制监听（LockPatternView）
 */
public interface OnPatternListener {

	/** 开始绘制 */
	void onPatternStart();

	/** 手势被清除 */
	void onPatternCleared();

	/** 新增一个点 */
	void onPatternCellAdded(List<PatternCell> pattern);

	/** 绘制完成（手指抬起） */
	void onPatternDetected(List<PatternCell> pattern);
}
