/*
 * Binds the change-phone screen's six views to its activity's fields by id and clears them again
 * on unbind. Each lookup casts to the field's type and throws, naming the field, when the id is
 * missing or the type differs. The back button is looked up as an ImageView to match the field's
 * declared type.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.view.DIYEditSettingNewPassword;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The decor view is the search root, so the activity's content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;

    target.tv_yzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    target.edit_new_phone = Utils.findRequiredViewAsType(source, R.id.edit_new_phone, "field 'edit_new_phone'", DIYEditSettingNewPassword.class);
    target.edit_new_yzm = Utils.findRequiredViewAsType(source, R.id.edit_new_yzm, "field 'edit_new_yzm'", DIYEditSettingNewPassword.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.imagebtn_back = Utils.findRequiredViewAsType(source, R.id.imagebtn_back, "field 'imagebtn_back'", ImageView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yzm = null;
    target.edit_new_phone = null;
    target.edit_new_yzm = null;
    target.btn_ok = null;
    target.imagebtn_back = null;
    target.title_name = null;
  }
}
