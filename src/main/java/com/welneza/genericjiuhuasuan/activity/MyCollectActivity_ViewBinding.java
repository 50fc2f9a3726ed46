/*
 * Binds MyCollectActivity's delete label, title and back button by id, searching the window's
 * decor view unless a root view is given. unbind clears those three fields once, and a second call
 * throws IllegalStateException.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneza.genericjiuhuasuan.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
    private MyCollectActivity target;

    @android.support.annotation.UiThread
    public MyCollectActivity_ViewBinding(MyCollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @android.support.annotation.UiThread
    public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
        this.target = target;

        // A missing view, or one of another class, stops binding with an error naming the field.
        target.tv_delete = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.title_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.imagebtn_back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imagebtn_back, "field 'imagebtn_back'", ImageButton.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        MyCollectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_delete = null;
        target.title_name = null;
        target.imagebtn_back = null;
    }
}
