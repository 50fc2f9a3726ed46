/*
 * Dismisses the dialog when the back key arrives with a repeat count of zero.
 */
package com.welneza.genericjiuhuasuan.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class AdKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // No key action is checked, so both the down and the up event of one press can reach
        // dismiss.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            dialog.dismiss();
        }
        // Returning false leaves the event unconsumed, so normal key handling still continues.
        return false;
    }

}
