/*
 * Toggles the favourite state of one coupon row in a CouponGridAdapter. The bound values are held
 * in fields and, on click, copied into a Collect that is inserted when findTitle returns an empty
 * result, or deleted by title when the found title equals the item's goodsTitle; the heart icon is
 * switched to match. The adapter's shared favorList and collectedTitle are rewritten before the
 * decision is made.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.model.CouponPagerModel;
import com.welneza.genericjiuhuasuan.sqllite.Collect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品列表收藏点击事件.
 */
class CouponFavorClickListener implements View.OnClickListener {
    final CouponGridAdapter.CouponViewHolder holder;
    final String title;
    final CouponPagerModel.CouponItem item;
    final String volume;
    final String price;
    final String goodsLink;
    final String imageUrl;
    final String shareTitle;
    /**
     * Saved as the Collect content; for coupon rows this is the item's shareContent, whereas
     * commodity rows store localUrl there.
     */
    final String shareContent;

    CouponFavorClickListener(CouponGridAdapter.CouponViewHolder holder, String title, CouponPagerModel.CouponItem item, String volume, String price, String goodsLink, String imageUrl, String shareTitle, String shareContent) {
        this.holder = holder;
        this.title = title;
        this.item = item;
        this.volume = volume;
        this.price = price;
        this.goodsLink = goodsLink;
        this.imageUrl = imageUrl;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
    }

    @Override
    public void onClick(View v) {
        // 查询所有已经添加到收藏表中的商品
        List<Collect> queryCollectlist = holder.adapter.collectDao.queryAll();

        // Replaced on each click by one map per stored row, each holding only the "title" key.
        holder.adapter.favorList = new ArrayList<Map<String, String>>();
        for (Collect collect : queryCollectlist) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("title", collect.title);
            holder.adapter.favorList.add(map);
        }

        // 查询数据库中是否存在当前点击的item
        holder.adapter.collectedTitle = holder.adapter.collectDao.findTitle(title);

        // A null or empty goodsTitle skips both insert and delete.
        if (!TextUtils.isEmpty(item.goodsTitle)) {
            Collect collect = new Collect();
            collect.setTitle(title);
            collect.setVolume(volume);
            collect.setCouponPrice(price);
            collect.setClickUrl(goodsLink);
            collect.setPicUrl(imageUrl);
            collect.setSharedTitle(shareTitle);
            collect.setContent(shareContent);

            if (TextUtils.isEmpty(holder.adapter.collectedTitle)) {
                holder.adapter.collectDao.insert(collect);
                holder.favorButton
                        .setImageResource(R.drawable.ic_favor_deal_list_sel);

            } else {
                // Only Resources.NotFoundException is caught here; any other exception from the
                // delete propagates out of onClick.
                try {

                    // When the titles differ the click changes neither the table nor the icon.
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
