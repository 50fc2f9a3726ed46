/*
 * Binds CouponPagerModel items into pull-to-refresh recycler rows using the item_recyclerview
 * layout: image, title, sales count, discount, an enlarged price and a new tag, plus a favourite
 * heart. Each bind creates a CollectDbHelper, checks the shown title against the collect table to
 * choose the heart icon, and sets a CouponFavorClickListener holding the bound values. collectDao,
 * collectedTitle and favorList live on the adapter and are shared by every holder, so they hold
 * whatever the latest bind or click wrote.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.model.CouponPagerModel;
import com.welneza.genericjiuhuasuan.sqllite.CollectDbHelper;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CouponGridAdapter extends net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter<CouponPagerModel.CouponItem> {

    /**
     * Replaced by each bind; the favourite listener reaches it through the holder's adapter
     * reference.
     */
    CollectDbHelper collectDao;

    String collectedTitle;
    /**
     * Starts as null and is rebuilt by CouponFavorClickListener on every click.
     */
    List<Map<String, String>> favorList = null;

    public CouponGridAdapter(Context context) {
        super(context);
    }

    @Override
    public net.anumbrella.pullrefresh.Adapter.BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent);
    }

    /**
     * 商品列表的ViewHolder.
     */
    public class CouponViewHolder extends net.anumbrella.pullrefresh.Adapter.BaseViewHolder {

        /**
         * 所属的适配器,供收藏点击事件使用.
         */
        final CouponGridAdapter adapter = CouponGridAdapter.this;

        /**
         * 商品图片.
         */
        ImageView image;

        /**
         * 商品标题.
         */
        TextView titleView;

        /**
         * 商品销量.
         */
        TextView volumeView;

        /**
         * 商品价格.
         */
        TextView priceView;

        /**
         * 收藏.
         */
        ImageButton favorButton;

        /**
         * 新标签.
         */
        TextView newTag;

        /**
         * 优惠.
         */
        TextView giveView;


        @Override
        public void setData(Object item) {
            // Casts the base-class item; bindData handles null, but any other type fails on the
            // cast.
            bindData((CouponPagerModel.CouponItem) item);
        }

        /**
         * 构造函数.init UIs
         *
         * @param parent parent viewgroup
         */
        public CouponViewHolder(ViewGroup parent) {
            super(parent,R.layout.item_recyclerview);
            com.zhy.autolayout.utils.AutoUtils.autoSize(itemView);
            image = (ImageView) findViewById(R.id.recycler_gv_goodsAddr);
            titleView = (TextView) findViewById(R.id.recycler_gv_goodsTitle);
            volumeView = (TextView) findViewById(R.id.recycler_gv_volume);
            priceView = (TextView) findViewById(R.id.recycler_gv_goodsPrice);
            favorButton = (ImageButton) findViewById(R.id.imagebutton_collect);
            newTag = (TextView)findViewById(R.id.recycler_gv_isNew);
            giveView = (TextView) findViewById(R.id.tv_give);

        }

        public void bindData(final CouponPagerModel.CouponItem result) {

            // The base holder receives the item even when it is null; only the view updates are
            // skipped in that case.
            super.setData(result);
            if(result!=null) {

                DisplayImageOptions options = ImageLoaderOptions.fullOptions();

                ImageLoader.getInstance().displayImage(result.goodsAddress, image, options);

                titleView.setText(result.goodsTitle);

                volumeView.setText("已售" + result.goodsVolume + "件");

                favorButton.setImageResource(R.drawable.ic_favor_deal_list_nor);

                // Only the exact text "0" hides the discount line; any other value, null included,
                // is shown in the "已优惠 … 元" text.
                if ("0".equals(result.couponPrice)) {
                    giveView.setVisibility(View.GONE);
                } else {
                    giveView.setVisibility(View.VISIBLE);
                    giveView.setText("已优惠 " + result.couponPrice + " 元");
                }

                Spannable WordtoSpan;

                Pattern pattern = Pattern.compile("[0-9]+");
                // The matcher tests the whole price, so only an all-digit string such as "25"
                // matches.
                Matcher matcher = pattern.matcher(result.goodsPrice);

                // For "9.9", the "9" is enlarged; without a '.' the whole price is.
                if (!matcher.matches()) {
                    // Appending "." guarantees indexOf finds a dot, so the substring ends at the
                    // first real dot or, failing that, at the end of the text.
                    char[] integerPart = result.goodsPrice.substring(0,
                            (result.goodsPrice + ".").indexOf(".")).toCharArray();
                    WordtoSpan = new SpannableString(result.goodsPrice);
                    WordtoSpan.setSpan(new RelativeSizeSpan(1.5f), 0,
                            integerPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    // Digits are single bytes, so this length equals the string length, e.g. 2 for
                    // "25", and the whole price is enlarged.
                    byte[] priceBytes = result.goodsPrice.getBytes();
                    WordtoSpan = new SpannableString(result.goodsPrice);

                    WordtoSpan.setSpan(new RelativeSizeSpan(1.5f), 0, priceBytes.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
                priceView.setText(WordtoSpan);

                // Reset before the check so recycled rows drop a stale tag; only isNew "1" shows
                // it.
                newTag.setVisibility(View.GONE);
                if("1".equals(result.isNew)){
                    newTag.setVisibility(View.VISIBLE);
                }else{
                    newTag.setVisibility(View.GONE);
                }

                // Title, volume and price are taken from the views after formatting, so a
                // favourite saves text such as "已售120件" rather than the raw count.
                final String title = titleView.getText().toString();
                final String volume = volumeView.getText().toString();
                final String price = priceView.getText().toString();
                final String goodsLink = result.goodsLink;
                final String imageUrl = result.goodsAddress;
                final String shareTitle = result.shareTitle;
                final String shareContent = result.shareContent;

                // Opened on every bind and kept on the shared adapter field for the click
                // listener.
                collectDao = new CollectDbHelper(getContext());

                // 查询数据库中是否存在当前点击的item
                collectedTitle = collectDao.findTitle(title);
                // A non-empty findTitle result selects the filled heart.
                if (!TextUtils.isEmpty(collectedTitle)) {
                    favorButton
                            .setImageResource(R.drawable.ic_favor_deal_list_sel);
                } else {
                    favorButton
                            .setImageResource(R.drawable.ic_favor_deal_list_nor);
                }

                // Each bind installs a fresh listener, so a recycled holder toggles the item it
                // currently shows.
                favorButton.setOnClickListener(new CouponFavorClickListener(this, title, result, volume, price, goodsLink, imageUrl, shareTitle, shareContent));
            }
        }
    }


}
