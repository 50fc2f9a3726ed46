package com.welneza.genericjiuhuasuan.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies tag views for FlowTagLayout from an internal list, shows String items as text and
 * answers the layout's selection query.
 */
public class TagAdapter<T> extends BaseAdapter implements FlowTagLayout.OnTagSelectListener {

    private final Context context;
    /**
     * Owned by the adapter; callers change it only through setItems and addItems, which add the
     * given elements to it.
     */
    private final List<T> items;

    public TagAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<T>();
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
        // Inflates a new view on every call without reusing convertView.
        View view = LayoutInflater.from(context).inflate(R.layout.tag_item, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_tag);
        T item = items.get(position);
        // Items of other types keep whatever text the tag_item layout defines.
        if (item instanceof String) {
            tv.setText((String) item);
        }
        return view;
    }

    /**
     * Appends and notifies once; a null list makes addAll throw NullPointerException.
     */
    public void addItems(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Clearing first and then reusing addItems gives observers a single notification carrying the
     * new contents.
     */
    public void setItems(List<T> newItems) {
        items.clear();
        addItems(newItems);
    }

    @Override
    public boolean isSelected(int position) {
        // The result depends only on position: even positions report selected, so 0 and 2 do and 1
        // and 3 do not.
        return position % 2 == 0;
    }
}
