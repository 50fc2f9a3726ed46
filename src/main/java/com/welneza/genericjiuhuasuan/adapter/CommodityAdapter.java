/*
 * Binds a list of CommodityItem to rows showing an image, title, sold count, price, coupon tag,
 * new tag and favourite button. Each getView call fills the row from the model and enlarges the
 * integer part of the price with a span. It also asks a CollectDbHelper whether the row's title is
 * stored, to choose the favourite icon. Click handling lives in CollectClickListener, which
 * reaches back into this adapter's package-private fields. That makes context, commodities,
 * collectDao, collectTitles and collectedTitle state shared between the two classes.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.model.CommodityModel;
import com.welneza.genericjiuhuasuan.sqllite.CollectDbHelper;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 商品列表显示.
 */
public class CommodityAdapter extends BaseAdapter {
    //上下文
    Context context;

    private LayoutInflater inflater;

    /**
     * Held by reference. The adapter reads it on every call, and CollectClickListener reads
     * goodsTitle from it by position.
     */
    List<CommodityModel.CommodityItem> commodities;

    /**
     * Replaced with a new helper on every getView call; CollectClickListener uses whichever
     * instance was created last.
     */
    CollectDbHelper collectDao;

    /**
     * Stays null until a favourite button is first clicked, when CollectClickListener rebuilds it.
     */
    List<Map<String, String>> collectTitles = null;//已经收藏的商品名称

    public CommodityAdapter(Context context,
                            List<CommodityModel.CommodityItem> commoditys) {
        this.context = context;
        this.commodities = commoditys;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return commodities != null && commodities.size() > 0 ? commodities
                .size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the Integer 0 rather than null when the list is null or empty.
        return commodities != null && commodities.size() > 0 ? commodities
                .get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Result of the last title lookup. Each bound row and each click overwrites it, so it
     * describes only the row handled most recently.
     */
    String collectedTitle;//判断收藏

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        CommodityViewHolder holder;
        if (convertview == null) {
            convertview = inflater.inflate(R.layout.item_recyclerview, null);
            holder = new CommodityViewHolder(convertview);
            convertview.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertview);
        } else {
            holder = (CommodityViewHolder) convertview.getTag();
        }
        if (commodities != null && commodities.size() > 0) {
            DisplayImageOptions options = ImageLoaderOptions.fullOptions();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                    commodities.get(position).goodsAddress, holder.image,
                    options);
            holder.title.setText(commodities.get(position).goodsTitle);
            holder.volume.setText("已售" + commodities.get(position).goodsVolume + "件");
            holder.favButton.setImageResource(R.drawable.ic_favor_deal_list_nor);

            // The tag is hidden only for the exact string "0"; any other value is shown, for
            // example "5" gives "已优惠 5 元".
            if ("0".equals(commodities.get(position).couponPrice)) {
                holder.giveTag.setVisibility(View.GONE);
            } else {
                holder.giveTag.setVisibility(View.VISIBLE);
                holder.giveTag.setText("已优惠 " + commodities.get(position).couponPrice + " 元");
            }

            SpannableString spannableString;
            // A price made only of digits is enlarged whole: "99" gets a span over 0 to 2. ASCII
            // digits take one byte each, so the byte count equals the character count and the span
            // stays inside the string.
            if (Pattern
                    .compile("[0-9]+")
                    .matcher(
                            commodities.get(position).goodsPrice).matches()) {
                byte[] temps = commodities.get(position).goodsPrice
                        .getBytes();
                spannableString = new SpannableString(
                        commodities.get(position).goodsPrice);
                spannableString.setSpan(new RelativeSizeSpan(1.5f), 0,
                        temps.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Otherwise only the part before the first dot is enlarged, e.g. "9.90" enlarges
                // "9"; without a dot the whole price is enlarged.
                char[] temps = commodities
                        .get(position).goodsPrice
                        .substring(
                                0,
                                (commodities
                                        .get(position).goodsPrice + ".")
                                        .indexOf(".")).toCharArray();
                spannableString = new SpannableString(
                        commodities.get(position).goodsPrice);
                spannableString.setSpan(new RelativeSizeSpan(1.5f), 0,
                        temps.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.price.setText(spannableString);
            holder.newTag.setVisibility(View.GONE);
            // newTag is shown only when isNew is exactly "1".
            if (("1").equals(commodities.get(position).isNew)) {
                holder.newTag.setVisibility(View.VISIBLE);
            } else {
                holder.newTag.setVisibility(View.GONE);
            }

            // title, sales and price are read back from the views just filled, so they carry
            // display text, for example "已售12件" for sales.
            final String title = holder.title.getText().toString();

            final String sales = holder.volume.getText().toString();

            final String price = holder.price.getText().toString();

            final String goodsLink = commodities.get(position).goodsLink;

            final String imageUrl = commodities.get(position).goodsAddress;

            final String shareTitle = commodities.get(position).shareTitle;

            final String localUrl = commodities.get(position).localUrl;

            collectDao = new CollectDbHelper(context);

            // A non-empty result means a favourite with this row's title is stored, which selects
            // the selected icon below.
            collectedTitle = collectDao.findTitle(title);

            if (!TextUtils.isEmpty(collectedTitle)) {
                holder.favButton.setImageResource(R.drawable.ic_favor_deal_list_sel);
            } else {
                holder.favButton.setImageResource(R.drawable.ic_favor_deal_list_nor);
            }
            // A new listener is set on every bind and replaces the one from the row's previous
            // item, so a recycled button always acts on the position now shown.
            holder.favButton.setOnClickListener(new CollectClickListener(this,title, position, sales, price, goodsLink, imageUrl, shareTitle, localUrl, holder));

        }
        return convertview;
    }

    class CommodityViewHolder {
        ImageView image; //商品图片
        TextView title;  //商品主标题
        TextView volume; //已售数量
        TextView price;  //价格
        ImageButton favButton; //收藏按钮
        TextView newTag; //最新
        TextView giveTag; //优惠标签

        public CommodityViewHolder(View view) {
            image = (ImageView) view
                    .findViewById(R.id.recycler_gv_goodsAddr);
            title = (TextView) view
                    .findViewById(R.id.recycler_gv_goodsTitle);
            volume = (TextView) view
                    .findViewById(R.id.recycler_gv_volume);
            price = (TextView) view
                    .findViewById(R.id.recycler_gv_goodsPrice);
            favButton = (ImageButton) view.findViewById(R.id.imagebutton_collect);
            newTag = (TextView) view
                    .findViewById(R.id.recycler_gv_isNew);
            giveTag = (TextView) view
                    .findViewById(R.id.tv_give);

        }
    }
}
