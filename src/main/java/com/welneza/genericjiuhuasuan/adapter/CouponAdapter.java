/*
 * Shows a grid of coupons. Each cell holds an image loaded from imageUrl with the basic image
 * options, plus a title. The selected position's title is red and the rest are black. The
 * selection starts at 0 and setSelectedPosition only stores a new index, so the colours update
 * when cells are next bound.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.model.CouponModel;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;

import java.util.List;

/**
 * 优惠券
 */
public class CouponAdapter extends BaseAdapter {

    /**
     * Held by reference. A null or empty list gives zero cells, so getView, which reads the list
     * without a null check, is not asked for any position.
     */
    private List<CouponModel.CouponItem> items;

    private LayoutInflater inflater;

    public CouponAdapter(Context context, List<CouponModel.CouponItem> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is null or empty.
        return items != null && items.size() > 0 ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int selectedPosition = 0;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.header_gridview_item, null);

            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.header_image);
            // Cells created by this branch are tagged with their holder, so later binds skip the
            // view lookups.
            holder.title = (TextView) convertView.findViewById(R.id.header_text);

            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(items.get(position).title);
        DisplayImageOptions options = ImageLoaderOptions.basicOptions();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                items.get(position).imageUrl, holder.image, options);

        holder.title.setTextColor(Color.BLACK);
        // Exactly one cell, the one at selectedPosition, gets red; a selection outside the range
        // leaves every title black.
        if (selectedPosition == position) {
            holder.title.setTextColor(Color.RED);
        } else {
            holder.title.setTextColor(Color.BLACK);
        }

        return convertView;
    }

    public class ViewHolder {
        ImageView image;
        TextView title;
    }
}
