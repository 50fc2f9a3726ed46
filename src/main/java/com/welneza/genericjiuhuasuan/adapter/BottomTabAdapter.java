/*
 * Supplies the cells of a tab bar. Each cell shows an icon and a label; the selected position gets
 * a red label and its selected icon, and the others are black. The constructor picks one of two
 * data sources: a list of BottomTabItem whose icons Universal Image Loader fetches from addresses,
 * or five built-in entries whose resource icons are paired by index with a title. getCount,
 * getItem and getView use the list when it has entries and otherwise fall back to the built-in
 * maps. setSelectedPosition only records the index.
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
import com.welneza.genericjiuhuasuan.model.AppConfigModel;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用作主页底部的Tab
 */
public class BottomTabAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<AppConfigModel.BottomTabItem> tabs;

    /**
     * Index of the highlighted tab. As an int field it starts at 0, so the first tab is
     * highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    private Context context;

    /**
     * Uses the given list as the data source. Field initializers run before this body and only the
     * other constructor fills selMaps, so selMaps is empty here and getView takes only the list
     * branch.
     */
    public BottomTabAdapter(Context context, List<AppConfigModel.BottomTabItem> tabs) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (selMaps != null && selMaps.size() > 0) {
            selMaps.clear();
            norMaps.clear();
        }

        this.tabs = tabs;
    }

    /**
     * Builds the built-in source. For each index i it stores selIcons[i] under key "sel" and
     * norIcons[i] under key "nor", in two parallel lists. The arrays are declared further down,
     * but as field initializers they are already filled when this body runs. tabs stays null, so
     * every lookup goes through selMaps and norMaps.
     */
    public BottomTabAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        for (int i = 0; i < selIcons.length; i++) {
            selMap = new HashMap<String, Integer>();
            norMap = new HashMap<String, Integer>();
            selMap.put("sel", selIcons[i]);
            norMap.put("nor", norIcons[i]);
            selMaps.add(selMap);
            norMaps.add(norMap);
        }
    }


    @Override
    public int getCount() {
        // Prefers the list. With the five built-in entries and no list the count is 5; with
        // neither source it is 0.
        return tabs != null && tabs.size() > 0 ? tabs.size()
                : selMaps != null && selMaps.size() > 0 ? selMaps.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the BottomTabItem, the built-in map holding "sel", or the Integer 0 when both
        // sources are empty.
        return tabs != null && tabs.size() > 0 ? tabs.get(position)
                : selMaps != null && selMaps.size() > 0 ? selMaps.get(position) : 0;
    }

    /**
     * Only stores the index. The colours and icons change the next time getView runs for the
     * affected cells, for example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new cell is inflated and its child views are looked up once. Recycled cells reuse the
        // ViewHolder kept in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_bottom_gridview_item, null);

            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.bottom_image);
            holder.label = (TextView) convertView.findViewById(R.id.bottom_text);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.label.setTextColor(context.getResources().getColor(R.color.Black));
        if (tabs != null && tabs.size() > 0) {
            holder.label.setText(tabs.get(position).picTitle);
            DisplayImageOptions options = ImageLoaderOptions.plainOptions();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                    tabs.get(position).picAddrNormal, holder.image, options);
            if (selectedPosition == position) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                        tabs.get(position).picAddrSelected, holder.image, options);
                holder.label.setTextColor(context.getResources().getColor(R.color.Red));
                holder.label.setText(tabs.get(position).picTitle);
            } else {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                        tabs.get(position).picAddrNormal, holder.image, options);
                holder.label.setTextColor(context.getResources().getColor(R.color.Black));
                holder.label.setText(tabs.get(position).picTitle);
            }
        }

        // Built-in branch. titles, selMaps and norMaps are read at the same index, so each needs
        // at least getCount() entries; positions 0 to 4 map to the same index in all three.
        if (selMaps.size() > 0) {
            holder.label.setText(titles[position]);
            holder.image.setImageResource(selMaps.get(position).get("sel"));
            holder.image.setImageResource(R.mipmap.icon_home_sel);
            if (selectedPosition == position) {
                holder.image.setImageResource(selMaps.get(position).get("sel"));
                holder.label.setTextColor(context.getResources().getColor(R.color.Red));
            } else {
                holder.image.setImageResource(norMaps.get(position).get("nor"));
                holder.label.setTextColor(context.getResources().getColor(R.color.Black));
            }
        }
        return convertView;
    }

    /**
     * norIcons, selIcons and titles are parallel arrays in which index i describes one tab. The
     * second constructor reads norIcons at every index of selIcons, so norIcons must be at least
     * as long.
     */
    private int[] norIcons = new int[]{R.mipmap.icon_home_nor, R.mipmap.icon_postage_nor, R.mipmap.icon_live_nor,
                                       R.mipmap.icon_classify_nor, R.mipmap.icon_my_nor};
    private int[] selIcons = new int[]{R.mipmap.icon_home_sel, R.mipmap.icon_postage_sel, R.mipmap.icon_live_sel,
                                       R.mipmap.icon_classify_sel, R.mipmap.icon_my_sel};
    private String[] titles = new String[]{"首页", "9块9包邮", "优惠直播", "分类", "个人收藏"};
    /**
     * Scratch references that are reassigned on each pass of the second constructor's loop. Each
     * pass creates fresh one-entry maps, so the two lists never share a map.
     */
    private HashMap<String, Integer> selMap;
    private HashMap<String, Integer> norMap;
    private ArrayList<Map<String, Integer>> selMaps = new ArrayList<Map<String, Integer>>();
    private ArrayList<Map<String, Integer>> norMaps = new ArrayList<Map<String, Integer>>();

    static class ViewHolder {
        ImageView image;
        TextView label;
    }
}
