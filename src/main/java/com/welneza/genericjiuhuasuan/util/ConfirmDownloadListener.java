/*
 * Download button of the update offer: it closes the clicked dialog and the manager's stored
 * dialog, then opens the progress dialog, which starts the download.
 */
package com.welneza.genericjiuhuasuan.util;

import android.content.DialogInterface;

class ConfirmDownloadListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    ConfirmDownloadListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.dialog.dismiss();
        manager.showDownloadDialog();
    }
}
