/*
 * "Later" button of the update offer: it dismisses the clicked dialog and the manager's stored
 * dialog, so no download starts.
 */
package com.welneza.genericjiuhuasuan.util;

import android.content.DialogInterface;

class LaterClickListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    LaterClickListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.dialog.dismiss();
    }
}
