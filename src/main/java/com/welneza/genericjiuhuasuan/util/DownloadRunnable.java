/*
 * Runs on a worker thread that UpdateManager starts and streams the response from the manager's
 * downloadUrl into a fixed APK file under updateApkFile on external storage. Results go back
 * through progressHandler: message 1 after each read with progress set on the manager, 0 when the
 * stream ends, and 2 carrying an alert builder when storage is not mounted. The manager's
 * cancelled flag is checked after each written chunk.
 */
package com.welneza.genericjiuhuasuan.util;

import android.app.AlertDialog;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadRunnable implements Runnable {

    final UpdateManager manager;

    DownloadRunnable(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        //判断SD卡是否存在，并且是否具有读写权限
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            //得到缓存的目录
            try {
                // Any IOException from here on, whether from connecting, creating the file or
                // reading, is caught below and only printed, and no message is sent to the
                // handler.
                URL url = new URL(manager.downloadUrl);
                //创建连接
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                conn.connect();
                //获取文件大小
                int length = conn.getContentLength();
                //创建输入流
                InputStream is = conn.getInputStream();
                // mkdir creates just this one directory, and the APK path below must match the one
                // installApk reads.
                File file = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/updateApkFile/");
                if (!file.exists()) {
                    //判断文件目录是否存在
                    file.mkdir();
                }
                String apkPath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/updateApkFile/com.9hs.apk";
                File apkFile = new File(apkPath);
                FileOutputStream fos = new FileOutputStream(apkFile);

                int count = 0;
                //缓存
                byte buf[] = new byte[1024];
                //写入到文件中
                do {
                    int numread = is.read(buf);
                    // Percent is bytes so far over Content-Length; for example, length 4096 after
                    // two 1024-byte reads gives 2048/4096*100 = 50.
                    count += numread;
                    //计算进度条位置 强制类型转换
                    manager.progress = (int) (((float) count / length) * 100);
                    //更新进度
                    manager.progressHandler.sendEmptyMessage(1);
                    // read returns -1 at end of stream, which sends the done message once and
                    // leaves the loop. A cancel leaves through the while test without it, so no
                    // install follows.
                    if (numread <= 0) {

                        //下载完成通知安装
                        manager.progressHandler.sendEmptyMessage(0);
                        break;
                    }
                    //写入文件
                    fos.write(buf, 0, numread);
                } while (!manager.cancelled);//点击取消就停止下载.
                fos.close();
                is.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(manager.context);
            builder.setTitle("提示");
            builder.setMessage("当前设备无SD卡，数据无法下载");
            builder.setPositiveButton("确定", new DismissClickListener(this));
            // The builder is passed as the message object so the dialog is shown on the handler's
            // thread, not this worker thread.
            manager.progressHandler.obtainMessage(2, builder).sendToTarget();
        }
    }
}
