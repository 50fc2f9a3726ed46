/*
 * Opens SubClassificationFragmentActivity for one grid cell, passing the subcategory's name and
 * subIconUrl in a Bundle under the keys "name" and "subIconUrl".
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welneza.genericjiuhuasuan.activity.SubClassificationFragmentActivity;

class ClassifyItemClickListener  implements View.OnClickListener {
    final ClassifyGridAdapter adapter;
    final int position;

    ClassifyItemClickListener(ClassifyGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context,
                SubClassificationFragmentActivity.class);
        Bundle bundle = new Bundle();

        // adapter.position picks the category and this.position the subcategory, so the lookup
        // matches the entry getView drew for this cell.
        bundle.putString("name", adapter.model.categories.get(adapter.position).subCategories
                .get(position).name);
        bundle.putString("subIconUrl", adapter.model.categories.get(adapter.position).subCategories
                .get(position).subIconUrl);

        intent.putExtras(bundle);
        adapter.context.startActivity(intent);

    }
}
