package com.welneza.genericjiuhuasuan.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar view used by the user centre layouts.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    /**
     * Only the XML constructor exists, so this view is created from layouts.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
