/*
 * Connects SearchNameActivity's six view fields to the views in its layout and disconnects them.
 * The constructor finds each view by resource id and checks its class. unbind clears the same six
 * fields and releases the activity, so it can run only once.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.view.DIYEditTextSearchTips;

import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

public class SearchNameActivity_ViewBinding implements Unbinder {
    private SearchNameActivity target;

    @UiThread
    public SearchNameActivity_ViewBinding(SearchNameActivity target) {
        // Searches from the decor view, so the search layout must be set as content first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchNameActivity_ViewBinding(SearchNameActivity target, View source) {
        this.target = target;

        // The resource id ends in "1" but fills the SearchTips_queryName field. The quoted text
        // names the field in any failure message.
        target.SearchTips_queryName = Utils.findRequiredViewAsType(source, R.id.SearchTips_queryName1, "field 'SearchTips_queryName'", DIYEditTextSearchTips.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        // Bound as an ImageView, the type the activity declares for imagebtn_back, even though its
        // name suggests a button.
        target.imagebtn_back = Utils.findRequiredViewAsType(source, R.id.imagebtn_back, "field 'imagebtn_back'", ImageView.class);
        target.refreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.PullRefreshRecyclerview, "field 'refreshRecyclerview'", PullRefreshRecyclerview.class);
        // The back-to-top button uses the radioButton_back id.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.radioButton_back, "field 'backButton'", ImageButton.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchNameActivity target = this.target;
        // The target is read into a local before clearing, so the field can be nulled first and a
        // second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.SearchTips_queryName = null;
        target.tv_cancel = null;
        target.imagebtn_back = null;
        target.refreshRecyclerview = null;
        target.backButton = null;
        target.titleBar = null;
    }
}
