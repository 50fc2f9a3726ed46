/*
 * Fills the annotated view fields of SigninActivtiy from a view tree and clears them again. The
 * one-argument constructor searches the activity's decor view, so the layout from getLayoutId must
 * already be set. unbind may run once; it forgets the target and nulls all nine fields.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.signin.SignCalendar;

/**
 * 签到功能模块
 */

public class SigninActivtiy_ViewBinding implements Unbinder {
    private SigninActivtiy target;

    @UiThread
    public SigninActivtiy_ViewBinding(SigninActivtiy target) {
        // Uses the whole window as the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SigninActivtiy_ViewBinding(SigninActivtiy target, View source) {
        this.target = target;

        target.popupwindow_calendar_month = Utils.findRequiredViewAsType(source, R.id.popupwindow_calendar_month, "field 'popupwindow_calendar_month'", TextView.class);
        target.popupwindow_calendar_day = Utils.findRequiredViewAsType(source, R.id.popupwindow_calendar_day, "field 'popupwindow_calendar_day'", TextView.class);
        target.tv_continuous_sign = Utils.findRequiredViewAsType(source, R.id.tv_continuous_sign, "field 'tv_continuous_sign'", TextView.class);
        target.tv_ign_integral = Utils.findRequiredViewAsType(source, R.id.tv_ign_integral, "field 'tv_ign_integral'", TextView.class);
        target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
        target.btn_signIn = Utils.findRequiredViewAsType(source, R.id.btn_signIn, "field 'btn_signIn'", Button.class);
        // The field name differs from its id, so the error text names the field "calendar" while
        // the lookup uses popupwindow_calendar.
        target.calendar = Utils.findRequiredViewAsType(source, R.id.popupwindow_calendar, "field 'calendar'", SignCalendar.class);
        // A missing id or a view of another type throws here with the field name, so layout
        // mismatches show up when binding.
        target.imagebtn_back = Utils.findRequiredViewAsType(source, R.id.imagebtn_back, "field 'imagebtn_back'", ImageButton.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SigninActivtiy target = this.target;
        // Calling unbind twice throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.popupwindow_calendar_month = null;
        target.popupwindow_calendar_day = null;
        target.tv_continuous_sign = null;
        target.tv_ign_integral = null;
        target.tv_week = null;
        target.btn_signIn = null;
        target.calendar = null;
        target.imagebtn_back = null;
        target.title_name = null;
    }
}
