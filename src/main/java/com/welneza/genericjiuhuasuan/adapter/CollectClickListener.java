/*
 * Toggles whether one commodity row is stored as a favourite when its button is clicked.
 * CommodityAdapter creates one listener per bound row, fixing that row's display values, position
 * and view holder. On a click it reads and writes the adapter's shared fields collectDao,
 * collectTitles, collectedTitle and commodities. A click reloads the stored titles and looks up
 * this row's title. It then either inserts a Collect record and shows the selected icon, or
 * deletes the record and shows the unselected icon, each with a toast.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.sqllite.Collect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CollectClickListener implements View.OnClickListener {
    final CommodityAdapter adapter;
    final String title;
    final int position;
    final String sales;
    final String price;
    final String goodsLink;
    final String imageUrl;
    final String shareTitle;
    final String localUrl;
    final CommodityAdapter.CommodityViewHolder holder;

    /**
     * Values are taken from the row at bind time. sales and price are the texts shown in the row,
     * such as "已售12件", not raw model fields.
     */
    CollectClickListener(
            CommodityAdapter adapter,
            String title,
            int position,
            String sales,
            String price,
            String goodsLink,
            String imageUrl,
            String shareTitle,
            String localUrl,
            CommodityAdapter.CommodityViewHolder holder) {

        this.adapter = adapter;
        this.title = title;
        this.position = position;
        this.sales = sales;
        this.price = price;
        this.goodsLink = goodsLink;
        this.imageUrl = imageUrl;
        this.shareTitle = shareTitle;
        this.localUrl = localUrl;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // collectTitles is rebuilt from every stored record on each click, as one map per record
        // holding the single key "title".
        List<Collect> collects = adapter.collectDao.queryAll();
        adapter.collectTitles = new ArrayList<>();
        for (Collect collect : collects) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("title", collect.title);
            adapter.collectTitles.add(map);
        }
        // The lookup is repeated because the adapter's collectedTitle holds whatever the most
        // recently bound row found, which may not be this row.
        adapter.collectedTitle = adapter.collectDao.findTitle(title);

        // Rows whose model goodsTitle is empty are skipped, so nothing is stored or deleted for
        // them.
        if (!TextUtils.isEmpty(adapter.commodities.get(position).goodsTitle)) {
            Collect collect = new Collect();
            collect.setTitle(title);
            collect.setVolume(sales);
            collect.setCouponPrice(price);
            collect.setClickUrl(goodsLink);
            collect.setPicUrl(imageUrl);
            collect.setSharedTitle(shareTitle);
            collect.setContent(localUrl);
            if (TextUtils.isEmpty(adapter.collectedTitle)) { //如果还没有收藏
                adapter.collectDao.insert(collect);
                holder.favButton.setImageResource(R.drawable.ic_favor_deal_list_sel);
                Toast.makeText(adapter.context, "收藏成功", Toast.LENGTH_LONG).show();
            } else {
                // When a record exists, it is deleted only if its title equals the row's
                // goodsTitle. Any other stored title leaves the database and the icon unchanged. A
                // Resources.NotFoundException from this block is caught and only printed.
                try {
                    if (adapter.collectedTitle
                            .equals(adapter.commodities.get(position).goodsTitle)) {
                        adapter.collectDao.deleteByTitle(title);
                        holder.favButton.setImageResource(R.drawable.ic_favor_deal_list_nor);
                        Toast.makeText(adapter.context, "收藏取消", Toast.LENGTH_LONG).show();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
