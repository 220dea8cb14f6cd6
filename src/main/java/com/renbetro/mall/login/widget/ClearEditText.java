/*
 * Text field that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when that icon is tapped. It listens to its own focus and text changes to toggle
 * the icon. Its touch handler treats a release inside the icon area as a clear request.
 */
package com.renbetro.mall.login.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renbetro.mall.R;

/**
 * 带清空内容按钮的输入框
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * 标记输入框是否获取了焦点
     */
    private boolean hasFocus;
    /**
     * Icon for the right compound slot, kept even while hidden so it can be put back.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
        initClearDrawable();
    }

    private void initClearDrawable() {
        // Index 2 of getCompoundDrawables is the right drawable, so an icon set in layout
        // attributes takes precedence over the default resource.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.icon_shape);
        }
        // setCompoundDrawables uses the drawable's own bounds, so without this the icon would have
        // zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // A later setOnFocusChangeListener call by other code replaces this listener, and the icon
        // would then stop following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right drawable is non-null only while the icon is shown, so taps are ignored
            // when it is hidden.
            if (getCompoundDrawables()[2] != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                int height = getCompoundDrawables()[2].getBounds().height();
                int top = (getHeight() - height) / 2;
                // The horizontal hit area spans the total right padding from the right edge,
                // e.g. width 300 with padding 40 accepts x from 261 to 299; vertically it is the
                // icon's height centred in the view.
                boolean touchable = x > (getWidth() - getTotalPaddingRight())
                        && (x < ((getWidth())));
                // Example: view height 100 and icon height 24 give top 38, so y from 39 to 61
                // counts.
                boolean touchable2 = y > top
                        && (y < top + height);

                if (touchable && touchable2) {
                    this.setText("");
                }
            }
        }

        // The event still reaches the base class, so cursor placement and focus handling happen
        // even after a clear.
        return super.onTouchEvent(event);

    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        if (getInputType() == 0) {//如果禁止输入,就不显示叉号
            right = null;
        }
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without focus the icon stays hidden, even when text is set from code.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
