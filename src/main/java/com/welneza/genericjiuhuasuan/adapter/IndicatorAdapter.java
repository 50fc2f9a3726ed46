/*
 * Shows an array of titles as text cells, with one position red and the rest black. The marked
 * position normally comes from setSelectedPosition. However, getView reads the preference
 * "IndicatorFragment_position" on every call, and when that holds a value above -1 it replaces the
 * stored selection.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;

/**
 * 分类Indicator显示
 */
public class IndicatorAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private String[] titles;

    private Context context;

    public IndicatorAdapter(Context context, String[] titles) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles != null && titles.length > 0 ? titles.length : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the Integer 0 rather than null for a null or empty array.
        return titles != null && titles.length > 0 ? titles[position] : 0;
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
            holder = new ViewHolder();
            convertView = inflater.inflate(
                    R.layout.item_gridview_indecator, null);
            holder.label = (TextView) convertView.findViewById(R.id.tv_item_indecator);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.label.setTextColor(Color.BLACK);

        holder.label.setText(titles[position]);

        // Example: with "3" saved, setSelectedPosition(1) has no visible effect and cell 3 is red;
        // with no saved value the stored selection is used. A non-empty value must parse as an
        // integer, or Integer.valueOf throws NumberFormatException.
        String savedPosition = PrefsUtils.getString(context,
                "IndicatorFragment_position", "");
        if (!TextUtils.isEmpty(savedPosition) && Integer.valueOf(savedPosition) > -1) {
            selectedPosition = Integer.valueOf(savedPosition);
        }

        if (selectedPosition == position) {
            holder.label.setTextColor(Color.RED);
        } else {
            holder.label.setTextColor(Color.BLACK);
        }
        return convertView;
    }


    public static class ViewHolder {
        public TextView label;
    }

}
