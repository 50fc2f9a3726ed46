/*
 * Supplies rows for a user-info list from maps whose "icon" holds a drawable resource id and whose
 * "functionName" holds the label. Row views are reused through the Holder stored as each view's
 * tag. Row 0 also shows a circular head image, loaded from defaultHeadUrl and then from
 * headImageUrl once one is set. Row 2 shows extraText when it is non-empty. The setters only store
 * values, which getView reads on its next call; nothing here redraws the list.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.util.CircleImageView;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;

import java.util.ArrayList;
import java.util.HashMap;

public class UserInfoAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Assigned by reference in the constructors, so getCount and getItem follow the caller's list
     * as it changes.
     */
    private ArrayList<HashMap<String, Object>> items = null;
    /**
     * When non-empty, row 0 loads this after the default head.
     */
    private String headImageUrl;
    private String defaultHeadUrl;
    /**
     * Text for the number view on row 2 only.
     */
    private String extraText;

    public UserInfoAdapter(Context context, ArrayList<HashMap<String, Object>> items, String defaultHeadUrl) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.defaultHeadUrl = defaultHeadUrl;
    }

    /**
     * Same as the three-argument constructor, with extraText set up front instead of via
     * setExtraText.
     */
    public UserInfoAdapter(Context context, ArrayList<HashMap<String, Object>> items, String defaultHeadUrl, String extraText) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.defaultHeadUrl = defaultHeadUrl;
        this.extraText = extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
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
        // The position serves as the id, so ids move when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            // Inflated with a null root, so the layout's root parameters are not resolved against
            // the parent.
            convertView = inflater.inflate(R.layout.item_userinfo_listview, null);
            holder = new Holder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_listview_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_listview_function_name);
            holder.headView = (CircleImageView) convertView.findViewById(R.id.user_head);
            holder.numberView = (TextView) convertView.findViewById(R.id.item_listview_number);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both optional views are hidden on every call because a recycled view may have come from
        // row 0 or row 2.
        holder.headView.setVisibility(View.GONE);
        holder.numberView.setVisibility(View.GONE);
        // The "icon" value must be an Integer resource id, or the cast throws.
        if (items.get(position).get("icon").toString() != null) {
            holder.iconView.setImageResource((Integer) items.get(position).get("icon"));
        }
        // Each map needs a non-null "functionName", or toString throws.
        holder.nameView.setText(items.get(position).get("functionName").toString());
        if (position == 0) {//初始头像
            holder.headView.setVisibility(View.VISIBLE);
            DisplayImageOptions options = ImageLoaderOptions.basicOptions();
            ImageLoader.getInstance().displayImage(defaultHeadUrl, holder.headView, options);
        }
        // The custom head is requested after the default, into the same view, so it is the last
        // image row 0 asks for.
        if (!TextUtils.isEmpty(headImageUrl)) {
            if (position == 0) {
                holder.headView.setVisibility(View.VISIBLE);
                DisplayImageOptions options = ImageLoaderOptions.basicOptions();
                ImageLoader.getInstance().displayImage(headImageUrl, holder.headView, options);
            }

        }
        // Needs both position 2 and a non-empty extraText; otherwise the view stays hidden from
        // above.
        if (position == 2 && !TextUtils.isEmpty(extraText)) {
            holder.numberView.setVisibility(View.VISIBLE);
            holder.numberView.setText(extraText);
        }
        return convertView;
    }

    public class Holder {
        ImageView iconView;
        TextView nameView;
        CircleImageView headView;
        TextView numberView;
    }
}
