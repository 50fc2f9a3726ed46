/*
 * Shows rotate category items as cells, each with an image loaded by Universal Image Loader and a
 * title. Items come from the list constructor, or from setItems after the context-only
 * constructor. Until then the list is null and the adapter reports no cells.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.model.RotateModel;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;

import java.util.List;

/**
 * 轮播adapter
 */

public class RotateAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<RotateModel.RotateGroup.RotateCategory> items;

    public RotateAdapter(Context context, List<RotateModel.RotateGroup.RotateCategory> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Leaves items null, so getCount returns 0 until setItems supplies a list.
     */
    public RotateAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only replaces the reference. The view shows the new items after notifyDataSetChanged or
     * another rebind.
     */
    public void setItems(List<RotateModel.RotateGroup.RotateCategory> items) {
        this.items = items;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is kept as the view's tag, so a recycled view is bound to this position.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.header_gridview_item, null);

            holder.image = (ImageView) convertView.findViewById(R.id.header_image);

            holder.title = (TextView) convertView.findViewById(R.id.header_text);

            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getView reads items without a null check. It is reached only for positions below
        // getCount, which is 0 while items is null.
        DisplayImageOptions options = ImageLoaderOptions.basicOptions();

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                items.get(position).imageUrl, holder.image, options);

        holder.title.setText(items.get(position).title);

        return convertView;
    }

    private class ViewHolder {
        ImageView image;
        TextView title;
    }

}
