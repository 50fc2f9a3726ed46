/*
 * Binds search-result goods into recycler rows through GoodsHolder. Each bind loads the image and
 * fills the title, sales, coupon and price text, then sets the collect icon from a database lookup
 * by title. The adapter fields collectDatabase, collectItems and collectedTitle are shared mutable
 * state. Every bind writes them, and the SearchResultCollectClickListener attached to each row's
 * collect button reads and overwrites them. Because of this, the helper a click uses is whichever
 * one the most recent bind created.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.welneza.genericjiuhuasuan.model.SearchModel;
import com.welneza.genericjiuhuasuan.sqllite.CollectDbHelper;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;

import net.anumbrella.pullrefresh.Adapter.BaseViewHolder;
import net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultAdapter extends BaseRecyclerAdapter<SearchModel.SearchGoodsItem> {


    /**
     * Replaced with a new helper on every setData call; the click listener reaches it through
     * holder.adapter.
     */
    CollectDbHelper collectDatabase;
    /**
     * Rebuilt on each click as one map per stored row, each holding only that row's "title".
     */
    List<Map<String, String>> collectItems;
    /**
     * Result of the last findTitle lookup. Empty or null means the title is not collected, which
     * picks both the icon and insert-versus-delete in the listener.
     */
    String collectedTitle;

    public SearchResultAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder<SearchModel.SearchGoodsItem> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and layout.
        return new GoodsHolder(parent);
    }

    public class GoodsHolder extends BaseViewHolder<SearchModel.SearchGoodsItem> {

        // the owning adapter, used by the collect click listener
        final SearchResultAdapter adapter = SearchResultAdapter.this;

        /**
         * Field initializers run after the super constructor call inflates
         * R.layout.item_recyclerview, so findViewById already sees this row's views.
         */
        ImageView goodsImage = (ImageView) findViewById(R.id.recycler_gv_goodsAddr);
        TextView titleView = (TextView) findViewById(R.id.recycler_gv_goodsTitle);
        TextView volumeView = (TextView) findViewById(R.id.recycler_gv_volume);
        TextView priceView = (TextView) findViewById(R.id.recycler_gv_goodsPrice);
        ImageButton collectButton = (ImageButton) findViewById(R.id.imagebutton_collect);
        TextView newBadge = (TextView) findViewById(R.id.recycler_gv_isNew);
        TextView giveView = (TextView) findViewById(R.id.tv_give);

        public GoodsHolder(ViewGroup parent) {
            super(parent, R.layout.item_recyclerview);
        }

        @Override
        public void setData(SearchModel.SearchGoodsItem item) {
            super.setData(item);

            // A null item leaves a recycled row showing whatever the previous item set.
            if (item != null) {
                DisplayImageOptions options = ImageLoaderOptions.fullOptions();
                ImageLoader.getInstance().displayImage(item.goodsAddress, goodsImage, options);//图片
                titleView.setText(item.goodsTitle);//文本
                volumeView.setText("已售" + item.goodsVolume + "件");//销量
                giveView.setText(item.goodsSellPoint);
                collectButton.setImageResource(R.drawable.ic_favor_deal_list_nor);
                // Only the exact string "0" hides the view. Any other value shows it and replaces
                // the sell-point text set just above.
                if ("0".equals(item.couponPrice)) {
                    giveView.setVisibility(View.GONE);
                } else {
                    giveView.setVisibility(View.VISIBLE);
                    giveView.setText("已优惠 " + item.couponPrice + " 元");
                }
                //判断价格是否为数字
                Matcher m = Pattern.compile("[0-9]+").matcher(item.goodsPrice);
                // A non-integer price such as "12.50" enlarges only "12"; the integer case
                // enlarges the whole string, as does a price with no ".".
                if (!m.matches()) {
                    // 将整数部分的字体大小调大
                    int end = (item.goodsPrice + ".").indexOf(".");
                    // Appending "." guarantees indexOf finds a dot, so end is never -1 and
                    // substring stays in range. For "12.50", end is 2 and the span covers "12".
                    char[] wholePrice_byte = item.goodsPrice.substring(0, end).toCharArray();
                    SpannableString ss = new SpannableString(item.goodsPrice);
                    ss.setSpan(new RelativeSizeSpan(1.5f), 0, wholePrice_byte.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceView.setText(ss);
                } else {
                    // Digits encode to one byte each under the platform's UTF-8 default, so the
                    // byte count equals the string length and the span covers the whole price. For
                    // example, "35" gives a span of 0 to 2.
                    byte[] wholePrice_byte = item.goodsPrice.getBytes();
                    SpannableString ss = new SpannableString(item.goodsPrice);
                    ss.setSpan(new RelativeSizeSpan(1.5f), 0, wholePrice_byte.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceView.setText(ss);
                }
                newBadge.setVisibility(View.GONE);
                // Only isNew exactly "1" shows the badge; null or any other value hides it.
                if ("1".equals(item.isNew)) {
                    newBadge.setVisibility(View.VISIBLE);
                } else {
                    newBadge.setVisibility(View.GONE);
                }

                // Title and volume are read back from the views, so goodsVolume is the formatted
                // sales string rather than the raw number. These are the values stored when the
                // item is collected.
                final String goodsTitle = titleView.getText().toString();
                final String goodsLink = item.goodsLink;
                final String goodsVolume = volumeView.getText().toString();
                final String goodsAdress = item.goodsAddress;
                collectDatabase = new CollectDbHelper(getContext());
                // The lookup is by title alone, so items with the same title share collected
                // state.
                collectedTitle = collectDatabase.findTitle(goodsTitle);
                if (!TextUtils.isEmpty(collectedTitle)) {
                    collectButton.setImageResource(R.drawable.ic_favor_deal_list_sel);
                } else {
                    collectButton.setImageResource(R.drawable.ic_favor_deal_list_nor);
                }
                // The listener captures this holder so it can change the icon in place without
                // rebinding.
                collectButton.setOnClickListener(new SearchResultCollectClickListener(this, goodsTitle, item, goodsVolume, goodsLink, goodsAdress));


            }


        }


    }


}
