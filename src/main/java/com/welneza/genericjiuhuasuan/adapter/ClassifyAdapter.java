/*
 * Supplies the rows of a category list in which each item is a map whose "goodsname" entry is the
 * label. One row, selectedPosition, is highlighted in red on a light gray background, while the
 * rest show the title color on white.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.R;

import java.util.List;
import java.util.Map;

/**
 * 分类界面中左边的ListView的Data适配器
 */

public class ClassifyAdapter extends BaseAdapter {
    private List<Map<String, String>> items;
    private LayoutInflater inflater;
    /**
     * Starts at 0 so the first row is highlighted before any selection; a value outside the list
     * highlights nothing.
     */
    private int selectedPosition = 0;
    private Context context;

    public ClassifyAdapter(Context context, List<Map<String, String>> items) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
    }

    /**
     * Only stores the index; rows repaint with the new highlight when the list next calls getView,
     * for example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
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
        ClassifyViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_classify_listview, null);
            viewHolder = new ClassifyViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_goodsname);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ClassifyViewHolder) convertView.getTag();
        }
        // Recycled rows may carry the highlight colors, so both colors are reset before the
        // selection check below sets them again.
        viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.colortTitleColor));
        viewHolder.nameText.setBackgroundColor(context.getResources().getColor(R.color.white));
        viewHolder.nameText.setText(items.get(position).get("goodsname"));
        // E.g. with selectedPosition 2, row 2 gets Red on Gray_f4 and rows 0, 1 and 3 get
        // colortTitleColor on white.
        if (selectedPosition == position) {
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.Red));
            viewHolder.nameText.setBackgroundColor(context.getResources().getColor(R.color.Gray_f4));
        } else {
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.colortTitleColor));
            viewHolder.nameText.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    class ClassifyViewHolder {
        TextView nameText;
    }
}
