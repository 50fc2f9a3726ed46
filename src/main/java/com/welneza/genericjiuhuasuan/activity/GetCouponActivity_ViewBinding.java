/*
 * Connects GetCouponActivity's package-private view fields to views found by id under a root view,
 * and sets them back to null on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup checks both that the view exists and its type, and the
 * quoted field description names the field in the error if either check fails. unbind can succeed
 * only once per binding.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.custom.MyCustomGridView;

public class GetCouponActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
     */
    private GetCouponActivity target;

    @android.support.annotation.UiThread
    public GetCouponActivity_ViewBinding(GetCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @android.support.annotation.UiThread
    public GetCouponActivity_ViewBinding(GetCouponActivity target, View source) {
        this.target = target;

        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.imagebtn_back = Utils.findRequiredViewAsType(source, R.id.imagebtn_back, "field 'imagebtn_back'", ImageButton.class);
        target.iv_coupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'iv_coupon'", ImageView.class);
        target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.tv_current_price = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tv_current_price'", TextView.class);
        target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
        target.tv_volume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tv_volume'", TextView.class);
        target.btn_Get_coupon = Utils.findRequiredViewAsType(source, R.id.btn_Get_coupon, "field 'btn_Get_coupon'", Button.class);
        target.btn_Buy_now = Utils.findRequiredViewAsType(source, R.id.btn_Buy_now, "field 'btn_Buy_now'", Button.class);
        // The grid is cast to MyCustomGridView, so the layout must use that class for this id.
        target.get_coupon_gridView = Utils.findRequiredViewAsType(source, R.id.get_coupon_gridView, "field 'get_coupon_gridView'", MyCustomGridView.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        GetCouponActivity target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field so the activity no longer holds views after unbinding.
        target.title_name = null;
        target.imagebtn_back = null;
        target.iv_coupon = null;
        target.tv_coupon = null;
        target.tv_current_price = null;
        target.tv_original_price = null;
        target.tv_volume = null;
        target.btn_Get_coupon = null;
        target.btn_Buy_now = null;
        target.get_coupon_gridView = null;
    }
}
