/*
 * Handles the delete button of a collected item: it rebuilds a title list from the collect table,
 * removes the entry from the table and from adapter.collects when both agree at the clicked index,
 * and then refreshes the grid. The adapter's listener is notified once the table has no rows left.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.view.View;

import com.welneza.genericjiuhuasuan.sqllite.Collect;
import com.welneza.genericjiuhuasuan.sqllite.CollectDbHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 删除收藏的点击事件.
 */
class CollectDeleteListener implements View.OnClickListener {
    final MyCollectGridViewAdapter adapter;
    final int position;

    CollectDeleteListener(MyCollectGridViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 查询所有已经添加到收藏表中的商品
        adapter.collectDao = new CollectDbHelper(adapter.context);
        // A new helper is created on each click and stored on the adapter before querying.
        List<Collect> queryCollectlist = adapter.collectDao.queryAll();
        List<Map<String, String>> titleList = new ArrayList<Map<String, String>>();
        for (Collect collect : queryCollectlist) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("title", collect.title);
            titleList.add(map);
        }
        // Both lists are read at the same index, so table order must match adapter.collects; if
        // the titles differ nothing is deleted, but notifyDataSetChanged still runs.
        if (titleList.get(position).get("title")
                .equals(adapter.collects.get(position).title)) {
            adapter.collectDao.deleteByTitle(titleList.get(position).get(
                    "title"));
            adapter.collects.remove(position);
            // 刷新ui
            if (adapter.collectDao.queryAll().size() == 0) {
                adapter.listener.onChanged();
            }
        }

        adapter.notifyDataSetChanged();
    }
}
