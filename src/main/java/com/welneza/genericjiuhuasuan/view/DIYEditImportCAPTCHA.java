package com.welneza.genericjiuhuasuan.view;

import android.content.Context;
import android.util.AttributeSet;

import com.welneza.genericjiuhuasuan.R;

/**
 * Input field for the verification code, with its icon on the left.
 */
public class DIYEditImportCAPTCHA extends DIYEditTextAccount {

    public DIYEditImportCAPTCHA(Context context, AttributeSet attrs) {
        // Only the icon differs; scaling and the bottom line come from DIYEditTextAccount.
        super(context, attrs, R.drawable.personal_yzm_textfield);
    }
}
