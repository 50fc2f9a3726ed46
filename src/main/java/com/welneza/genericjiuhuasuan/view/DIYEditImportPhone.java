package com.welneza.genericjiuhuasuan.view;

import android.content.Context;
import android.util.AttributeSet;

import com.welneza.genericjiuhuasuan.R;

/**
 * Input field for the phone, with its icon on the left.
 */
public class DIYEditImportPhone extends DIYEditTextAccount {

    public DIYEditImportPhone(Context context, AttributeSet attrs) {
        // Only the icon differs; scaling and the bottom line come from DIYEditTextAccount.
        super(context, attrs, R.drawable.personal_phone_textfield);
    }
}
