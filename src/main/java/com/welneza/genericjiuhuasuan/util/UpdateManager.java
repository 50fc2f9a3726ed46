/*
 * Drives the in-app update flow around a dialog field holding the dialog last created by the
 * instance methods. checkUpdate compares the installed versionName with the remote version and
 * shows either an offer or an up-to-date message. The offer's Download button leads to
 * showDownloadDialog, which inflates the progress views and starts DownloadRunnable on a new
 * thread. That thread writes progress, reads cancelled and posts to progressHandler, which updates
 * the views and calls installApk when the stream ends.
 */
package com.welneza.genericjiuhuasuan.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.R;

import java.io.File;

public class UpdateManager {
    Context context;//上下文
    private String remoteVersion;//远程版本号
    String downloadUrl;//下载地址
    private String updateMessage;//更新内容
    private AlertDialog.Builder dialogBuilder;//提示更新对象
    /**
     * The button listeners dismiss through this field, and each show method reassigns it.
     */
    Dialog dialog;

    /**
     * Set to true by CancelDownloadListener on the UI thread; the download loop polls it after
     * each chunk.
     */
    boolean cancelled = false;//取消下载按钮
    /**
     * Computed by the worker as a percent of Content-Length and read by ProgressHandler on message
     * 1.
     */
    int progress = 0;

    TextView progressText;
    ProgressBar progressBar;
    private Runnable downloadTask = new DownloadRunnable(this);

    /**
     * Handler() binds to the Looper of the constructing thread, so creating the manager on the
     * main thread puts the view updates there.
     */
    Handler progressHandler = new ProgressHandler(this);

    /**
     * @param context   上下文
     * @param newVerion 最新版本号
     * @param updateURL 下载apk地址
     */
    public UpdateManager(Context context, String newVerion, String updateURL, String updateContent) {
        this.context = context;
        remoteVersion = newVerion;
        downloadUrl = updateURL;
        updateMessage = updateContent;
    }

    /**
     * 检查更新
     */
    public void checkUpdate(boolean updateToast) {
        try {
            //得到当前版本
            String localVersionStr = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
            String[] localParts = localVersionStr.split("\\."), remoteParts = remoteVersion.split("\\.");
            // Parts are compared left to right while equal, and missing parts count as 0: 1.2.3
            // against 1.10 stops at 2 vs 10 and offers the update, while 1.2 against 1.2.0 ends
            // equal. A non-numeric part makes parseInt throw NumberFormatException, which is not
            // caught here.
            int localVersion = 0, remoteVersionNo = 0;
            //版本比较后执行更新操作
            for (int i = 0; i < Math.max(localParts.length, remoteParts.length) && localVersion == remoteVersionNo; i++) {
                localVersion = i < localParts.length ? Integer.parseInt(localParts[i]) : 0;
                remoteVersionNo = i < remoteParts.length ? Integer.parseInt(remoteParts[i]) : 0;
            }
            // A newer local version matches neither branch and shows nothing.
            if (localVersion < remoteVersionNo) {
                showUpdateDialog();//有新版本提示更新
            } else if (localVersion == remoteVersionNo) {
                showLatestDialog(updateToast);//无新版本提示
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示最新版本提示对话框
     *
     * @param updateToast
     */
    private void showLatestDialog(boolean updateToast) {
        if (updateToast) {
            dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setMessage("已是最新版本,无需更新!");
            // With a null listener the button still closes the dialog, since AlertDialog dismisses
            // on a button click.
            dialogBuilder.setNegativeButton("确 定", null);
            dialog = dialogBuilder.create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);//只可以点击按钮后才可以消失
        }

    }

    /**
     * 显示更新提示对话框
     */
    private void showUpdateDialog() {

        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle("版本更新");
        dialogBuilder.setMessage(updateMessage);

        dialogBuilder.setPositiveButton("下载", new ConfirmDownloadListener(this));
        dialogBuilder.setNegativeButton("以后再说", new LaterClickListener(this));
        dialog = dialogBuilder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 显示下载进度对话框
     */
    final void showDownloadDialog() {

        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle("版本更新中...");

        //给下载对话框增加进度条
        final LayoutInflater inflater = LayoutInflater.from(context);
        // progressBar and progressText are set before startDownload so ProgressHandler finds them
        // when the first progress message arrives.
        View v = inflater.inflate(R.layout.dialog_update_data, null);
        //得到进度条对象
        progressBar = (ProgressBar) v.findViewById(R.id.pb_update_progress);
        progressText = (TextView) v.findViewById(R.id.current_progress);
        dialogBuilder.setView(v);
        //为对话框设置取消按钮
        dialogBuilder.setNegativeButton("取消", new CancelDownloadListener(this));
        dialog = dialogBuilder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        //下载文件
        startDownload();
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        // Each call starts a new Thread running the same DownloadRunnable instance.
        new Thread(downloadTask).start();
    }

    /**
     * 安装下载后的apk文件
     */
    final void installApk() {
        //得到下载后的文件夹
        File apkFile = new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateApkFile/com.9hs.apk");
        // This is the same path DownloadRunnable writes; if the file is absent, nothing happens.
        if (apkFile.exists()) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Needed because startActivity from a non-Activity context requires a new task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            i.setDataAndType(Uri.fromFile(new File(apkFile.getAbsolutePath())), "application/vnd.android.package-archive");
            context.startActivity(i);
        }
    }


    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null context, yields an empty string.
            versionName = "";
        }
        return versionName;
    }

    public static Drawable getAppIcon(Context context) {
        PackageManager pm = context.getPackageManager();
        Drawable icon = null;
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(
                    context.getPackageName(), 0);
            icon = applicationInfo.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Null when the package is not found.
        return icon;
    }


    public static void showUpdatePrompt(final Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("更新提示");
        builder.setMessage("检测到当前有新版本,是否更新?");
        // Both buttons only dismiss, so this prompt starts no download by itself.
        builder.setNegativeButton("取消", new CancelDialogListener());
        builder.setPositiveButton("下载", new ConfirmDialogListener());

        builder.show();
    }
}
