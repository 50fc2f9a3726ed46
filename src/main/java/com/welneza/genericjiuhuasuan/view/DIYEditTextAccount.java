package com.welneza.genericjiuhuasuan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.welneza.genericjiuhuasuan.R;

/**
 * Account input field: an icon on the left and a dividing line at the bottom, like DIYEditTextPWD.
 * The other DIYEdit fields are the same with their own icon.
 */
public class DIYEditTextAccount extends EditText {

    private final Paint linePaint = new Paint();

    public DIYEditTextAccount(Context context, AttributeSet attrs) {
        this(context, attrs, R.drawable.personal_account_textfield);
    }

    DIYEditTextAccount(Context context, AttributeSet attrs, int iconId) {
        // Passing editTextStyle keeps the standard EditText look, which a default style of 0 would
        // drop.
        super(context, attrs, android.R.attr.editTextStyle);
        linePaint.setColor(getResources().getColor(R.color.Gray_C));
        Drawable leftDrawable = getResources().getDrawable(iconId);
        // The icon is scaled to 65%, so a 40 by 40 px drawable is drawn at 26 by 26.
        leftDrawable.setBounds(0, 0,
                (int) (leftDrawable.getIntrinsicWidth() * 0.65),
                (int) (leftDrawable.getIntrinsicHeight() * 0.65));
        setCompoundDrawables(leftDrawable, null, null, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line is drawn after super, so it stays on top along the last pixel row.
        canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1, linePaint);
    }
}
