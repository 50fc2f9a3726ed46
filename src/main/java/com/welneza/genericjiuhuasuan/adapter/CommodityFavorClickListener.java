/*
 * Toggles the favourite state of one commodity row. The values captured when the row was bound are
 * kept in fields; on click they are built into a Collect, which is inserted when the table has no
 * entry for the title, or deleted when the found title equals the item's goodsTitle. The button
 * icon follows each change, and an insert also plays a thumb-up animation. All database access
 * goes through the holder's adapter, whose favorList and collectedTitle are overwritten on each
 * click.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.model.CommodityModel;
import com.welneza.genericjiuhuasuan.sqllite.Collect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品列表收藏点击事件.
 */
class CommodityFavorClickListener implements View.OnClickListener {
    /**
     * The holder gives access to the button to update and to the adapter's shared collectDao,
     * collectedTitle and favorList.
     */
    final CommodityRecyclerAdapter.CommodityViewHolder holder;
    /**
     * Text of the title view at bind time; it is the key passed to findTitle and deleteByTitle and
     * the title stored on insert.
     */
    final String title;
    final CommodityModel.CommodityItem item;
    final String volume;
    final String price;
    final String goodsLink;
    final String imageUrl;
    final String shareTitle;
    final String localUrl;

    CommodityFavorClickListener(CommodityRecyclerAdapter.CommodityViewHolder holder, String title, CommodityModel.CommodityItem item, String volume, String price, String goodsLink, String imageUrl, String shareTitle, String localUrl) {
        this.holder = holder;
        this.title = title;
        this.item = item;
        this.volume = volume;
        this.price = price;
        this.goodsLink = goodsLink;
        this.imageUrl = imageUrl;
        this.shareTitle = shareTitle;
        this.localUrl = localUrl;
    }

    @Override
    public void onClick(View v) {
        // 查询所有已经添加到收藏表中的商品
        List<Collect> queryCollectlist = holder.adapter.collectDao.queryAll();

        // Replaced on each click by one single-key map per stored row, keyed "title".
        holder.adapter.favorList = new ArrayList<Map<String, String>>();
        for (Collect collect : queryCollectlist) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("title", collect.title);
            holder.adapter.favorList.add(map);
        }

        // 查询数据库中是否存在当前点击的item
        holder.adapter.collectedTitle = holder.adapter.collectDao.findTitle(title);

        // Nothing is inserted or deleted when the item's goodsTitle is null or empty.
        if (!TextUtils.isEmpty(item.goodsTitle)) {
            Collect collect = new Collect();
            collect.setTitle(title);
            collect.setVolume(volume);
            collect.setCouponPrice(price);
            collect.setClickUrl(goodsLink);
            collect.setPicUrl(imageUrl);
            collect.setSharedTitle(shareTitle);
            collect.setContent(localUrl);

            // An empty or null result from findTitle counts as not yet collected.
            if (TextUtils.isEmpty(holder.adapter.collectedTitle)) {
                holder.adapter.collectDao.insert(collect);

                holder.favorButton
                        .setImageResource(R.drawable.ic_favor_deal_list_sel);
                Animation anim = AnimationUtils.loadAnimation(holder.getContext(),
                        R.anim.thumb_up_animation);
                holder.favorButton.startAnimation(anim);
            } else {
                try {

                    // title came from the title view, which bindData fills with goodsTitle, so a
                    // found entry normally matches; when it doesn't, neither the table nor the
                    // icon changes.
                    if (holder.adapter.collectedTitle.equals(item.goodsTitle)) {
                        holder.adapter.collectDao.deleteByTitle(title);

                        holder.favorButton
                                .setImageResource(R.drawable.ic_favor_deal_list_nor);
                    }

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
