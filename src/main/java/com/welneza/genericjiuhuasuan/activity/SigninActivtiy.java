/*
 * Shows a sign-in calendar, asks the server which days of the current month are signed, and
 * updates the streak, points and button state from the reply. initView reads the saved tokens and
 * posts the request. SignInCallback returns the JSON to handleSignList, which marks days on
 * SignCalendar and records the score. The score is shared three ways: it is saved to preferences,
 * broadcast locally and, when non-empty, returned as result 1004 on exit. Back and destroy both
 * end with the same exit transition.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.base.CommonActivity;
import com.welneza.genericjiuhuasuan.model.SiginModel;
import com.welneza.genericjiuhuasuan.navigation.UserCenterFragment;
import com.welneza.genericjiuhuasuan.signin.SignCalendar;
import com.welneza.genericjiuhuasuan.util.BroadcastUtils;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签到功能模块
 */

public class SigninActivtiy extends CommonActivity {

    //标题标签
    @BindView(R.id.imagebtn_back)
    ImageButton imagebtn_back;
    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.btn_signIn)
    Button btn_signIn;
    @BindView(R.id.popupwindow_calendar)
    SignCalendar calendar;
    @BindView(R.id.popupwindow_calendar_month)
    TextView popupwindow_calendar_month;
    @BindView(R.id.popupwindow_calendar_day)
    TextView popupwindow_calendar_day;
    @BindView(R.id.tv_continuous_sign)
    TextView tv_continuous_sign;
    @BindView(R.id.tv_ign_integral)
    TextView tv_ign_integral;
    @BindView(R.id.tv_week)
    TextView tv_week;
    private String selectedDate = null;
    //初始化是否签到
    boolean signedToday = false;
    /**
     * Log tag string only; it is separate from the boolean refresh parameter used in requests.
     */
    String tag = "Ok~Http";
    //分享标记
    private String shareServerToken;
    //绑定标记
    private String bindingToken;
    /**
     * One of the three saved tokens; requestSignList sends at most one of them under the single
     * key "token".
     */
    private String token;

   //积分
    private String score;
    @Override
    public int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * 初始化控件  绑定数据
     */
    @Override
    public void initView() {

        //初始化用户标记值
        shareServerToken = PrefsUtils.getString(this, "ShareServerToken", "");
        bindingToken = PrefsUtils.getString(this, "BindingToken", "");
        token = PrefsUtils.getString(this, "Token", "");
        setupTitleBar();
        // Tokens must be loaded before this call, because requestSignList reads them to build the
        // parameters.
        requestSignList("https://web.shop.example/?m=ios_user&a=signList", false);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Draws the calendar header and the unsigned-style button; handleSignList may later
        // restyle the button if today is already signed.
        setupCalendarAndButton();
    }

    @Override
    public void handleBackPressed() {
        // A result is set only after a reply has supplied a score; otherwise the caller gets no
        // result data.
        if (!TextUtils.isEmpty(score)) {
            Intent intent = new Intent(this, UserCenterFragment.class);
            intent.putExtra("score", score);
            //返回视图
            setResult(1004, intent);
        }
        android.support.v4.app.ActivityCompat.finishAfterTransition(this);
        //退出制定的activity
        overridePendingTransition(0, R.anim.out_to_right);
        //结束当前的activity
        finish();
    }

    /**
     * 设置标题栏
     */
    private void setupTitleBar() {
        imagebtn_back.setVisibility(View.VISIBLE);
        imagebtn_back.setOnClickListener(backClickListener);
        title_name.setText("签 到");
    }

    /**
     * Field initialisers run during construction, so this listener exists before setupTitleBar
     * attaches it.
     */
    private View.OnClickListener backClickListener = new SignInBackListener(this);

    /**
     * 设置日历控件
     */
    void setupCalendarAndButton() {
        //设置日历显示当前时期
        popupwindow_calendar_month.setText(calendar.getCalendarYear() + "年"
                + calendar.getCalendarMonth() + "月");
        //设置显示选中的时间
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            popupwindow_calendar_month.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
        }
        btn_signIn.setText("签  到");
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The corner radius is converted from 4 dp to pixels, while the 1-pixel stroke width below
        // is not converted.
        gradientDrawable.setCornerRadius(NetworkUtil.dp2px(this, 4.0F));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setStroke(1, Color.RED);  //设置边缘，（宽度px,颜色值）
        gradientDrawable.setColor(Color.WHITE);
        btn_signIn.setTextColor(Color.RED);
        btn_signIn.setBackgroundDrawable(gradientDrawable);
        // SignInClickListener receives this activity; the request path shows it can call the
        // package-level requestSignList.
        btn_signIn.setOnClickListener(new SignInClickListener(this));
    }
    /**
     * The refresh flag travels through SignInCallback and returns unchanged to handleSignList.
     */
    final void requestSignList(final String requestURL, final boolean refresh) {
        // Later puts overwrite earlier ones. With all three tokens saved, only bindingToken is
        // sent; with only token and shareServerToken, shareServerToken wins.
        Map<String, String> params = new HashMap<>();
        //向服务器发送签到请求
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        if (!TextUtils.isEmpty(shareServerToken)) {
            params.put("token", shareServerToken);
        }
        if (!TextUtils.isEmpty(bindingToken)) {
            params.put("token", bindingToken);
        }

        // The refresh flag travels with the callback so handleSignList receives the value given
        // here.
        HttpUtils.post(requestURL, new SignInCallback(this,refresh), params);
    }

    /**
     * 解析请求获得的数据
     */
    final void handleSignList(String json, boolean refresh) {
        // A new list is built on every reply, so days from an earlier reply are never carried
        // over.
        List<String> dates = new ArrayList<>();
        if (dates.size() > 0) {
            dates.clear();
        }
        tv_continuous_sign.setText("");
        tv_ign_integral.setText("");
        //获得当前日期
        Date currentdate = calendar.getCurrentDate();
        // Server entries are day numbers only; the year and month come from the calendar's current
        // date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date day1 = calendar.getCurrentDate();
        SimpleDateFormat formatterDay = new SimpleDateFormat("dd");
        // Shows the calendar's current day of the month, two digits.
        popupwindow_calendar_day.setText(formatterDay.format(day1));
        //解析json 数据
        SiginModel siginModel = GsonUtils.fromJson(json, SiginModel.class);
        // If parsing yields null, or the sign list is empty, only the cleared texts and the day
        // label change.
        if (siginModel != null) {
            //通过解析数据  获取对应的数值
            if (siginModel.signList.size() > 0) {
                dates.addAll(siginModel.signList);
                List<String> date = new ArrayList<>();//设置已签到标记
                // Both branches build the same marks; refresh affects only the logged value.
                if (refresh) {
                    Log.e("返回的结果", "返回的结果值: " + refresh);
                    for (int i = 0; i < dates.size(); i++) {
                        // Each pass adds one date and re-sends the whole list so far. With entries
                        // "03" and "05", the calls carry ["<yyyy-MM>-03"], then both dates.
                        date.add(formatter.format(currentdate) + "-" + dates.get(i));
                        //更新日历控件
                        calendar.addMarks(date, 0);
                    }
                } else {
                    Log.e("返回的结果", "返回的结果值: " + refresh);
                    for (int i = 0; i < dates.size(); i++) {
                        date.add(formatter.format(currentdate) + "-" + dates.get(i));
                        calendar.addMarks(date, 0);
                    }
                }
                //更改签到按钮状态
                if (siginModel.info.equals("今日已签到")) {
                    signedToday = true;
                    updateSignButton();
                }
                //更新数据
                tv_continuous_sign.setText("已连续签到 " + siginModel.continuity + " 天");
                // Kept for the result Intent built when the screen is left.
                score = siginModel.score;
                tv_ign_integral.setText("积分: " + siginModel.score);
                PrefsUtils.putString(this, "Score", siginModel.score);
                tv_week.setText(SignCalendar.getWeekText());
                //发送积分数据给个人中心模块
                BroadcastUtils.sendLocalBroadcast(this, BroadcastUtils.integralAction,
                        "INTEGRAL", "我的积分: " + siginModel.score);
            }
        }

    }

    /**
     * 更新签到的状态
     */
    private void updateSignButton() {
        // Nothing happens when signedToday is false, so the button is never switched back to the
        // unsigned style here.
        if (signedToday) {
            btn_signIn.setText("已签到");
            btn_signIn.setEnabled(false);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(NetworkUtil.dp2px(this, 4.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(Color.RED);
            btn_signIn.setTextColor(Color.WHITE);
            btn_signIn.setBackgroundDrawable(gradientDrawable);
        }

    }

    @Override
    protected void onDestroy() {
        // Repeats the back-key exit so the score result is also set when the activity is destroyed
        // another way.
        if (!TextUtils.isEmpty(score)) {
            Intent intent = new Intent(this, UserCenterFragment.class);
            intent.putExtra("score", score);
            //返回视图
            setResult(1004, intent);
        }
        android.support.v4.app.ActivityCompat.finishAfterTransition(this);
        //退出制定的activity
        overridePendingTransition(0, R.anim.out_to_right);
        //结束当前的activity
        finish();
        super.onDestroy();
    }
}
