/*
 * A ListView that asks its parent for the full height of all its rows, so it can sit inside a
 * scrolling container.
 */
package com.brateria.taihe.p2p.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 描述:不可滑动的listview
 */
public class NoScrollListView extends ListView {

//    重写onMesure的参数，如果你把它放到一个滚动视图里，他默认显示你的listview的所有内容
//    MeasureSpec.AT_MOST：父控件想要多大的我都给，但是不要超过我父亲的大小，仅仅是自己不想要多大
    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE shifted right by 3 fits within the 30-bit size field of a measure spec. With
        // AT_MOST, ListView sums all row heights up to that limit.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 3,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
