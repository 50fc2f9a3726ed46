/*
 * Cancel button of the download-progress dialog: it sets the manager's cancelled flag, then closes
 * the clicked dialog and the manager's stored dialog.
 */
package com.welneza.genericjiuhuasuan.util;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    CancelDownloadListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is set first so the worker thread's download loop stops at its next while test.
        manager.cancelled = true;
        dialog.dismiss();
        manager.dialog.dismiss();
    }
}
