/*
 * Shows the profile screen with rows for the avatar, password change and phone change, and handles
 * avatar replacement and logout. The list adapter is built from whichever saved login in
 * preferences is set: account login beats binding, and binding beats share login. A new avatar
 * comes from the camera (handed to UserInfoSaveRunnable) or from the gallery. A gallery image goes
 * through the system crop screen, is written to external storage and is posted as a multipart
 * form. The reply updates preferences, the list and a local broadcast. Leaving returns result 1006
 * with any new avatar URL, while logout or a phone change returns 1005.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.UserInfoAdapter;
import com.welneza.genericjiuhuasuan.base.BaseActivity;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.model.UserModel;
import com.welneza.genericjiuhuasuan.navigation.UserCenterFragment;
import com.welneza.genericjiuhuasuan.util.BroadcastUtils;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.PermissionUtils;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 个人信息界面
 */

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These request codes tell camera, gallery and crop results apart in onActivityResult. The
     * phone-change screen's code, 1002, is matched there as a literal.
     */
    private final int takePhotoRequestCode = 1;
    private final int choosePhotoRequestCode = 2;
    private final int cropRequestCode = 3;
    /**
     * Content type sent with the avatar file part of the upload.
     */
    private static final com.squareup.okhttp.MediaType JPEG_MEDIA_TYPE = com.squareup.okhttp.MediaType
            .parse("image/jpeg");
    /**
     * A new dialog is built by each showPhotoDialog call. The take, choose and cancel branches of
     * onClick dismiss it, so they rely on it having been shown first.
     */
    private Dialog photoDialog;
    /**
     * Static and package-visible. takePhoto sets it to the file path that is handed to the camera
     * as its output.
     */
    static String photoPath = null;
    private String userName;
    private String token;
    private String userIcon;
    private ArrayList<HashMap<String, Object>> userInfoList = null;
    /**
     * functionNames and functionIcons are parallel arrays: entry i of each forms list row i, so
     * both must keep the same length and order.
     */
    private String[] functionNames = new String[]{"头像", "修改密码", "修改手机号"};
    private int[] functionIcons = new int[]{
            R.drawable.personal_icon_btn,
            R.drawable.personal_password_textfield,
            R.drawable.personal_changphone_textfield
    };
    private UserInfoAdapter adapter = null;
    /**
     * Set by deleteOauth. It keeps its previous value, null at first, when the saved platform name
     * is none of QQ, WEIXIN or SINA.
     */
    private SHARE_MEDIA sharePlatform;


    /**
     * These four views are filled from the layout by UserInfoActivity_ViewBinding.
     */
    @BindView(R.id.btn_exitLogin)
    Button btn_exitLogin;
    @BindView(R.id.imagebtn_back)
    ImageButton imagebtn_back;

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.info_listview)
    ListView info_listview;

    @Override
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected View createContentView() {
        return View.inflate(context, R.layout.activity_userinfo, null);
    }

    @Override
    public void initView() {
        // The loading page is marked successful at once, because the content is built locally from
        // preferences.
        showPage(LoadingPage.LoadResult.success);
        initTitleBar();
    }

    @Override
    public void initData() {
        prepareFields();
        setupListView();
    }

    private void initTitleBar() {
        imagebtn_back.setVisibility(View.VISIBLE);
        title_name.setText("个人信息");
        imagebtn_back.setOnClickListener(this);
        btn_exitLogin.setOnClickListener(this);
    }

    private void prepareFields() {
    }

    private void setupListView() {
        userInfoList = new ArrayList<>();

        // Each row is a map with the keys icon and functionName, taken from the same index in both
        // arrays.
        for (int i = 0; i < functionNames.length; i++) {
            HashMap<String, Object> functionMap = new HashMap<>();
            functionMap.put("icon", functionIcons[i]);
            functionMap.put("functionName", functionNames[i]);
            userInfoList.add(functionMap);
        }
        shareAvatar = getIntent().getStringExtra("share_user_avatar");
        String shareServerToken = PrefsUtils.getString(this, "ShareServerToken", "");
        String shareUserMobile = PrefsUtils.getString(this, "ShareUserMobile", "");
        // Three logins are checked in turn: share, then binding, then account. Each later match
        // replaces the adapter, so for example with BindingToken, Token and User_Name all set, the
        // list shows userIcon and userName.
        if (!TextUtils.isEmpty(shareServerToken)) {
            adapter = new UserInfoAdapter(this, userInfoList, shareAvatar, shareUserMobile);
        }
        String bindingAvatar = PrefsUtils.getString(this, "BindingAvatar", "");
        String bindingMobile = PrefsUtils.getString(this, "BindingMobile", "");
        String bindingToken = PrefsUtils.getString(this, "BindingToken", "");
        if (!TextUtils.isEmpty(bindingToken)) {
            adapter = new UserInfoAdapter(this, userInfoList, bindingAvatar, bindingMobile);
        }

        token = PrefsUtils.getString(this, "Token", "");
        userIcon = PrefsUtils.getString(this, "Loging_userIcon", "");
        userName = PrefsUtils.getString(this, "User_Name", "");
        if (!TextUtils.isEmpty(this.token) && !TextUtils.isEmpty(this.userName)) {
            adapter = new UserInfoAdapter(this, userInfoList, userIcon, userName);
        }

        // A saved ChangePhone value replaces the adapter's extra text, but only while an account
        // Token is set.
        String changePhone = PrefsUtils.getString(this, "ChangePhone", "");
        if (!TextUtils.isEmpty(this.token) && !TextUtils.isEmpty(changePhone)) {
            adapter.setExtraText(changePhone);
            adapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();

        info_listview.setAdapter(adapter);
        info_listview.setOnItemClickListener(new UserInfoItemClickListener(this));
    }

    /**
     * Maps the saved platform name to a SHARE_MEDIA value. It then asks UMShareAPI to revoke that
     * authorization, with the result going to UserInfoAuthListener.
     */
    private void deleteOauth(String share_platform) {
        UMShareAPI mShareAPI = UMShareAPI.get(UserInfoActivity.this);
        if (share_platform.equals("QQ")) {
            sharePlatform = SHARE_MEDIA.QQ;
        }
        if (share_platform.equals("WEIXIN")) {
            sharePlatform = SHARE_MEDIA.WEIXIN;
        }
        if (share_platform.equals("SINA")) {
            sharePlatform = SHARE_MEDIA.SINA;
        }
        mShareAPI.deleteOauth(UserInfoActivity.this, sharePlatform, new UserInfoAuthListener(this));
    }

    @Override
    public void onClick(View v) {
        // This intent is used only by the logout branch.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.imagebtn_back:
                // The back button sends result 1006. The new avatar URL is added under user_info
                // only when an upload succeeded during this visit.
                Intent backIntent = new Intent(UserInfoActivity.this, UserCenterFragment.class);
                if (!TextUtils.isEmpty(avatarUrl)) {
                    backIntent.putExtra("user_info", avatarUrl);
                }
                UserInfoActivity.this.setResult(1006, backIntent);
                android.support.v4.app.ActivityCompat.finishAfterTransition(UserInfoActivity.this);
                UserInfoActivity.this.overridePendingTransition(0, R.anim.out_to_right);
                UserInfoActivity.this.finish();
                break;
            case R.id.btn_exitLogin:
                // Logout first clears both image caches and revokes any share-platform
                // authorization. The account preferences are cleared and 1005 is returned with the
                // user name only if userName was loaded; without it the screen stays open.
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
                String share_platform = PrefsUtils.getString(UserInfoActivity.this, "SharePlatformName", "");
                if (!TextUtils.isEmpty(share_platform)) {
                    deleteOauth(share_platform);
                }
                if (!TextUtils.isEmpty(this.userName)) {
                    PrefsUtils.putString(UserInfoActivity.this, "Token", "");
                    PrefsUtils.putString(UserInfoActivity.this, "User_Name", "");
                    PrefsUtils.putString(UserInfoActivity.this, "ChangePhone", "");
                    PrefsUtils.putString(UserInfoActivity.this, "Score", "");
                    intent.putExtra("exit_UserLogin_name", userName);
                    intent.setClass(UserInfoActivity.this, UserCenterFragment.class);
                    UserInfoActivity.this.setResult(1005, intent);
                    android.support.v4.app.ActivityCompat.finishAfterTransition(UserInfoActivity.this);
                    UserInfoActivity.this.overridePendingTransition(0, R.anim.out_to_right);
                    UserInfoActivity.this.finish();
                }
                break;
            // These three ids belong to the photo dialog's buttons, which showPhotoDialog points
            // at this listener.
            case R.id.takePhoto:
                photoDialog.dismiss();
                takePhoto();
                break;
            case R.id.choosePhoto:
                photoDialog.dismiss();
                pickPhotoFromGallery();
                break;
            case R.id.btn_cancel:
                photoDialog.dismiss();
                break;
        }
    }


    String shareAvatar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case takePhotoRequestCode:
                // The camera result is handed, with its raw data, to UserInfoSaveRunnable on a new
                // thread.
                Thread saveThread = new Thread(new UserInfoSaveRunnable(this, data));
                saveThread.start();
                break;
            case choosePhotoRequestCode:
                // A null result, as when picking is cancelled, skips cropping.
                if (data != null) {
                    Uri uri = data.getData();
                    cropImage(uri);
                }
                break;
            case cropRequestCode:
                if (data != null) {
                    try {
                        // Any failure while saving or posting is printed, and the screen stays as
                        // it was.
                        uploadCroppedAvatar(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Returned from the phone-change screen; a cancelled result may come with no Intent.
            case 1002:
                String new_phone = data != null ? data.getExtras().getString("new_phone") : null;
                // A new phone number forces a fresh login. Any share authorization is revoked,
                // Token and User_Name are cleared, and 1005 is returned carrying new_phone.
                if (!TextUtils.isEmpty(this.token) && !TextUtils.isEmpty(new_phone)) {
                    String share_platform = PrefsUtils.getString(UserInfoActivity.this, "SharePlatformName", "");
                    if (!TextUtils.isEmpty(share_platform)) {
                        deleteOauth(share_platform);
                    }
                    if (!TextUtils.isEmpty(new_phone)) {
                        PrefsUtils.putString(UserInfoActivity.this, "Token", "");
                        PrefsUtils.putString(UserInfoActivity.this, "User_Name", "");
                        Intent intent = new Intent(UserInfoActivity.this, UserCenterFragment.class);
                        intent.putExtra("new_phone", new_phone);
                        UserInfoActivity.this.setResult(1005, intent);
                        android.support.v4.app.ActivityCompat.finishAfterTransition(UserInfoActivity.this);
                        UserInfoActivity.this.overridePendingTransition(0, R.anim.out_to_right);
                        UserInfoActivity.this.finish();
                    }
                }
        }

        // Both the superclass and UMShareAPI receive every result, including those handled above,
        // so share-login callbacks still arrive.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(UserInfoActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    //从图库选择照片
    private void pickPhotoFromGallery() {
        // The picked image's Uri comes back through getData() under choosePhotoRequestCode and is
        // then sent to cropping.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, choosePhotoRequestCode);
    }

    //拍照选择照片
    private void takePhoto() {

        // The folder is created on external storage if it is missing.
        String PHOTO_DIR = Environment.getExternalStorageDirectory() + "/PhotoGraph";//SDCard/PhotoGraph/ 这个是保存拍照后的图片的文件夹
        File dirFile = new File(PHOTO_DIR);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // The extension is joined to the millisecond clock before valueOf, so a clock reading of
        // 123 gives tmp123.jpg.
        String fileExpandedName = "tmp" + String.valueOf(System.currentTimeMillis() + ".jpg");
        File file = new File(dirFile, fileExpandedName);
        // An existing file with this name is deleted and recreated empty. A new name leaves no
        // file until the camera writes one.
        if (file.exists()) {
            file.delete();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        photoPath = PHOTO_DIR + "/" + fileExpandedName;
        Log.e("mFilePath", "mFilePath: " + photoPath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its image to this file instead of returning it in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));//说明存储的路径
        startActivityForResult(intent, takePhotoRequestCode);
    }

    /**
     * Reads the cropped bitmap from the data extra, which exists because cropImage sets
     * return-data. It overwrites PhotoGraph/userIcon_9hs.jpg with the bitmap, then posts that file
     * with the saved tokens. Missing extras do nothing.
     */
    private void uploadCroppedAvatar(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");

            File dirFile = new File(Environment.getExternalStorageDirectory() + "/PhotoGraph");
            dirFile.mkdir();
            File file = new File(Environment.getExternalStorageDirectory() + "/PhotoGraph", "userIcon_9hs.jpg");
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                // The bitmap is written as PNG; the PNG format ignores the quality argument of
                // 100.
                photo.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //上传到服务器
                updateProgressMessage("处理中,请稍后...");
                String savedToken = PrefsUtils.getString(UserInfoActivity.this, "Token", "");
                String shareServerToken = PrefsUtils.getString(UserInfoActivity.this, "ShareServerToken", "");
                String bindingToken = PrefsUtils.getString(UserInfoActivity.this, "BindingToken", "");
                com.squareup.okhttp.OkHttpClient mOkHttpClient = new com.squareup.okhttp.OkHttpClient();
                com.squareup.okhttp.MultipartBuilder formBuilder = new com.squareup.okhttp.MultipartBuilder().type(com.squareup.okhttp.MultipartBuilder.FORM);
                // Every token that is set adds its own part, so with several set the form carries
                // several token fields, in the order account, share, binding.
                if (!TextUtils.isEmpty(savedToken)) {
                    formBuilder.addFormDataPart("token", savedToken);
                }
                if (!TextUtils.isEmpty(shareServerToken)) {
                    formBuilder.addFormDataPart("token", shareServerToken);
                }
                if (!TextUtils.isEmpty(bindingToken)) {
                    formBuilder.addFormDataPart("token", bindingToken);
                }
                formBuilder.addFormDataPart("avatar", "touxiang.png", com.squareup.okhttp.RequestBody.create(JPEG_MEDIA_TYPE, file));
                com.squareup.okhttp.RequestBody body = formBuilder.build();
                com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                        .post(body)
                        .url(com.welneza.genericjiuhuasuan.util.HttpUtils.rewriteUrl("https://web.appserver.example/?m=ios_user&a=upavatar"))
                        .build();
                // The call runs asynchronously, and its reply reaches UserInfoHttpCallback rather
                // than this method.
                mOkHttpClient.newCall(request).enqueue(new UserInfoHttpCallback(this));

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    //裁剪图片
    public void cropImage(Uri imageUri) {
        // Asks the system crop screen for a square 300 by 300 result. Because return-data is true,
        // the bitmap comes back in the result extras under data, which uploadCroppedAvatar reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");//对原始文件进行哪些操作
        intent.putExtra("crop", "true");//crop=true 是设置在开启的intent中设置显示的view可以剪切
        intent.putExtra("aspectX", 1);//宽高的比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);//设置剪切图片的宽高
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        if (UserInfoActivity.this instanceof Activity) {
            startActivityForResult(intent, cropRequestCode);
        }
    }

    /**
     * Empty until an upload succeeds. The back paths attach it to the result only when it is
     * non-empty.
     */
    private String avatarUrl = "";

    /**
     * 头像上传响应
     */
    final void onUploadResult(String result) {
        // An errorCode of 0 means success, with info holding the new avatar URL. Any other code
        // shows info to the user as a message.
        UserModel userModel = GsonUtils.fromJson(result, UserModel.class);
        int status = userModel.errorCode;
        if (status == 0) {
            // The icon preference is saved even when info is empty. The list refresh and the
            // broadcast below need a non-empty URL.
            PrefsUtils.putString(UserInfoActivity.this, "Loging_userIcon", userModel.info);

            Toast.makeText(UserInfoActivity.this, "上传成功", Toast.LENGTH_LONG).show();
            if (!TextUtils.isEmpty(userModel.info)) {
                avatarUrl = userModel.info;
                // Both caches are cleared so the list loads the new avatar instead of a cached
                // image.
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
                adapter.setHeadImageUrl(avatarUrl);
                adapter.notifyDataSetChanged();
                // 发送广播
                BroadcastUtils.sendLocalBroadcast(this, BroadcastUtils.headBroadcastAction, "userInfo", avatarUrl);
            }
        } else {
            Toast.makeText(UserInfoActivity.this, userModel.info, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 显示从照片选择还是拍照的Dialog*/

    final void showPhotoDialog() {
        // Builds a dialog that slides up from the bottom with choose, take and cancel buttons, all
        // handled by this activity's onClick.
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.popup_dialog, null);
        photoDialog = new Dialog(this, R.style.ActionSheetDialogStyle);

        Button choosePhotoButton = (Button) dialog_view.findViewById(R.id.choosePhoto);
        Button takePhotoButton = (Button) dialog_view.findViewById(R.id.takePhoto);
        Button cancelBtn = (Button) dialog_view.findViewById(R.id.btn_cancel);

        choosePhotoButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

// 将布局设置给Dialog
        photoDialog.setContentView(dialog_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
// 获取Dialog所在的窗体
        Window dialogWindow = photoDialog.getWindow();
// 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
// 获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The full-width setting below is applied afterwards through onWindowAttributesChanged,
        // not by this call.
        dialogWindow.setAttributes(lp);
// 将属性设置给窗体
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        photoDialog.onWindowAttributesChanged(lp);

        photoDialog.show();// 显示对话框
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The handler receives messages for this activity on the main thread, through UserInfoHandler.
     */
    Handler handler = new UserInfoHandler(this);

    @Override
    public void handleBackPressed() {
        // The system back key behaves the same as the title-bar back button: result 1006 plus any
        // new avatar URL.
        Intent backIntent = new Intent(UserInfoActivity.this, UserCenterFragment.class);
        if (!TextUtils.isEmpty(avatarUrl)) {
            backIntent.putExtra("user_info", avatarUrl);
        }
        UserInfoActivity.this.setResult(1006, backIntent);
        android.support.v4.app.ActivityCompat.finishAfterTransition(UserInfoActivity.this);
        UserInfoActivity.this.overridePendingTransition(0, R.anim.out_to_right);
        UserInfoActivity.this.finish();
    }



}
