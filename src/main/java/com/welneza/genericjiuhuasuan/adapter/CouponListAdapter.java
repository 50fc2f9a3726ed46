/*
 * Binds CouponPagerModel items into coupon list rows with image, title, remaining time, price
 * text, a claim progress bar and a new tag. The optional imageUrl passed to the constructor
 * switches rows into a top-ranking look: the first coupon block, the progress area and the new tag
 * are hidden, and the second coupon block and a top frame with a Glide-loaded image are shown.
 * Visibility is reset at the start of each bind and inside the try block, so the chosen look does
 * not depend on what a recycled holder showed before.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.model.CouponPagerModel;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;
import com.welneza.genericjiuhuasuan.view.CustomProgressBar;

public class CouponListAdapter extends net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter<CouponPagerModel.CouponItem> {


    private ItemCounter countProvider;

    /**
     * When non-empty, every row uses the top-ranking look and shows this image in the top frame.
     */
    private String imageUrl;

    /**
     * Glide is bound to this Activity's lifecycle when it loads the top image.
     */
    private Activity activity;

    public interface ItemCounter {
        public int getCount();
    }

    public CouponListAdapter(Context context, Activity activity, String imageUrl) {
        super(context);
        this.activity = activity;

        this.imageUrl = imageUrl;
    }

    @Override
    public net.anumbrella.pullrefresh.Adapter.BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new CouponListViewHolder(parent);
    }

    /**
     * 商品列表的ViewHolder.
     */
    public class CouponListViewHolder extends net.anumbrella.pullrefresh.Adapter.BaseViewHolder {

        /**
         * 商品图片.
         */
        ImageView image;

        /**
         * 商品标题.
         */
        TextView titleView;

        /**
         * 包邮.
         */
        TextView deliveryView;

        /**
         * 剩余的时间.
         */
        RadioButton radioTime;
        /**
         * Custom bar that receives totalCount as its maximum and receivedCount as its current
         * value.
         */
        CustomProgressBar progressBar;


        /**
         * 新标签.
         */
        TextView newTag;

        /**
         * 进度提示.
         */
        TextView progressText;


        // 以下是优惠列表第一页的抢到第几张优惠券借用
        TextView topIdView;
        ImageView topImage;
        LinearLayout progressLayout;
        FrameLayout topFrame;
        TextView coupon1Text;
        TextView coupon2Text;
        LinearLayout layoutCoupon1;
        LinearLayout layoutCoupon2;

        @Override
        public void setData(Object item) {
            // Casts the untyped item from the base holder; an item of another type throws here.
            bindData((CouponPagerModel.CouponItem) item);
        }

        /**
         * 构造函数.init UIs
         *
         * @param parent parent viewgroup
         */
        public CouponListViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_listview_coupon);
            com.zhy.autolayout.utils.AutoUtils.autoSize(itemView);
            image = (ImageView) findViewById(R.id.youhui_image);// 优惠券图片
            titleView = (TextView) findViewById(R.id.youhui_tv_title);// 优惠券标题
            deliveryView = (TextView) findViewById(R.id.youhui_tv_baoyou);// 包邮
            radioTime = (RadioButton) findViewById(R.id.youhui_rb_time);// 剩余的时间

            progressBar = (CustomProgressBar) findViewById(R.id.cpb_progresbar);// 进度条

            newTag = (TextView) findViewById(R.id.recycler_list_isNew);
            progressText = (TextView) findViewById(R.id.cpb_couponText);// 进度提示

            topIdView = (TextView) findViewById(R.id.tv_topid);
            topImage = (ImageView) findViewById(R.id.iv_top);
            progressLayout = (LinearLayout) findViewById(R.id.progressBar_layout);
            topFrame = (FrameLayout) findViewById(R.id.frame_top);

            coupon1Text = (TextView) findViewById(R.id.tv_coupon1);
            coupon2Text = (TextView) findViewById(R.id.tv_coupon2);

            layoutCoupon1 = (LinearLayout) findViewById(R.id.layout_coupon1);
            layoutCoupon2 = (LinearLayout) findViewById(R.id.layout_coupon2);

        }

        public void bindData(final CouponPagerModel.CouponItem result) {

            super.setData(result);
            if (result != null) {
                // The second coupon block is hidden first and shown again only in the top-ranking
                // look.
                layoutCoupon2.setVisibility(View.GONE);

                DisplayImageOptions options = ImageLoaderOptions.fullOptions();

                // 设置优惠券试图.
                ImageLoader.getInstance().displayImage(result.goodsAddress, image, options);
                // Hidden here and decided again in the try block below.
                newTag.setVisibility(View.GONE);

                titleView.setText(result.goodsTitle);
                radioTime.setText(result.remainTime);
                deliveryView.setText(result.goodsPrice);
                coupon1Text.setText("点我领券" + result.couponPrice + "元");
                coupon2Text.setText("①领" + result.couponPrice + "元券");

                // The bar is updated only when both counts are non-empty; Integer.valueOf throws
                // NumberFormatException for non-numeric text, and this part is outside the try.
                if (!TextUtils.isEmpty(result.receivedCount)
                        && !TextUtils.isEmpty(result.totalCount)) {

                    // Worked example: totalCount "100" and receivedCount "37" give a maximum of
                    // 100, a current value of 37 passed with 4 * 1000 as the second argument, and
                    // the text "已抢37张".
                    progressBar.setCurProgress(0, 0);
                    progressBar.setMaxProgress(Integer.valueOf(result.totalCount));

                    progressBar.setProgressColor(getContext().getResources()
                            .getColor(R.color.Jacinth));


                    progressBar.setCurProgress(
                            Integer.valueOf(result.receivedCount), 4 * 1000);
                    progressText.setText("已抢" + Integer.valueOf(result.receivedCount) + "张");
                }

                // Any exception here is printed, and the remaining steps are skipped, the position
                // label included.
                try {
                    if ("1".equals(result.isNew)) {
                        newTag.setVisibility(View.VISIBLE);
                    } else {
                        newTag.setVisibility(View.GONE);
                    }

                    // imageUrl is fixed for the adapter, so every row takes the same branch below.
                    topFrame.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(imageUrl)) {

                        layoutCoupon1.setVisibility(View.GONE);
                        layoutCoupon2.setVisibility(View.VISIBLE);

                        // INVISIBLE hides the progress area but keeps its space in the layout; the
                        // new tag is forced off even when isNew is "1".
                        progressLayout.setVisibility(View.INVISIBLE);
                        newTag.setVisibility(View.GONE);
                        topFrame.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(imageUrl).into(topImage);
                    }
                    // The top label is set on every row to the adapter position, converted to a
                    // string.
                    topIdView.setText(getAdapterPosition() + "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
