/*
 * Binds CommodityModel items into pull-to-refresh recycler rows showing image, title, sales count,
 * discount, an enlarged price and a new tag, plus a favourite button. Each bind opens a
 * CollectDbHelper, looks up the shown title to choose the filled or empty heart, and installs a
 * CommodityFavorClickListener carrying the bound values. collectDao, collectedTitle and favorList
 * are adapter fields shared by all rows, so each bind and each click overwrites what the previous
 * one left. setData from the base holder reaches bindData through a cast.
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
import com.welneza.genericjiuhuasuan.model.CommodityModel;
import com.welneza.genericjiuhuasuan.sqllite.CollectDbHelper;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommodityRecyclerAdapter extends net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter<CommodityModel.CommodityItem> {

    /**
     * Reassigned on every bind; a favourite click uses whichever helper the most recent bind
     * created.
     */
    CollectDbHelper collectDao;

    /**
     * Lookup result of the latest bind or click, shared by all rows.
     */
    String collectedTitle;
    List<Map<String, String>> favorList = null;

    public CommodityRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public net.anumbrella.pullrefresh.Adapter.BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new CommodityViewHolder(parent);
    }

    /**
     * 商品列表的ViewHolder.
     */
    public class CommodityViewHolder extends net.anumbrella.pullrefresh.Adapter.BaseViewHolder {

        /**
         * 所属的适配器,供收藏点击事件使用.
         */
        final CommodityRecyclerAdapter adapter = CommodityRecyclerAdapter.this;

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


        /**
         * The base class passes an untyped item; anything other than a CommodityItem throws
         * ClassCastException here.
         */
        @Override
        public void setData(Object item) {
            bindData((CommodityModel.CommodityItem) item);
        }

        /**
         * 构造函数.init UIs
         *
         * @param parent parent viewgroup
         */
        public CommodityViewHolder(ViewGroup parent) {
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

        public void bindData(final CommodityModel.CommodityItem result) {

            // The base holder gets the item first; a null item leaves every view with its previous
            // content.
            super.setData(result);
            if(result!=null) {

                DisplayImageOptions options = ImageLoaderOptions.fullOptions();

                ImageLoader.getInstance().displayImage(result.goodsAddress, image, options);

                titleView.setText(result.goodsTitle);

                volumeView.setText("已售" + result.goodsVolume + "件");

                // Reset to the empty heart; the table lookup further down sets the final icon.
                favorButton.setImageResource(R.drawable.ic_favor_deal_list_nor);

                // Only the exact string "0" hides the discount line; any other value, null
                // included, is shown inside "已优惠 … 元".
                if ("0".equals(result.couponPrice)) {
                    giveView.setVisibility(View.GONE);
                } else {
                    giveView.setVisibility(View.VISIBLE);
                    giveView.setText("已优惠 " + result.couponPrice + " 元");
                }

                Spannable WordtoSpan;

                Pattern pattern = Pattern.compile("[0-9]+");
                Matcher matcher = pattern.matcher(result.goodsPrice);

                // matches() needs the whole price to be digits, so "12" takes the else branch
                // while "9.9" or "12元" take this one.
                if (!matcher.matches()) {
                    // Without a '.' the whole price is enlarged.
                    char[] integerPart = result.goodsPrice.substring(0,
                            (result.goodsPrice + ".").indexOf(".")).toCharArray();
                    WordtoSpan = new SpannableString(result.goodsPrice);
                    // For "19.9", indexOf gives 2, so "19" is drawn 1.5 times larger and ".9"
                    // stays at normal size.
                    WordtoSpan.setSpan(new RelativeSizeSpan(1.5f), 0,
                            integerPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    byte[] priceBytes = result.goodsPrice.getBytes();
                    WordtoSpan = new SpannableString(result.goodsPrice);

                    // Digits are one byte each, so this length equals the string length and the
                    // span covers the whole price, e.g. 2 for "25".
                    WordtoSpan.setSpan(new RelativeSizeSpan(1.5f), 0, priceBytes.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
                priceView.setText(WordtoSpan);

                // Hidden first and shown only for isNew "1", so a recycled row never keeps a stale
                // tag.
                newTag.setVisibility(View.GONE);
                if("1".equals(result.isNew)){
                    newTag.setVisibility(View.VISIBLE);
                }else{
                    newTag.setVisibility(View.GONE);
                }

                // Values are read back from the views, so volume carries the "已售…件" text and price
                // the formatted text, and these are what a favourite stores.
                final String title = titleView.getText().toString();
                final String volume = volumeView.getText().toString();
                final String price = priceView.getText().toString();
                final String goodsLink = result.goodsLink;
                final String imageUrl = result.goodsAddress;
                final String shareTitle = result.shareTitle;
                final String localUrl = result.localUrl;

                // A new helper per bind, kept on the shared adapter field that the click listener
                // then uses.
                collectDao = new CollectDbHelper(getContext());

                // 查询数据库中是否存在当前点击的item
                collectedTitle = collectDao.findTitle(title);
                // A non-empty title from the table marks the row as already collected.
                if (!TextUtils.isEmpty(collectedTitle)) {
                    favorButton
                            .setImageResource(R.drawable.ic_favor_deal_list_sel);
                } else {
                    favorButton
                            .setImageResource(R.drawable.ic_favor_deal_list_nor);
                }

                // The listener takes the values of this bind. It reads and writes collectedTitle on
                // the shared adapter.
                favorButton.setOnClickListener(new CommodityFavorClickListener(this, title, result, volume, price, goodsLink, imageUrl, shareTitle, localUrl));
            }
        }
    }


}
