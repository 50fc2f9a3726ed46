/*
 * Click handler for the sign-in button. It sends the sign request with refresh set to true. It
 * then, without waiting for the server, marks the button as signed and disabled and gives it a red
 * rounded background with white text. SignInCallback resets the button when the request fails.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.welneza.genericjiuhuasuan.util.NetworkUtil;

    class SignInClickListener implements View.OnClickListener {


        final SigninActivtiy activity;

        SignInClickListener(SigninActivtiy activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.requestSignList("https://web.coupon-shop.example/?m=ios_user&a=sign", true);
            activity.btn_signIn.setText("已签到");
            activity.btn_signIn.setEnabled(false);

            GradientDrawable gd = new GradientDrawable();
            // A 4dp corner radius converted to pixels for the screen's density.
            gd.setCornerRadius(NetworkUtil.dp2px(activity, 4.0F));
            gd.setShape(GradientDrawable.RECTANGLE);
            //背景颜色
            gd.setColor(Color.RED);
            activity.btn_signIn.setTextColor(Color.WHITE);
            activity.btn_signIn.setBackgroundDrawable(gd);
        }
    }
