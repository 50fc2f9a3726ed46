/*
 * Binds the category screen's title, back button and category list to its activity's fields by id
 * and sets them to null on unbind. A lookup throws, naming the field, if its view is missing or
 * has another type.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;

public class ClassifyFragmentActivity_ViewBinding implements Unbinder {
  private ClassifyFragmentActivity target;

  @UiThread
  public ClassifyFragmentActivity_ViewBinding(ClassifyFragmentActivity target) {
    // Uses the decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyFragmentActivity_ViewBinding(ClassifyFragmentActivity target, View source) {
    this.target = target;

    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.imagebtn_back = Utils.findRequiredViewAsType(source, R.id.imagebtn_back, "field 'imagebtn_back'", ImageButton.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.ListView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragmentActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.imagebtn_back = null;
    target.listView = null;
  }
}
