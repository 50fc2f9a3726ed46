/*
 * An EditText with a search icon on the left and a clear icon on the right that shows only while
 * the field holds text. The view registers itself as its own TextWatcher, so each edit runs
 * refreshClearIcon. A lift over the clear icon empties the text, which hides the icon through that
 * same path.
 */
package com.welneza.genericjiuhuasuan.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.welneza.genericjiuhuasuan.R;

public class DIYEditTextSearchTips extends EditText implements TextWatcher {

    private Drawable searchDrawable, clearDrawable;


    public DIYEditTextSearchTips(Context context) {
        super(context);
        init();
    }

    public DIYEditTextSearchTips(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        init();
    }

    public DIYEditTextSearchTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * refreshClearIcon runs before the listener is attached, so text already set from XML shows
     * the clear icon at once.
     */
    private void init() {
        searchDrawable = getCompoundDrawables()[0];
        searchDrawable = getResources().getDrawable(R.drawable.left_saerch);
        searchDrawable.setBounds(0, 0, (int) (searchDrawable.getIntrinsicWidth() * 0.65), (int) (searchDrawable.getIntrinsicHeight() * 0.65));
        clearDrawable = getCompoundDrawables()[2];
        clearDrawable = getResources().getDrawable(R.drawable.clear);
        clearDrawable.setBounds(0, 0, (int) (clearDrawable.getIntrinsicWidth() * 0.65), (int) (clearDrawable.getIntrinsicHeight() * 0.65));

        // 根据当前内容初始化清除图标的状态
        refreshClearIcon();
        setSearchIcon();
        // 对输入框进行监听
        addTextChangedListener(this);
    }

    // 根据参数显示或隐藏右侧的清除图标
    protected void showClearIcon(boolean isVisible) {
        // Passing null removes the right drawable, and onTouchEvent checks for that slot before
        // treating a lift as a clear tap.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], isVisible ? clearDrawable : null,
                getCompoundDrawables()[3]);
    }

    // 将搜索Icon设置到左侧
    protected void setSearchIcon() {
        setCompoundDrawables(searchDrawable, getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
    }

    // -----TextWatcher-------------------------------------
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This also overrides TextView's own onTextChanged, so refreshClearIcon can run more than
        // once per edit; it sets the same drawables each time.
        super.onTextChanged(s, start, before, count);
        refreshClearIcon();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshClearIcon();
    }

    // 刷新清除图标的状态,输入框为空时隐藏
    private void refreshClearIcon() {
        if (length() < 1) {
            showClearIcon(false);
        } else {
            showClearIcon(true);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // x must lie strictly between width minus total right padding and width minus
                // plain right padding, the column holding the clear icon.
                boolean isInnerWidth = event.getX() > (getWidth() - getTotalPaddingRight()) && event.getX() < (getWidth() - getPaddingRight());
                if (isInnerWidth) {
                    // Clearing fires the watcher, which hides the clear icon.
                    setText("");
                }
            }
            // Every lift, on the icon or not, makes the field focusable and requests focus before
            // ScrollView-style parent handling in super.
            setFocusable(true);
            setFocusableInTouchMode(true);
            requestFocus();
        }
        return super.onTouchEvent(event);
    }

}
