/*
 * Connects LoginActivity's annotated view fields to the views in its layout and releases them
 * later. The one-argument constructor searches under the window's decor view; the two-argument one
 * takes any root view. unbind clears the fields and the stored target, so a binding can be
 * released only once.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.view.DIYEditTextAccount;
import com.welneza.genericjiuhuasuan.view.DIYEditTextPWD;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Must run after the content view is set, since the lookups search the decor view.
     */
    @android.support.annotation.UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @android.support.annotation.UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each id must match a view of the given class; if a lookup fails, the quoted field name
        // appears in the error.
        target.diyEditTextAccount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'diyEditTextAccount'", DIYEditTextAccount.class);
        target.diyEditTextPWD = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pwd, "field 'diyEditTextPWD'", DIYEditTextPWD.class);
        target.tv_ForgetPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_ForgetPwd, "field 'tv_ForgetPwd'", TextView.class);
        target.imagebtn_back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imagebtn_back, "field 'imagebtn_back'", ImageButton.class);
        target.title_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.registration = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.registration, "field 'registration'", TextView.class);
        target.btn_login = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
        target.imageBtn_QQ = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ImageBtn_QQ, "field 'imageBtn_QQ'", ImageButton.class);
        target.imageBtn_weixin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ImageBtn_weixin, "field 'imageBtn_weixin'", ImageButton.class);
        target.imageBtn_weibo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ImageBtn_weibo, "field 'imageBtn_weibo'", ImageButton.class);
        target.tv_taoke_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_taoke_name, "field 'tv_taoke_name'", TextView.class);
    }

    /**
     * target is cleared before the fields are nulled, so a second call finds it null and throws
     * IllegalStateException.
     */
    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.diyEditTextAccount = null;
        target.diyEditTextPWD = null;
        target.tv_ForgetPwd = null;
        target.imagebtn_back = null;
        target.title_name = null;
        target.registration = null;
        target.btn_login = null;
        target.imageBtn_QQ = null;
        target.imageBtn_weixin = null;
        target.imageBtn_weibo = null;
        target.tv_taoke_name = null;
    }
}
