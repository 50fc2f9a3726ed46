/*
 * Connects HomeFindNameActivity's package-private view fields to views found by id under a root
 * view, and nulls them on unbind. The one-argument constructor uses the window's decor view as the
 * root. For every field except view1, the lookup checks both that the view exists and its type,
 * and the quoted field description appears in the error if either check fails. unbind works once
 * and throws on a second call.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.view.DIYEditTextSearchTips;
import com.welneza.genericjiuhuasuan.view.FlowTagLayout;

public class HomeFindNameActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private HomeFindNameActivity target;

    @android.support.annotation.UiThread
    public HomeFindNameActivity_ViewBinding(HomeFindNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @android.support.annotation.UiThread
    public HomeFindNameActivity_ViewBinding(HomeFindNameActivity target, View source) {
        this.target = target;

        target.diyEditTextSearchTips = Utils.findRequiredViewAsType(source, R.id.SearchTips_queryName, "field 'diyEditTextSearchTips'", DIYEditTextSearchTips.class);
        target.HistoryFlowTagLayout = Utils.findRequiredViewAsType(source, R.id.history_search_tips, "field 'HistoryFlowTagLayout'", FlowTagLayout.class);
        target.hotFlowTagLayout = Utils.findRequiredViewAsType(source, R.id.hot_search_tips, "field 'hotFlowTagLayout'", FlowTagLayout.class);
        // view1 is declared as a plain View, so this lookup requires only that the view exists and
        // applies no type check.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
        target.ivb_clearData = Utils.findRequiredViewAsType(source, R.id.ivb_clearData, "field 'ivb_clearData'", ImageButton.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancel'", TextView.class);
        // Cast to ImageView, matching the field's declared type, although the layout id is named
        // for a button.
        target.imagebtn_back = Utils.findRequiredViewAsType(source, R.id.imagebtn_back, "field 'imagebtn_back'", ImageView.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        HomeFindNameActivity target = this.target;
        // Throws on a second unbind, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all eight bound fields so the activity no longer holds its views.
        target.diyEditTextSearchTips = null;
        target.HistoryFlowTagLayout = null;
        target.hotFlowTagLayout = null;
        target.view1 = null;
        target.tv_history = null;
        target.ivb_clearData = null;
        target.cancel = null;
        target.imagebtn_back = null;
    }
}
