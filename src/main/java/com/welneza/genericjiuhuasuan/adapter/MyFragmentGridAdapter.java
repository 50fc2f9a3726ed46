/*
 * Fills the grid on the "my" page from maps that hold an "image" resource id as text and a "text"
 * label. Every cell is sized so that columnCount cells stack to the grid's height, less the value
 * of 2.0 passed through NetworkUtil.dp2px for the divider.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;

import java.util.List;
import java.util.Map;

/**
 * Gridview适配器
 * 我的页面
 */

public class MyFragmentGridAdapter extends BaseAdapter {
    private List<Map<String,Object>> items;
    private LayoutInflater inflater;
    private Context context;
    private GridView gridView;
    /**
     * Used as the divisor of the grid height, so 3 cells fit that height.
     */
    private int columnCount = 3;

    public MyFragmentGridAdapter(Context context, GridView gridView, List<Map<String,Object>> items) {
        this.gridView = gridView;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Image and label are set only when a row is first inflated; a recycled convertView is
        // returned with what it already shows.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_gridview_myfragment,null);
            ImageView item_image = (ImageView) convertView.findViewById(R.id.gred_imageview);
            TextView item_text = (TextView) convertView.findViewById(R.id.gred_text);
            // An empty "image" string leaves the layout's own image; otherwise the string must
            // parse as an int, or parseInt throws.
            if (!TextUtils.isEmpty(items.get(position).get("image").toString())) {
                item_image.setImageResource(Integer.parseInt(items.get(position).get("image").toString()));
            }
            item_text.setText(items.get(position).get("text").toString());
            // Only the item at index 5 gets NetworkUtil.getAppName appended to its label.
            if (position == 5) {
                item_text.setText(items.get(position).get("text").toString() + NetworkUtil.getAppName(context));
            }
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        }
        // Applied on every call; e.g. a grid 900 px high and a divider value of 6 give (900 - 6) /
        // 3 = 298 px per cell, rounded down by int division.
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
                (gridView.getHeight()
                        - NetworkUtil.dp2px(context, 2.0F) /* 分隔线高度 */
                ) / columnCount));
        return convertView;
    }
}
