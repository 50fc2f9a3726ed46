/*
 * Shows the saved favourites from CollectDbHelper in a grid, with a delete-all action and a back
 * button. initViews opens the helper, loads every row once and builds MyCollectGridViewAdapter on
 * that list. This activity is registered as the adapter's change listener, and onChanged hides the
 * delete action. The helper stays open while the screen is shown and is closed on back or in
 * onDestroy.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.MyCollectGridViewAdapter;
import com.welneza.genericjiuhuasuan.base.CommonActivity;
import com.welneza.genericjiuhuasuan.sqllite.Collect;
import com.welneza.genericjiuhuasuan.sqllite.CollectDbHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectActivity extends CommonActivity implements View.OnClickListener, MyCollectGridViewAdapter.OnCollectChangeListener {

    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.imagebtn_back)
    ImageButton imagebtn_back;
    private MyCollectGridViewAdapter adapter;

    List<Collect> collects;
    private CollectDbHelper collectDao;
    private GridView gridView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_gridview;
    }

    @Override
    public void initView() {
        // initViews must run first, because it creates the adapter that setListener is called on.
        initViews();
        adapter.setListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void handlePermissionsResult(int requestCode, String[] perms, int[] grantResults) {

    }

    @Override
    public void handleBackPressed() {
        // Closes the helper only if initViews opened it.
        if (collectDao != null) {
            collectDao.close();
        }
        android.support.v4.app.ActivityCompat.finishAfterTransition(this);
        overridePendingTransition(0, R.anim.out_to_right);
        finish();
    }


    private void initViews() {
        title_name.setText("我的收藏");
        imagebtn_back.setVisibility(View.VISIBLE);
        tv_delete.setOnClickListener(this);
        imagebtn_back.setOnClickListener(this);

        collectDao = new CollectDbHelper(this);
        collects = collectDao.queryAll();//获取数据库里面的内容显示
        List<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();
        // Only titles are copied; data_list decides whether the delete action appears.
        for (Collect collect : collects) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("title", collect.title);
            data_list.add(map);
        }

        // With no saved rows the delete action keeps its layout visibility.
        if (!data_list.isEmpty()) {
            tv_delete.setVisibility(View.VISIBLE);
        }
        gridView = (GridView) findViewById(R.id.GridView);
        adapter = new MyCollectGridViewAdapter(this, collects);
        gridView.setAdapter(adapter);
        gridView.setFocusable(false);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setOnItemClickListener(new CollectItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        if (collectDao != null) {
            collectDao.close();
        }
        android.support.v4.app.ActivityCompat.finishAfterTransition(this);
        overridePendingTransition(0, R.anim.out_to_right);
        finish();
        super.onDestroy();
    }

    @Override
    public void onChanged() {
        tv_delete.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imagebtn_back:
                // The helper is created in initView, before any click can arrive.
                collectDao.close();
                android.support.v4.app.ActivityCompat.finishAfterTransition(this);
                overridePendingTransition(0, R.anim.out_to_right);
                finish();
                break;
            case R.id.tv_delete:
                // Deletes every row, then empties the same list object the adapter was built with
                // and redraws the grid; removeAll on itself leaves the list empty.
                collectDao.deleteAll();
                collects.removeAll(collects);
                adapter.notifyDataSetChanged();
                tv_delete.setVisibility(View.GONE);
                break;
        }

    }

}
