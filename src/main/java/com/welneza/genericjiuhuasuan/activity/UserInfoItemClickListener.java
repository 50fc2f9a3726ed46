/*
 * Dispatches taps on UserInfoActivity's list by row position. Row 0 opens the photo dialog when
 * the camera permission is held, and shows a permission explanation otherwise. Row 1 starts
 * ChangePasswordActivity with an UpdataPwd extra. Row 2 starts ChangePhoneActivity for a result
 * with request code 1002. Other positions do nothing, so the list order must match these cases.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.util.PermissionUtils;

// ListView选项对应的点击事件监听。
class UserInfoItemClickListener implements AdapterView.OnItemClickListener {
    final UserInfoActivity activity;

    UserInfoItemClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (position) {
            // 头像
            case 0:
                if (PermissionUtils.PermissionChecker.hasPermissions(activity, PermissionUtils.PermissionEnum.CAMERA)) {
                    activity.showPhotoDialog();
                } else {
                    // On this path the photo dialog is not opened; the user must tap the row again
                    // once permission is granted.
                    PermissionUtils.showPermissionDialog(activity, "需要调用系统权限,摄像/读写内存的权限,否则APP部分功能无法使用", null);
                }

                break;
            // 修改密码
            case 1:
                Intent intent = new Intent(activity, ChangePasswordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("UpdataPwd", "UpdataPwd");
                intent.putExtras(bundle);
                // Started without a result, so nothing comes back to this screen from the password
                // page.
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.in_from_right, 0);
                break;

            // 修改手机号码
            case 2:
                Intent in = new Intent(activity, ChangePhoneActivity.class);
                // The outcome of the phone change returns to UserInfoActivity's activity-result
                // callback under request code 1002.
                activity.startActivityForResult(in, 1002);
                activity.overridePendingTransition(R.anim.in_from_right, 0);
                break;
        }
    }

}
