/*
 * Assigns ClassifyFragment's title_name and listView from views found by id under the given root,
 * and nulls them again on unbind.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
    private ClassifyFragment target;

    @UiThread
    public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
        this.target = target;

        // Throws at bind time if the id is absent or the view is not of the requested type.
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.ListView, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyFragment target = this.target;
        // A second unbind throws, because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_name = null;
        target.listView = null;
    }
}
