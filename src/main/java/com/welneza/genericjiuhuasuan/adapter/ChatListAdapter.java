/*
 * Feeds a chat ListView from a list of ChatMessage items, using two row layouts chosen by each
 * message's type: type 0 rows use the incoming layout with a date line, and every other type uses
 * the outgoing layout without one. Rows are recycled through a ChatViewHolder kept in the view's
 * tag, and each bind sets the icon and text from the message at that position.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.ChatListViewActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 聊天对话 ListView内容适配器
 */

public class ChatListAdapter extends BaseAdapter {
    private List<ChatListViewActivity.ChatMessage> items;
    private LayoutInflater inflater;

    public ChatListAdapter(Context context, List<ChatListViewActivity.ChatMessage> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * ListView only recycles a row into a slot of the same type, and types must lie in 0..1 for
     * this count, so getType must return 0 or 1.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatViewHolder holder;
        // New rows are inflated by type, and the holder caches the found views so recycled rows
        // skip findViewById.
        if (convertView == null) {
            View layout;
            int type = getItemViewType(position);
            if (type == 0) {
                holder = new ChatViewHolder();
                layout = inflater.inflate(R.layout.item_chatlistview_in, null);
                holder.dateText = (TextView) layout.findViewById(R.id.tv_date);
                holder.iconView = (ImageView) layout.findViewById(R.id.icon_in);
                holder.textView = (TextView) layout.findViewById(R.id.text_in);
            } else {
                holder = new ChatViewHolder();
                layout = inflater.inflate(R.layout.item_chatlistview_out, null);
                holder.iconView = (ImageView) layout.findViewById(R.id.icon_out);
                holder.textView = (TextView) layout.findViewById(R.id.text_out);

            }
            convertView = layout;
            convertView.setTag(holder);
            // Scaling runs once per inflated row, not on each rebind.
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (ChatViewHolder) convertView.getTag();
        }
        // The date shows the time the message was made, so a rebound row keeps it.
        if (getItemViewType(position) == 0) {
            holder.dateText.setText(new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss ")
                    .format(new Date(items.get(position).getTime())));
        }
        holder.iconView.setImageBitmap(items.get(position).getIcon());
        holder.textView.setText(items.get(position).getText());

        return convertView;
    }

    /**
     * Caches one row's views; dateText is filled only for type 0 rows.
     */
    public final class ChatViewHolder {
        public TextView dateText;
        public ImageView iconView;
        public TextView textView;
    }

}
