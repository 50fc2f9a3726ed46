package com.welneza.genericjiuhuasuan.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.welneza.genericjiuhuasuan.R;

/**
 * Shows a full-width, bottom-aligned dialog built from the uploading layout and closes it later
 * through static state.
 */
public class LoadingDialog {

    private static LayoutInflater inflater;
    private static WindowManager windowManager;
    private static Context context;
    private static Dialog dialog;
    private static View view;


    public static void show(Context context) {
        // Every call inflates a new view and builds a new dialog, overwriting the static fields,
        // so dismiss reaches only the most recent one.
        view = LayoutInflater.from(context).inflate(R.layout.uploading_dialog, null);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //将布局设置给Dialog
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // lp.width is changed after setAttributes, and the new width reaches the window through
        // onWindowAttributesChanged below.
        dialogWindow.setAttributes(lp);
        //设置窗口宽度为充满全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.show();

    }

    public static void dismiss() {
        // The check is on view, which show assigns together with dialog; before the first show
        // both are null and nothing happens.
        if(view != null) {
            dialog.dismiss();
        }

    }

}
