/*
 * Wires the change-password screen's views into fields of its activity and later clears them. The
 * constructor looks up each view by id under a root view and casts it to the field's type, and
 * unbind sets every field back to null, once. Binding must happen after the activity's layout is
 * set, because the lookups go through the window's decor view.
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
import com.welneza.genericjiuhuasuan.view.DIYEditSettingNewPassword;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // With no root given, the whole window's decor view is searched, so the content view must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout mismatch shows up at bind time rather than at first use.
    target.DIYE_phone = Utils.findRequiredViewAsType(source, R.id.DIYE_phone, "field 'DIYE_phone'", DIYEditImportPhone.class);
    target.DIYE_yzm = Utils.findRequiredViewAsType(source, R.id.DIYE_yzm, "field 'DIYE_yzm'", DIYEditImportCAPTCHA.class);
    target.edit_new_pwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'edit_new_pwd'", DIYEditSettingNewPassword.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.tv_yzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.imagebtn_back = Utils.findRequiredViewAsType(source, R.id.imagebtn_back, "field 'imagebtn_back'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Unbinding works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.DIYE_phone = null;
    target.DIYE_yzm = null;
    target.edit_new_pwd = null;
    target.btn_ok = null;
    target.tv_yzm = null;
    target.title_name = null;
    target.imagebtn_back = null;
  }
}
