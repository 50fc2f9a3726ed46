/*
 * Shows browsing-history footprints in a grid: each FootPrint fills one row with its picture,
 * title, discount label, coupon price and sales volume. Each row also gets a delete button wired
 * to a FootPrintDeleteListener for its position. A non-empty price is drawn with its whole-number
 * part enlarged 1.5 times. Rows keep a ButterKnife-bound ViewHolder in the view's tag, and
 * setListener stores an OnFootPrintChangeListener.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.welneza.genericjiuhuasuan.sqllite.FootPrint;
import com.welneza.genericjiuhuasuan.sqllite.FootPrintDbHelper;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;
import com.welneza.genericjiuhuasuan.util.LogUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * GridView适配器
 * 我的收藏 足迹 GirdView adapter
 */

public class MyFootPrintGridViewAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    FootPrintDbHelper footPrintDao;
    OnFootPrintChangeListener listener;
    /**
     * Read by position at every bind.
     */
    List<FootPrint> footPrints;

    public MyFootPrintGridViewAdapter(Context context, List<FootPrint> footPrints) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.footPrints = footPrints;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 cells.
        return (footPrints != null && footPrints.size() > 0) ? footPrints.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (footPrints != null && footPrints.size() > 0) ? footPrints.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview_footprint, null);
            // Binding happens once per inflated row; recycled rows reuse the cached holder.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Scaling runs only on new rows, so recycled ones are not scaled again.
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DisplayImageOptions options = ImageLoaderOptions.fullOptions();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(footPrints.get(position).picUrl, holder.gridview_image, options);
        holder.gridview_title.setText(footPrints.get(position).title);
        // Logs each bound price under the "footPrints" tag once per getView call, so scrolling
        // logs repeatedly.
        LogUtils.log("footPrints","footPrints: "+footPrints.get(position).couponPrice);
        // E.g. a couponPrice of "8" reads "已优惠 8 元"; a null price reads "已优惠 null 元" through
        // string concatenation.
        holder.tv_give.setText("已优惠 "+footPrints.get(position).couponPrice+" 元");
        // The price is set plain first, so an empty one clears the recycled cell; others are styled below.
        holder.gridview_coupon_price.setText(footPrints.get(position).couponPrice);
        // TextUtils.isEmpty treats null as empty, so null and "" both skip the span.
        if (!TextUtils.isEmpty(footPrints.get(position).couponPrice)) {
            Spannable s;
            // A price made only of digits is enlarged 1.5x in full. Otherwise only the part before
            // the first '.' (if any) is enlarged, so "8.90" enlarges "8".
            if (Pattern.compile("[0-9]+").matcher(footPrints.get(position).couponPrice).matches()) {
                byte bytes[] = footPrints.get(position).couponPrice.getBytes();
                s = new SpannableString(footPrints.get(position).couponPrice);
                // Digits are one byte each, so this span covers the whole string; e.g. "20" spans
                // 0 to 2.
                s.setSpan(new RelativeSizeSpan(1.5f), 0, bytes.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // The added "." makes indexOf return the string's length when the price has no
                // '.', so such a price is enlarged in full.
                char bytes[] = footPrints.get(position).couponPrice.substring(0, (footPrints.get(position).couponPrice + ".").indexOf(".")).toCharArray();
                s = new SpannableString(footPrints.get(position).couponPrice);
                s.setSpan(new RelativeSizeSpan(1.5f), 0, bytes.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.gridview_coupon_price.setText(s);
        }
        holder.gridview_volume.setText(footPrints.get(position).volume);

        // Set again on every bind so a recycled cell's delete button targets its current position.
        holder.imagebtn_clear.setOnClickListener(new FootPrintDeleteListener(this, position));
        return convertView;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder {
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
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void setListener(OnFootPrintChangeListener listener) {
        this.listener = listener;
    }

    public interface OnFootPrintChangeListener {
        void onChanged();
    }
}
