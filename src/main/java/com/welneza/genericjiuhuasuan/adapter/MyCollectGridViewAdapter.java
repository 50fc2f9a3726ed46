/*
 * Shows saved collection items in a grid: each Collect from the given list fills one row with its
 * picture, title, discount label, coupon price and sales volume. Each row also gets a delete
 * button wired to a CollectDeleteListener for its position. The price is drawn with its
 * whole-number part enlarged 1.5 times. Rows reuse a ViewHolder kept in the view's tag, and
 * setListener stores an OnCollectChangeListener.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.sqllite.Collect;
import com.welneza.genericjiuhuasuan.sqllite.CollectDbHelper;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;

import java.util.List;
import java.util.regex.Pattern;

/**
 * GridView适配器
 * 我的收藏 收藏夹 GirdView adapter
 */

public class MyCollectGridViewAdapter extends BaseAdapter{
    Context context;
    private LayoutInflater inflater;

    CollectDbHelper collectDao;
    OnCollectChangeListener listener;
    /**
     * Every bind reads the Collect at its position from this list.
     */
    List<Collect> collects;

    public MyCollectGridViewAdapter(Context context, List<Collect> collects) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.collects = collects;
    }

    @Override
    public int getCount() {
        // A null or empty list yields 0 cells rather than an error.
        return (collects != null && collects.size() > 0) ? collects.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (collects != null && collects.size() > 0) ? collects.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_gridview_footprint,null);
            // The holder's constructor already binds its fields through ButterKnife, including
            // tv_give, which the lookups below do not touch.
            holder = new ViewHolder(convertView);
            holder.gridview_image = (ImageView) convertView.findViewById(R.id.gridview_image);
            holder.gridview_title = (TextView) convertView.findViewById(R.id.gridview_title);
            holder.gridview_coupon_price = (TextView) convertView.findViewById(R.id.gridview_coupon_price);
            holder.imagebtn_clear = (ImageButton) convertView.findViewById(R.id.imagebtn_clear);
            holder.gridview_volume = (TextView) convertView.findViewById(R.id.gridview_volume);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        DisplayImageOptions options = ImageLoaderOptions.fullOptions();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(collects.get(position).picUrl,holder.gridview_image,options);
        holder.gridview_title.setText(collects.get(position).title);
        // E.g. a couponPrice of "5" reads "已优惠 5 元".
        holder.tv_give.setText("已优惠 "+collects.get(position).couponPrice+" 元");
        Spannable s;
        // A price made only of digits is enlarged 1.5x in full. Otherwise only the part before the
        // first '.' (if any) is enlarged, so "12.50" enlarges "12".
        if (Pattern.compile("[0-9]+").matcher(collects.get(position).couponPrice).matches()) {
            byte bytes[] = collects.get(position).couponPrice.getBytes();
            s = new SpannableString(collects.get(position).couponPrice);
            // For a digits-only string the byte count equals the character count, so the span
            // covers all of it; e.g. "15" spans 0 to 2.
            s.setSpan(new RelativeSizeSpan(1.5f), 0, bytes.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Appending "." ensures indexOf finds one, so a price with no '.' keeps its full
            // length; "12.50" gives an indexOf of 2 and spans 0 to 2.
            char bytes[] = collects.get(position).couponPrice.substring(0,(collects.get(position).couponPrice + ".").indexOf(".")).toCharArray();
            s = new SpannableString(collects.get(position).couponPrice);
            s.setSpan(new RelativeSizeSpan(1.5f), 0, bytes.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.gridview_coupon_price.setText(s);
        holder.gridview_volume.setText(collects.get(position).volume);

        // A fresh listener is set on every bind, so a recycled cell's button acts on its current
        // position and not on the one it was made for.
        holder.imagebtn_clear.setOnClickListener(new CollectDeleteListener(this,position));
        return convertView;
    }

    /**
     * Bound by ButterKnife from the row passed to the constructor, so that view must contain all
     * six ids.
     */
    static class ViewHolder {
        @BindView(R.id.gridview_image)
        ImageView gridview_image;
        @BindView(R.id.gridview_title)
        TextView gridview_title; //标题
        @BindView(R.id.gridview_coupon_price)
        TextView gridview_coupon_price; //劵后价
        @BindView(R.id.imagebtn_clear)
        ImageButton imagebtn_clear; //删除按钮
        @BindView(R.id.gridview_volume)
        TextView gridview_volume; //销量
        @BindView(R.id.tv_give)
        TextView tv_give;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Replaces any earlier listener; null is stored as given.
     */
    public void setListener(OnCollectChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCollectChangeListener {
        void onChanged();
    }
}
