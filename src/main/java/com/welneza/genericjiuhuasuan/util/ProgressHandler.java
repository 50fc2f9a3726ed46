/*
 * Applies DownloadRunnable's messages to UpdateManager's views on the thread whose Looper the
 * handler was created on. Message 1 updates the bar and percent text, 0 closes the dialog and
 * starts the install, and 2 shows an alert builder sent by the worker.
 */
package com.welneza.genericjiuhuasuan.util;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class ProgressHandler extends Handler {

    final UpdateManager manager;

    ProgressHandler(UpdateManager mgr) {
        manager = mgr;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 1:
                //设置显示的进度条
                manager.progressBar.setProgress(manager.progress);
                // The text shows bar progress plus one, so a progress of 49 reads "50 %". Once the
                // bar reports 100 or more, the dialog is closed here as well.
                manager.progressText.setText((manager.progressBar.getProgress() + 1) + " %");
                //下载完毕,关闭对话框
                if ((manager.progressBar.getProgress() + 1) > 100) {
                    manager.dialog.dismiss();

                }
                break;

            case 0:

                //关闭对话框
                manager.dialog.dismiss();
                //隐藏进度条
                manager.progressBar.setVisibility(View.INVISIBLE);
                //安装应用程序
                manager.installApk();
                break;
            case 2:
                //在主线程显示下载线程建好的提示
                ((AlertDialog.Builder) msg.obj).show();
                break;
            default:
                break;
        }
    }
}
