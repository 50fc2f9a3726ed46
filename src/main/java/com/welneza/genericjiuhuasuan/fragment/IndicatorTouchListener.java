/*
 * Returns true for every touch, which tells Android the event is consumed, so it is passed on no
 * further.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.view.MotionEvent;
import android.view.View;

class IndicatorTouchListener  implements View.OnTouchListener{

    private final IndicatorFragment fragment;

    IndicatorTouchListener(IndicatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
