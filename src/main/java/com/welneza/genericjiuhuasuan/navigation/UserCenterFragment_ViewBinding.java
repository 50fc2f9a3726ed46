/*
 * Butter Knife binding for UserCenterFragment. The constructor looks up each annotated view by id
 * in the inflated layout and assigns it to the fragment's field, and unbind clears those fields.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and its message names
 * the field. Binding is marked for the UI thread, and unbind may run only once per binding.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.custom.MyCustomGridView;
import com.welneza.genericjiuhuasuan.util.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class UserCenterFragment_ViewBinding implements Unbinder {
  private UserCenterFragment target;

  @UiThread
  public UserCenterFragment_ViewBinding(UserCenterFragment target, View source) {
    this.target = target;

    target.loginlLinearLayout = Utils.findRequiredViewAsType(source, R.id.login_LinearLayout, "field 'loginlLinearLayout'", AutoLinearLayout.class);
    target.imageButton_message = Utils.findRequiredViewAsType(source, R.id.imageButton_message, "field 'imageButton_message'", ImageView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.user_ImageView, "field 'circleImageView'", CircleImageView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.gerenzhongxin_listView = Utils.findRequiredViewAsType(source, R.id.gerenzhongxin_listView, "field 'gerenzhongxin_listView'", ListView.class);
    target.gridview_Order = Utils.findRequiredViewAsType(source, R.id.gridview_Order, "field 'gridview_Order'", MyCustomGridView.class);
    target.MyDampView = Utils.findRequiredViewAsType(source, R.id.MyDampView, "field 'MyDampView'", ImageView.class);
    target.btn_exit_Login = Utils.findRequiredViewAsType(source, R.id.btn_exit_Login, "field 'btn_exit_Login'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before the fields are cleared, so this binding stops
    // holding the fragment.
    this.target = null;

    // Clearing the view fields lets the old views be released while the fragment object itself
    // lives on.
    target.loginlLinearLayout = null;
    target.imageButton_message = null;
    target.circleImageView = null;
    target.tv_login = null;
    target.tv_score = null;
    target.gerenzhongxin_listView = null;
    target.gridview_Order = null;
    target.MyDampView = null;
    target.btn_exit_Login = null;
  }
}
