/*
 * OK button of the no-storage alert; it keeps the download task it was built with but only
 * dismisses the dialog.
 */
package com.welneza.genericjiuhuasuan.util;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final DownloadRunnable task;

    DismissClickListener(DownloadRunnable task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        dialog.dismiss();
    }
}
