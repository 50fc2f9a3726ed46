/*
 * Binds the four views UserInfoActivity marks with BindView, looking each id up in a source view
 * that defaults to the window's decor view. unbind nulls those fields again and may run only once;
 * a second call throws IllegalStateException.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;

public class UserInfoActivity_ViewBinding implements Unbinder {

    private UserInfoActivity target;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has a
        // different type.
        target.btn_exitLogin = Utils.findRequiredViewAsType(source, R.id.btn_exitLogin, "field 'btn_exitLogin'", Button.class);
        target.imagebtn_back = Utils.findRequiredViewAsType(source, R.id.imagebtn_back, "field 'imagebtn_back'", ImageButton.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.info_listview = Utils.findRequiredViewAsType(source, R.id.info_listview, "field 'info_listview'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind is caught by the null check above.
        this.target = null;

        target.btn_exitLogin = null;
        target.imagebtn_back = null;
        target.title_name = null;
        target.info_listview = null;
    }
}
