/*
 * Builds the personal center screen: a grid of order shortcuts, a short menu list, an avatar and
 * nickname header driven by the AlibcLogin session, a settings icon and a logout button. initView
 * wires the bound views, fills both adapters from parallel icon and label arrays, and registers
 * broadcast receivers that update the avatar and the score. The fragment registers itself as the
 * login callback in initViews and again on every resume, so login success and cancel events redraw
 * the header. Activity results are forwarded to the login SDK's CallbackContext, the base class
 * and the share API, and permission results go to PermissionUtils.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.SettingActivity;
import com.welneza.genericjiuhuasuan.base.CommonFragment;
import com.welneza.genericjiuhuasuan.custom.MyCustomGridView;
import com.welneza.genericjiuhuasuan.util.AlibaichuanShowUtils;
import com.welneza.genericjiuhuasuan.util.BroadcastUtils;
import com.welneza.genericjiuhuasuan.util.CircleImageView;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;
import com.welneza.genericjiuhuasuan.util.LogUtils;
import com.welneza.genericjiuhuasuan.util.PermissionUtils;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;
import com.welneza.genericjiuhuasuan.util.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own click listener for the settings icon and the logout button. It is also the
 * login callback that AlibaichuanShowUtils invokes with success, failure, cancel and logout
 * events.
 */
public class UserCenterFragment extends CommonFragment implements View.OnClickListener, AlibaichuanShowUtils.LoginCallback {
    @BindView(R.id.gridview_Order)
    MyCustomGridView gridview_Order;
    @BindView(R.id.gerenzhongxin_listView)
    ListView gerenzhongxin_listView;
    @BindView(R.id.imageButton_message)
    ImageView imageButton_message;
    @BindView(R.id.MyDampView)
    ImageView MyDampView;
    @BindView(R.id.user_ImageView)
    CircleImageView circleImageView;
    @BindView(R.id.login_LinearLayout)
    AutoLinearLayout loginlLinearLayout;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.btn_exit_Login)
    Button btn_exit_Login;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String loginToken;
    private String shareImageUrl;
    private String score;//积分
    private SHARE_MEDIA shareMedia;
    Intent intent;
    UMShareListener shareListener;

    //菜单的图标
    private int[] menuIcons = new int[]{R.drawable.personal_signin_btn, R.drawable.personal_shoppingcart_btn,
            R.drawable.personal_favorites_btn, R.drawable.personal_trace_bth, R.drawable.personal_feedback_btn
            , R.drawable.personal_share_app_btn, R.drawable.personal_invite_friends_btn
            , R.drawable.personal_help_center_btn, R.drawable.personal_message_center_btn};
    //菜单的标题
    private String[] menuTitles = new String[]{"签到送礼", "购物车", "我的收藏",
            "我的足迹", "意见反馈", "分享", "积分商城", "帮助中心", "消息中心"};


    //如下是5个订单按钮的图标（待付款、待发货...）
    private int[] orderIcons = new int[]{R.drawable.personal_will_pay_btn, R.drawable.personal_will_send_btn,
            R.drawable.personal_will_receive_btn, R.drawable.personal_will_evaluate_btn, R.drawable.personal_tbcarts_btn};
    //如下是5个订单按钮的文字描述
    private String[] orderNames = new String[]{"待付款", "待发货", "待收货", "待评价", "购物车"};



    /**
     * Layout whose views are looked up by id and assigned to the annotated fields above; every one
     * of those ids must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Order matters: initViews dereferences the bound views and shows the current login state
     * before the menu list and the broadcast receivers are set up.
     */
    @Override
    public void initView(View view) {
        //设置fragmen的状态栏和Activity状态栏颜色一样
        MainActivity.setStatusBarColor(getActivity(), R.color.Jacinth);
        intent = new Intent();
        initViews();
        initCenterList();
        loadHeaderImages();
    }

    /**
     * Nothing is fetched here; the lists come from local arrays and the header from the login
     * session.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void initData() {

    }

    /**
     * Registers this fragment as the login callback again on every resume, not only in initViews,
     * so the latest registration points here whenever the screen is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        AlibaichuanShowUtils.setCallback(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                  @NonNull int[] grantResults) {
        // The permission result goes to PermissionUtils before the base class so its pending
        // request can be resolved.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /*
     注册更新头像和积分的广播接收
     */
    private void loadHeaderImages() {
        //收取更新头像的广播
        BroadcastUtils.bindImageAndTextReceiver(getActivity(), BroadcastUtils.headBroadcastAction, circleImageView, null);
        // This receiver gets a null image view and tv_score for text, the mirror of the avatar
        // receiver above. tv_score is set to GONE in initViews, so score updates go to a hidden
        // view.
        BroadcastUtils.bindImageAndTextReceiver(getActivity(), BroadcastUtils.integralAction,null,tv_score);//收取更新积分的广播
    }

    /**
     * Shows the login state before any listener is attached, so the header is correct from the
     * first frame. The order grid is built last.
     */
    public void initViews() {
        AlibaichuanShowUtils.setCallback(this);
        refreshLoginState();
        // 初始化友盟回调监听器
        shareListener = new ShareUtils.ShareResultListener(getActivity());
        score = PrefsUtils.getString(getActivity(),"Score","");
        tv_score.setVisibility(View.GONE);//隐藏积分
        imageButton_message.setOnClickListener(this);
        // The login area uses a separate listener object, while the settings icon and the logout
        // button share this fragment's onClick, which tells them apart by view id.
        loginlLinearLayout.setOnClickListener(loginClickListener);
        btn_exit_Login.setOnClickListener(this);
        initOrderGrid();//初始化订单按钮
    }

    /**
     * 初始化订单按钮
     */
    private void initOrderGrid() {
        // Builds one map per order button. orderIcons and orderNames must keep the same length,
        // because the loop runs over orderNames and indexes orderIcons with the same i.
        ArrayList<Map<String, Object>> orderItems = new ArrayList<>();
        for (int i = 0; i < orderNames.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("OrderIcon", orderIcons[i]);
            item.put("OrderName", orderNames[i]);
            orderItems.add(item);
        }
        // SimpleAdapter pairs the from keys and the to ids by index: OrderIcon goes to order_image
        // and OrderName to order_text. An Integer bound to an ImageView is treated as a drawable
        // resource id.
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), orderItems, R.layout.order_gridview_item
                , new String[]{"OrderIcon", "OrderName"}
                , new int[]{R.id.order_image, R.id.order_text});

        gridview_Order.setFocusable(false);
        // Grid positions 0 to 4 follow the array order, and UserCenterItemClickListener switches
        // on those same positions.
        gridview_Order.setAdapter(adapter);

        //order grid点击监听
        gridview_Order.setOnItemClickListener(new UserCenterItemClickListener(UserCenterFragment.this));

    }

    /**
     * 初始化菜单list
     */
    private void initCenterList() {
        // The menu has three rows built from these local parallel arrays: favorites, footprints
        // and help center, in that order. That order is the position the menu click listener
        // receives.
        ArrayList<Map<String, Object>> menuItems = new ArrayList<>();
        int[] center_list_item_image = {R.drawable.personal_favorites_btn, R.drawable.personal_trace_bth, R.drawable.personal_help_center_btn};
        String[] center_list_items_title = new String[]{"我的收藏", "我的足迹", "帮助中心"};
        for (int i = 0; i < center_list_items_title.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("image", center_list_item_image[i]);
            item.put("name", center_list_items_title[i]);
            menuItems.add(item);
        }
        // The keys image and name map to the row's image and name views; the image value is a
        // drawable id.
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), menuItems, R.layout.fragment_center_list
                , new String[]{"image", "name"}
                , new int[]{R.id.center_list_item_image, R.id.center_list_item_name});
        gerenzhongxin_listView.setAdapter(adapter);
        //listview点击监听
        gerenzhongxin_listView.setOnItemClickListener(new UserCenterMenuClickListener(UserCenterFragment.this));
    }

    /**
     * list菜单的模拟数据
     */
    public void buildMenuData() {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < menuIcons.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("image", menuIcons[i]);
            item.put("text", menuTitles[i]);
            items.add(item);
        }
    }

    public AdapterView.OnItemClickListener menuItemClickListener = new UserCenterFullMenuClickListener(this);


    /**
     * 回调处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1000 refreshes the header from the login session. Every result, whatever
        // its code, is still passed on below.
        if (resultCode == 1000) {
            refreshLoginState();
        }
        // The login SDK's CallbackContext sees the result first, then the base fragment, then the
        // share API.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 登录成功改变头像和文字
     */
    private void refreshLoginState() {
        // Reads the session on each call rather than caching it. A logged-in user gets the session
        // avatar, loaded asynchronously by ImageLoader, plus the nickname. Otherwise the default
        // icon and the login text are shown.
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin.isLogin()) {
            //登陆了
            ImageLoader.getInstance().displayImage(alibcLogin.getSession().avatarUrl, circleImageView, ImageLoaderOptions.basicOptions());
            tv_login.setText(alibcLogin.getSession().nick);
            //如果是一登陆的情况下，就显示退出登陆
            btn_exit_Login.setVisibility(View.VISIBLE);
        } else {
            //没有登陆的情况下
            circleImageView.setImageResource(R.drawable.personal_defaulticon_btn);
            tv_login.setText("登陆");
            //如果没有登陆的情况下，就不显示退出登陆
            btn_exit_Login.setVisibility(View.GONE);
        }
    }

    //登陆按钮
    public View.OnClickListener loginClickListener = new UserCenterLoginClickListener(this);

    /**
     * Any other view that routes its clicks here matches no case and does nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.imageButton_message:
                // 跳到设置按钮
                intent = new Intent(getActivity(), SettingActivity.class);
                // Started with code 1000 so the result comes back through onActivityResult.
                startActivityForResult(intent, 1000);
                // Must come right after startActivityForResult to apply to that transition: the
                // new screen slides in from the right with no exit animation.
                getActivity().overridePendingTransition(R.anim.in_from_right, 0);
                break;
            case R.id.btn_exit_Login:
                //如果是登陆成功后，显示退出登陆后进行的操作
                AlibcLogin alibcLogin = AlibcLogin.getInstance();
                // Logout is requested only when a session exists, but the header below is reset to
                // the logged-out look in both cases.
                if (alibcLogin.isLogin()) {
                    AlibaichuanShowUtils.logout();
                    LogUtils.log("登陆", "登陆");
                } else {
                    LogUtils.log("没有登陆", "没有登陆");
                }
                circleImageView.setImageResource(R.drawable.personal_defaulticon_btn);
                tv_login.setText("登陆");
                //退出登陆后，不显示退出登陆
                btn_exit_Login.setVisibility(View.GONE);
                break;
        }
    }

    //---------------登陆监听---------------------

    @Override
    public void onSuccess() {
        // Repeats the logged-in branch of refreshLoginState, reading avatar and nickname straight
        // from the current session.
        LogUtils.log("登陆成功", "登陆成功");
        ImageLoader.getInstance().displayImage(AlibcLogin.getInstance().getSession().avatarUrl, circleImageView, ImageLoaderOptions.basicOptions());
        tv_login.setText(AlibcLogin.getInstance().getSession().nick);
        //登陆成功后，显示退出登陆
        btn_exit_Login.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        // Failure only logs; the header keeps whatever state it already shows.
        LogUtils.log("登陆失败", "登陆失败");
    }

    @Override
    public void onCancel() {
        // Resets the header with the same three steps as the logout button: default icon, login
        // text and a hidden logout button.
        LogUtils.log("退出登陆成功", "退出登陆成功");
        circleImageView.setImageResource(R.drawable.personal_defaulticon_btn);
        tv_login.setText("登陆");
        //退出登陆后，不显示退出登陆
        btn_exit_Login.setVisibility(View.GONE);
    }

    @Override
    public void onLogout() {
        // Only logs; no view changes here.
        LogUtils.log("退出登陆失败", "退出登陆失败");
    }

}
