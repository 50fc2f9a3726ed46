/*
 * Attaches RegistrationActivity's seven view fields to the views in its layout and detaches them.
 * The constructor looks up each field by resource id and casts it to the declared type. unbind
 * then clears the same seven fields and drops the target.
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
import com.welneza.genericjiuhuasuan.view.DIYEditImportCAPTCHA;
import com.welneza.genericjiuhuasuan.view.DIYEditImportPhone;
import com.welneza.genericjiuhuasuan.view.DIYEditTextAccount;

public class RegistrationActivity_ViewBinding implements Unbinder {
    private RegistrationActivity target;

    @UiThread
    public RegistrationActivity_ViewBinding(RegistrationActivity target) {
        // Uses the activity's decor view as the search root, which needs the registration layout
        // to be inflated already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
        this.target = target;

        // A required lookup, so layout and field must agree: a missing id or another view class
        // makes binding fail, and the quoted field name is used in the error.
        target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", DIYEditTextAccount.class);
        // The password field is bound as DIYEditImportPhone, matching the field's declared type in
        // RegistrationActivity.
        target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", DIYEditImportPhone.class);
        target.edit_yzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm, "field 'edit_yzm'", DIYEditImportCAPTCHA.class);
        target.btn_yzm = Utils.findRequiredViewAsType(source, R.id.btn_yzm, "field 'btn_yzm'", TextView.class);
        target.imagebtn_back = Utils.findRequiredViewAsType(source, R.id.imagebtn_back, "field 'imagebtn_back'", ImageButton.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.btn_regist = Utils.findRequiredViewAsType(source, R.id.btn_regist, "field 'btn_regist'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistrationActivity target = this.target;
        // Guards against unbinding twice. The target is captured locally and then cleared, so
        // later calls fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_phone = null;
        target.edit_password = null;
        target.edit_yzm = null;
        target.btn_yzm = null;
        target.imagebtn_back = null;
        target.title_name = null;
        target.btn_regist = null;
    }
}
