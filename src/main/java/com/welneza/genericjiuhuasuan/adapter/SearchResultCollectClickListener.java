/*
 * Toggles a search item in the collect database when its collect button is tapped. If no saved
 * title is found, it inserts a Collect built from the values captured at bind time and marks the
 * icon selected. If the saved title equals the item's title, it deletes by title and resets the
 * icon. All database access goes through the owning adapter's shared fields via the holder, so it
 * relies on setData having created collectDatabase first.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.model.SearchModel;
import com.welneza.genericjiuhuasuan.sqllite.Collect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SearchResultCollectClickListener implements View.OnClickListener{

    /**
     * Gives access to the row's views and, through adapter, to the shared database helper and
     * fields.
     */
    final SearchResultAdapter.GoodsHolder holder;

    final String goodsTitle;

    final SearchModel.SearchGoodsItem item;

    final String goodsVolume;

    final String goodsLink;

    final String goodsAdress;

    SearchResultCollectClickListener(SearchResultAdapter.GoodsHolder holder, String goodsTitle, SearchModel.SearchGoodsItem item, String goodsVolume, String goodsLink, String goodsAdress) {
        this.holder = holder;
        this.goodsTitle = goodsTitle;
        this.item = item;
        this.goodsVolume = goodsVolume;
        this.goodsLink = goodsLink;
        this.goodsAdress = goodsAdress;
    }

    @Override
    public void onClick(View view) {


        // Every click reloads all stored rows into collectItems before deciding.
        List<Collect> list = holder.adapter.collectDatabase.queryAll();
        holder.adapter.collectItems = new ArrayList<>();
        for (Collect collect : list) {
            Map<String,String> map = new HashMap<>();
            map.put("title",collect.title);
            holder.adapter.collectItems.add(map);
        }
        // Queried again at click time so the decision reflects the database now, not its state
        // when the row was bound.
        holder.adapter.collectedTitle = holder.adapter.collectDatabase.findTitle(goodsTitle);
        // An empty raw title makes the click do nothing.
        if (!TextUtils.isEmpty(item.goodsTitle)) {
            Collect collect = new Collect();
            collect.setTitle(goodsTitle);
            collect.setVolume(goodsVolume);
            // Stores the price view's displayed text; toString drops the size span.
            collect.setCouponPrice(holder.priceView.getText().toString());
            collect.setClickUrl(goodsLink);
            collect.setPicUrl(goodsAdress);
            // Not yet saved: insert the row, show the selected icon and play the thumb-up
            // animation.
            if(TextUtils.isEmpty(holder.adapter.collectedTitle)){
                holder.adapter.collectDatabase.insert(collect);
                holder.collectButton.setImageResource(R.drawable.ic_favor_deal_list_sel);
                Animation animation = AnimationUtils.loadAnimation(holder.getContext(), R.anim.thumb_up_animation);
                holder.collectButton.startAnimation(animation);
            }else{
                try{
                    // Deletes only when the stored title matches the raw item title; otherwise the
                    // click changes nothing.
                    if(holder.adapter.collectedTitle.equals(item.goodsTitle)){
                        holder.adapter.collectDatabase.deleteByTitle(goodsTitle);
                        holder.collectButton.setImageResource(R.drawable.ic_favor_deal_list_nor);
                    }
                }catch(Resources.NotFoundException e){
                    e.printStackTrace();
                }
            }
        }

    }
}
