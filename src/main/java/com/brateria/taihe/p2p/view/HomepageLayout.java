/*
 * Sizes a LinearLayout as a square two-thirds of the width it is offered. When the container
 * attribute is set, the layout is instead made taller by the status bar height plus 15dp. Both the
 * attribute and the status bar height are read once at construction and kept in fields that
 * onMeasure uses.
 */
package com.brateria.taihe.p2p.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.utils.DensityUtil;

import java.lang.reflect.Field;

/**
 * 描述:首页Layout
 */
public class HomepageLayout extends LinearLayout {

    /**
     * Only the XML constructors overwrite this from attributes. An instance built in code keeps
     * true, while statusBarHeight stays 0.
     */
    private boolean isContainer = true;
    private int statusBarHeight;

    public HomepageLayout(Context context) {
        super(context);
    }

    public HomepageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    public HomepageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, sbar = 0;
        try {
            // Reads the hidden framework dimension id by reflection. Any failure is caught and the
            // method returns 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sbar;
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomepageLayout);
        // Index 0 is the first attribute of the HomepageLayout styleable, and it defaults to false
        // when the XML omits it.
        isContainer = a.getBoolean(0, false);
        a.recycle();
        statusBarHeight = getStatusBarHeight(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        if (isContainer) {
            // The sum is an int, so splitting its string on a dot gives back the same number. With
            // a 900px width, the view is 600px wide and 600px plus the status bar plus 15dp tall.
            setMeasuredDimension(size * 2 / 3, Integer.parseInt((size * 2 / 3+statusBarHeight+DensityUtil.dip2px(15)+ "").split("\\.")[0]));
        } else {
            setMeasuredDimension(size * 2 / 3, size * 2 / 3);
        }
    }
}
