/*
 * Extends EditText into a password field with a scaled icon on the left, an eye icon on the right
 * and a thin line along the bottom edge. init loads the drawables once, and onTouchEvent checks
 * whether a finger lifted over the right icon. If it did, onTouchEvent switches the input type
 * between masked and unmasked and swaps the eye through updateEyeIcon. updateEyeIcon and
 * restoreLeftDrawable each replace one side of the compound drawables and keep the other three.
 */
package com.welneza.genericjiuhuasuan.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.welneza.genericjiuhuasuan.R;

/**
 * 密码输入框：左侧显示图标，点击右侧的眼睛图标切换密码的显示与隐藏，底部绘制一条分割线。
 *
 * 1、在构造方法中替换drawable
 * 2、在ontouch方法中，替换inputtype和drawable
 */

public class DIYEditTextPWD extends EditText {

    private Drawable leftDrawable;

    private Paint linePaint;

    private Drawable closeDrawable;
    private Drawable openDrawable;

    public DIYEditTextPWD(Context context) {
        super(context);
        init();
    }

    public DIYEditTextPWD(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        init();
    }

    public DIYEditTextPWD(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(getResources().getColor(R.color.Gray_C));
        // The drawable read here is overwritten on the next line, so the left icon always comes
        // from the resource rather than from XML.
        leftDrawable = getCompoundDrawables()[0];
        leftDrawable = getResources().getDrawable(
                R.drawable.personal_password_textfield);
        // setCompoundDrawables needs explicit bounds; the 0.65 factor turns a 40x40 intrinsic size
        // into bounds 0,0,26,26.
        leftDrawable.setBounds(0, 0,
                (int) (leftDrawable.getIntrinsicWidth() * 0.65),
                (int) (leftDrawable.getIntrinsicHeight() * 0.65));
        closeDrawable = getCompoundDrawables()[2];
        closeDrawable = getResources().getDrawable(R.drawable.pwd_close);
        closeDrawable.setBounds(
                0,
                0,
                (int) (closeDrawable.getIntrinsicWidth() * 0.65),
                (int) (closeDrawable.getIntrinsicHeight() * 0.65));

        openDrawable = getCompoundDrawables()[2];
        openDrawable = getResources().getDrawable(R.drawable.pwd_open);
        // Sized from closeDrawable's intrinsic dimensions, so both eye icons fill the same box and
        // the text does not shift when they swap.
        openDrawable
                .setBounds(0, 0,
                        (int) (closeDrawable.getIntrinsicWidth() * 0.65),
                        (int) (closeDrawable.getIntrinsicHeight() * 0.65));

        updateEyeIcon(false);
        restoreLeftDrawable();
    }

    /**
     * True puts openDrawable on the right and false puts closeDrawable; the other three slots are
     * read back so the left icon stays.
     */
    private void updateEyeIcon(boolean isVisable) {
        Drawable eyeDrawable = isVisable ? openDrawable : closeDrawable;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], eyeDrawable,
                getCompoundDrawables()[3]);
    }

    private void restoreLeftDrawable() {
        setCompoundDrawables(leftDrawable, getCompoundDrawables()[1],
                getCompoundDrawables()[2], getCompoundDrawables()[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 这里的getCompoundDrawables()是一个数组,左右上下的位置可以获取到它
        if (event.getAction() == MotionEvent.ACTION_UP
                && getCompoundDrawables()[2] != null) { // 当抬起并且右侧存在图片时候,我们需要显示或者隐藏了
            // 事件的位置在有效的范围内,图片上左右的边减去padding,到右边的有效点击的范围
            boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            // The hit area starts at width minus total right padding, which includes the icon and
            // its gap, and ends at width minus plain padding; with width 600, padding 20 and total
            // padding 80, x must lie between 520 and 580.
            if (isInnerWidth) {
                // The comparison is exact, so only the bare variation set by the else branch
                // counts as unmasked; any other type, including the XML one, takes the else
                // branch, so the first tap unmasks.
                if (getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) { // 判断原本的状态,如果是密码显示状态,就要隐藏密码
                    // 设置为隐藏的密码文本
                    setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                    Editable etable = getText(); // 获取edittext内容
                    // 将光标设置到最后
                    Selection.setSelection(etable, etable.length());
                    // 将右侧变成隐藏的图片
                    updateEyeIcon(false);
                } else { // 如果当前是隐藏密码状态
                    // Without TYPE_CLASS_TEXT the value is not a password input type, so TextView
                    // drops the masking and the characters show.
                    setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD); // 显示密码设置
                    Editable etable = getText(); // 获取edittext内容
                    Selection.setSelection(etable, etable.length()); // 将光标设置到最后
                    // 将右侧变成显示的图片
                    updateEyeIcon(true);
                    invalidate();
                }
            }

        }
        // 其它情况时,正常的点击,获取焦点,弹出或隐藏输入器
        return super.onTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The STROKE paint has default width, so this is a hairline on the last pixel row, from x
        // 0 to width minus 1.
        canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1,
                linePaint);
    }
}
