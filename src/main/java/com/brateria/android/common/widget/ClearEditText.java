/*
 * Shows a clear icon as the right compound drawable while the field is focused and non-empty, and
 * empties the text when a tap ends over that icon. The view registers itself as its own focus and
 * text listener. Both callbacks switch the icon on or off, and focus changes are also passed on to
 * an optional ClearFocusListener. Outside code should use setFocusChangeListener, because
 * setOnFocusChangeListener would replace the view's own listener.
 */
package com.brateria.android.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.brateria.android.common.DrawableRes;

/**
 * 自定义带删除图片的edittext
 *
 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {
	
	private ClearFocusListener focusChangeListener;
	
	private Drawable clearDrawable;
	
	private boolean focused;
	
	public ClearEditText(Context context) {
		this(context, null);
	}
	
	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}
	
	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initClearDrawable();
	}
	
	private void initClearDrawable() {
		// Index 2 is the right drawable from XML. If none is set, a default selector from
		// resources is used.
		clearDrawable = this.getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(DrawableRes.clear_edittext_selector);
		}
		// setCompoundDrawables draws with the drawable's own bounds, so they must be set here.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
		// The icon starts hidden and appears only after focus is gained with text present.
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}
	
	
	@Override
	public void afterTextChanged(Editable s) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		this.focused = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
		if(focusChangeListener != null){
			focusChangeListener.onChange(hasFocus);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		// Checking focus keeps the icon hidden when text is set on an unfocused field.
		if (focused) {
			setClearIconVisible(s.length() > 0);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A non-null right drawable means the icon is showing. The x range runs from where the
		// right compound area starts to where plain right padding begins, which is the icon's
		// horizontal band. The event always goes on to super.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
             boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));
             if (touchable){
            	 this.setText("");
             }
		}
		return super.onTouchEvent(event);
	}
	
	 /**
     * @Function: ClearEditText.setClearIconVisible
     * @Description: 动态设置删除图标是否显示
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // changes.
        Drawable drawableRight = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], drawableRight, getCompoundDrawables()[3]);
    }
    
    /**
     * @Function: ClearEditText.setFocusChangeListener
     * @Description:  设置该控件的获取失去焦点监听
     * @param listener
     */
    public void setFocusChangeListener(ClearFocusListener listener){
    	this.focusChangeListener = listener;
    }

}
