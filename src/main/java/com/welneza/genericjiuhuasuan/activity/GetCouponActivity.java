/*
 * Shows one discounted item passed in through intent extras, with a grid of related items from the
 * network below it. readIntentExtras (from initView) copies the extras into fields, starts the
 * async request for the item's category and computes totalPrice. setupViews (from initData) reads
 * those fields, so it must run after readIntentExtras. GetCouponCallback hands the response to
 * showCommodities, which appends the parsed items to commodities and gives the grid a new adapter.
 * Taps on the image and on both buttons all open couponUrl.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.CommodityAdapter;
import com.welneza.genericjiuhuasuan.base.CommonActivity;
import com.welneza.genericjiuhuasuan.custom.MyCustomGridView;
import com.welneza.genericjiuhuasuan.model.CommodityModel;
import com.welneza.genericjiuhuasuan.sqllite.FootPrintDbHelper;
import com.welneza.genericjiuhuasuan.util.AlibaichuanShowUtils;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;
import com.welneza.genericjiuhuasuan.util.LogUtils;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class GetCouponActivity extends CommonActivity implements View.OnClickListener {

    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.imagebtn_back)
    ImageButton imagebtn_back;

    @BindView(R.id.iv_coupon)
    ImageView iv_coupon;

    @BindView(R.id.tv_coupon)
    TextView tv_coupon;

    @BindView(R.id.tv_current_price)
    TextView tv_current_price;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_volume)
    TextView tv_volume;
    @BindView(R.id.btn_Get_coupon)
    Button btn_Get_coupon;
    @BindView(R.id.btn_Buy_now)
    Button btn_Buy_now;

    @BindView(R.id.get_coupon_gridView)
    MyCustomGridView get_coupon_gridView;

    /**
     * Replaced by a new adapter over the same commodities list on each successful showCommodities
     * call.
     */
    private CommodityAdapter adapter;

    private String goodsAddr;
    private String goodsTitle;
    private String goodsLink;
    private String goodsPrice;
    private String shareTitle;
    private String localUrl;
    private String goodsVolume;
    private String couponUrl;
    private String couponPrice;
    private String goodsCate;
    /**
     * Sum of the sale price and the coupon value, shown struck through as the price before the
     * coupon; for example 19.9 + 10 gives 29.9, displayed as "29.90".
     */
    private double totalPrice = 0;

    FootPrintDbHelper database;

    String httpTag = "Ok~Http";

    /**
     * Backing list for the grid adapter; it only grows, because showCommodities appends with
     * addAll and never clears it.
     */
    List<CommodityModel.CommodityItem> commodities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_coupon;
    }

    @Override
    public void initView() {
        readIntentExtras();
    }

    @Override
    public void initData() {
        setupViews();
    }

    /**
     * Uses the same exit sequence as the back button in onClick: finish after any shared-element
     * transition, slide out to the right, then finish.
     */
    @Override
    public void handleBackPressed() {
        android.support.v4.app.ActivityCompat.finishAfterTransition(this);
        overridePendingTransition(0, R.anim.out_to_right);
        finish();
    }

    @Override
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * The database field is assigned only when a related item is tapped, so the null check is what
     * keeps this from throwing.
     */
    @Override
    protected void onDestroy() {
        if (database != null) {
            database.close();
        }

        super.onDestroy();
    }

    /**
     * Requires the launching intent to carry these extras; goodsPrice and couponPrice must parse
     * as numbers, or Double.valueOf throws NumberFormatException.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        goodsAddr = extras.getString("goodsAddr");
        goodsTitle = extras.getString("goodsTitle");
        goodsLink = extras.getString("goodsLink");
        shareTitle = extras.getString("shareTitle");
        localUrl = extras.getString("localUrl");
        goodsVolume = extras.getString("goodsVolume");
        couponUrl = extras.getString("couponUrl");
        goodsPrice = extras.getString("goodsPrice");
        couponPrice = extras.getString("couponPrice");
        goodsCate = extras.getString("goodsCate");

        // The request is asynchronous, so its result reaches showCommodities later, after the
        // price math below. The category id is appended to the query string as is.
        requestData("http://web.coupons.example/?m=ios_info&cateid=" + goodsCate);

        // Reads the prices from the extras again instead of from the fields; the values are the
        // same.
        double doublePrice = Double.valueOf(extras.getString("goodsPrice"));
        double doubleCoupon = Double.valueOf(extras.getString("couponPrice"));
        totalPrice = doublePrice + doubleCoupon;
    }

    private void setupViews() {
        get_coupon_gridView.setFocusable(false);
        get_coupon_gridView.setOnItemClickListener(new GetCouponItemClickListener(this));
        title_name.setText("优惠详情");
        imagebtn_back.setVisibility(View.VISIBLE);
        DisplayImageOptions options = ImageLoaderOptions.fullOptions();
        ImageLoader.getInstance().displayImage(goodsAddr, iv_coupon, options);
        tv_coupon.setText(goodsTitle);
        // Appends the volume to whatever label text the layout already holds, so the label from
        // the layout acts as the prefix.
        tv_volume.setText(tv_volume.getText().toString().trim() + goodsVolume);
        // "#.00" always gives two decimals and drops a zero integer part, so 0.5 formats as ".50"
        // and 29.9 as "29.90".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        tv_original_price.setText(tv_original_price.getText().toString().trim() + decimalFormat.format(totalPrice));
        // The strike-through marks this as the price before the coupon.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        btn_Get_coupon.setText("领 " + couponPrice + " 元优惠券");

        // Rounded (4dp), red-filled background with a 1px red stroke for the buy button.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(NetworkUtil.dp2px(this, 4.0F));   //设置图形的四个角的弧度
        gradientDrawable.setShape(GradientDrawable.RECTANGLE); //Shape of drawable.
        gradientDrawable.setStroke(1, Color.RED);
        gradientDrawable.setColor(Color.RED);

        btn_Buy_now.setTextColor(Color.WHITE);
        btn_Buy_now.setBackgroundDrawable(gradientDrawable);//这里是把绘制好的背景作为背景。

        // White fill with a 1px red border for the coupon button, the reverse of the buy button's
        // colours.
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setCornerRadius(NetworkUtil.dp2px(this, 4.0F));   //设置图形的四个角的弧度
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE); //Shape of drawable.
        gradientDrawable1.setColor(Color.WHITE);
        gradientDrawable1.setStroke(1, Color.RED);

        btn_Get_coupon.setTextColor(Color.RED);
        btn_Get_coupon.setBackgroundDrawable(gradientDrawable1);//这里是把绘制好的背景作为背景。

        Spannable spannable;
        // matches() tests the whole string, so only a price made entirely of digits takes the else
        // branch.
        Pattern pattern = Pattern.compile("[0-9]+");
        if (!pattern.matcher(goodsPrice).matches()) {
            // Enlarges only the part before the decimal point: for "19.90", indexOf(".") is 2, so
            // characters 0–1 are drawn 1.5× larger. The byte length equals the character count
            // here because the digits are ASCII.
            byte[] bytes = goodsPrice.substring(0, goodsPrice.indexOf(".")).getBytes();
            spannable = new SpannableString(goodsPrice);
            spannable.setSpan(new RelativeSizeSpan(1.5f), 0, bytes.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // A whole-number price such as "25" is enlarged in full.
            byte[] bytes = goodsPrice.getBytes();
            spannable = new SpannableString(goodsPrice);
            spannable.setSpan(new RelativeSizeSpan(1.5f), 0, bytes.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_current_price.setText(spannable);
        iv_coupon.setOnClickListener(this);
        btn_Get_coupon.setOnClickListener(this);
        btn_Buy_now.setOnClickListener(this);
        imagebtn_back.setOnClickListener(this);
    }

    private void requestData(String url) {
        HttpUtils.getAsync(url, new GetCouponCallback(this));
    }

    /**
     * Called through GetCouponCallback with the raw response body. A parse failure is only logged
     * and leaves the grid unchanged. A missing goodsList also leaves it unchanged. Repeated calls
     * add the same items again.
     */
    final void showCommodities(String result) {
        try {
            CommodityModel commodity = GsonUtils.fromJson(result, CommodityModel.class);
            if (commodity.goodsList != null) {
                commodities.addAll(commodity.goodsList);
                adapter = new CommodityAdapter(this, commodities);
                get_coupon_gridView.setAdapter(adapter);
            }
        } catch (Exception e) {
            LogUtils.error("Exception", "Exception: " + e);
            e.printStackTrace();
        }

    }

    /**
     * The image, coupon and buy clicks all open couponUrl. goodsLink is not used here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagebtn_back:
                //返回上个activity
                android.support.v4.app.ActivityCompat.finishAfterTransition(this);
                //实现下个activity的返回activity动画
                overridePendingTransition(0, R.anim.out_to_right);
                finish();
                break;
            case R.id.iv_coupon:
                AlibaichuanShowUtils.showUrl(this, couponUrl);
                break;
            case R.id.btn_Get_coupon:
                AlibaichuanShowUtils.showUrl(this, couponUrl);
                break;
            case R.id.btn_Buy_now:
                AlibaichuanShowUtils.showUrl(this, couponUrl);
                break;
            default:
                break;
        }
    }
}
