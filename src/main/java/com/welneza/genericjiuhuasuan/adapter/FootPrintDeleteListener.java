/*
 * Removes one footprint entry when its delete button is clicked. The goodId list is rebuilt from
 * the footprint table, and when the id at the clicked index matches the adapter's entry at that
 * index, the entry is deleted from the table and from adapter.footPrints. The grid is refreshed in
 * every case.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.view.View;

import com.welneza.genericjiuhuasuan.sqllite.FootPrint;
import com.welneza.genericjiuhuasuan.sqllite.FootPrintDbHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 删除足迹的点击事件.
 */
class FootPrintDeleteListener implements View.OnClickListener {
    final MyFootPrintGridViewAdapter adapter;
    final int position;

    FootPrintDeleteListener(MyFootPrintGridViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 查询所有已经添加到足迹表中的商品
        adapter.footPrintDao = new FootPrintDbHelper(adapter.context);
        List<FootPrint> footPrints = adapter.footPrintDao.queryAll();
        List<Map<String, String>> goodidList = new ArrayList<Map<String, String>>();
        for (FootPrint footPrint : footPrints) {
            Map<String, String> map = new LinkedHashMap<String, String>();
            map.put("goodid", footPrint.goodId);
            goodidList.add(map);
        }
        // Both lists are indexed by the same position, so table order and adapter order must line
        // up; on a mismatch nothing is deleted.
        if (goodidList.get(position).get("goodid")
                .equals(adapter.footPrints.get(position).goodId)) {
            adapter.footPrintDao.deleteByGoodId(goodidList.get(position).get(
                    "goodid"));
            adapter.footPrints.remove(position);
            // 刷新ui
            if (adapter.footPrintDao.queryAll().size() == 0) {
                // onChanged is driven by a fresh table count, so it still fires if other rows were
                // removed elsewhere.
                adapter.listener.onChanged();
            }
        }

        adapter.notifyDataSetChanged();
    }
}
