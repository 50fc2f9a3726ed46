/*
 * Supplies grid cells for the subcategories of one category in a ClassifyModel; the category is
 * fixed by the index given to the constructor, and each cell shows a subcategory's icon and name.
 * getCount and getItem look up model.categories at that stored index, while the position argument
 * of getItem and getView indexes into its subCategories. Every bound cell gets a
 * ClassifyItemClickListener that holds this adapter and the cell's position, and reads the same
 * fields to open the subcategory screen.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.model.ClassifyModel;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;

public class ClassifyGridAdapter extends BaseAdapter {
    Context context;
    ClassifyModel model;
    private LayoutInflater inflater;
    /**
     * Index of the category in model.categories; every lookup in this adapter uses it, and so does
     * the click listener.
     */
    int position;

    public ClassifyGridAdapter(Context context, ClassifyModel model,
                               int position) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.model = model;
        this.position = position;
    }

    @Override
    public int getCount() {
        // Yields 0 when model is null or the category has no subcategories; here position is the
        // stored category index, not a cell index.
        return model != null && model.categories.get(position).subCategories.size() > 0 ? model.categories
                .get(position).subCategories.size() : 0;
    }


    @Override
    public Object getItem(int position) {
        // The parameter hides the field, so this.position picks the category and position picks
        // the subcategory within it.
        return model != null && model.categories.get(this.position).subCategories.size() > 0 ? model.categories
                .get(this.position).subCategories.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are recycled: a cell is inflated and its views cached in a ViewHolder tag only
        // when convertView is null, otherwise the cached holder is reused.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = inflater.inflate(
                    R.layout.item_pinnedheader_grid, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_iv_gridview);
            holder.title = (TextView) convertView.findViewById(R.id.tv_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageLoader.getInstance().displayImage(
                model.categories.get(this.position).subCategories.get(position).iconUrl, holder.icon,
                ImageLoaderOptions.plainOptions());

        holder.title.setText(model.categories.get(this.position).subCategories
                .get(position).name);
        // A new listener is set on every bind, so a recycled cell opens the subcategory it now
        // shows rather than the one it showed before.
        convertView.setOnClickListener(new ClassifyItemClickListener(this, position));

        return convertView;
    }

    class ViewHolder {
        ImageView icon;

        TextView title;

    }


}
