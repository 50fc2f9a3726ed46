/*
 * Binds the six view fields of a MyFootPrintGridViewAdapter.ViewHolder to views found by id under
 * a row root, and releases them on unbind. The root passed in must contain every one of those ids,
 * and unbind may be called only once per binding.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welneza.genericjiuhuasuan.R;

public class MyFootPrintGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; a null value means the fields were already
     * released.
     */
    private MyFootPrintGridViewAdapter.ViewHolder target;

    @UiThread
    public MyFootPrintGridViewAdapter$ViewHolder_ViewBinding(MyFootPrintGridViewAdapter.ViewHolder target, View source) {
        // Kept so that unbind can clear the same holder's fields.
        this.target = target;

        // Each call looks the id up under source and casts the view to the given class;
        // ButterKnife throws when the view is absent, using the quoted field name in its message.
        target.gridview_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gridview_image, "field 'gridview_image'", ImageView.class);
        target.gridview_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gridview_title, "field 'gridview_title'", TextView.class);
        target.gridview_coupon_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gridview_coupon_price, "field 'gridview_coupon_price'", TextView.class);
        target.imagebtn_clear = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imagebtn_clear, "field 'imagebtn_clear'", ImageButton.class);
        target.gridview_volume = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gridview_volume, "field 'gridview_volume'", TextView.class);
        // For MyFootPrintGridViewAdapter rows this is the only place the six fields get their
        // views.
        target.tv_give = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tv_give'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFootPrintGridViewAdapter.ViewHolder target = this.target;
        // A second unbind() call throws because target is cleared on the first call. All fields are
        // then nulled so the holder no longer refers to the views.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.gridview_image = null;
        target.gridview_title = null;
        target.gridview_coupon_price = null;
        target.imagebtn_clear = null;
        target.gridview_volume = null;
        target.tv_give = null;
    }
}
