/*
 * Download button of the update prompt; its click only dismisses the dialog and starts nothing.
 */
package com.welneza.genericjiuhuasuan.util;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        dialog.dismiss();

    }
}
