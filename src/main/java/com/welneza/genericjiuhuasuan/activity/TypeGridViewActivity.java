/*
 * Lists the goods of one live kind (zbtype) in a two-column pull-to-refresh grid. initView reads
 * the extras and wires the recycler view, adapter and listeners; initData then loads the first
 * page by appending the iconUrl extra to baseUrl. Each request goes through loadTypeGrid, whose
 * TypeGridPageCallback returns the JSON to handleMoreResult together with the refresh flag it was
 * given. commodityList and the adapter are cleared and filled with the same items, so they hold
 * the same goods.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.CommodityRecyclerAdapter;
import com.welneza.genericjiuhuasuan.base.BaseActivity;
import com.welneza.genericjiuhuasuan.model.CommodityModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

/**
 * 专题分类：直播分类（zbtype）的商品，两列显示
 */
public class TypeGridViewActivity extends BaseActivity {
    String tag = "Ok~Http";
    /**
     * The kind id is appended as is, so baseUrl has to end with the zbtype parameter name.
     */
    String baseUrl = "http://web.shop-service.example/?m=ios_zhibo&zbtype=";
    String iconUrl;
    int pageCount;
    boolean footerMode;
    Handler handler = new Handler();
    PullRefreshRecyclerview refreshRecyclerview;
    CommodityRecyclerAdapter adapter;
    List<CommodityModel.CommodityItem> commodityList = new ArrayList<>();

    @Override
    protected View createContentView() {
        return View.inflate(context, R.layout.activity_type_list, null);
    }

    @Override
    public void initView() {
        iconUrl = getIntent().getStringExtra("iconUrl");
        ((TextView) findViewById(R.id.title_name)).setText(getIntent().getStringExtra("picTitle"));
        findViewById(R.id.imagebtn_back).setVisibility(View.VISIBLE);
        findViewById(R.id.imagebtn_back).setOnClickListener(new TypeGridBackListener(this));
        refreshRecyclerview = (PullRefreshRecyclerview) findViewById(R.id.PullRefreshRecyclerview);
        refreshRecyclerview.setScrollLoadEnabled(true);
        // Span count 2 gives the two columns.
        refreshRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CommodityRecyclerAdapter(this);
        adapter.setOnItemClickListener(new TypeGridItemClickListener(this));
        refreshRecyclerview.setAdapter(adapter);
        refreshRecyclerview.setOnRefreshListener(new TypeGridRefreshListener(this));
    }

    @Override
    public void initData() {
        loadTypeGrid(baseUrl + iconUrl, true);
    }

    @Override
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void handleBackPressed() {
    }

    void loadTypeGrid(String url, boolean refresh) {
        // Each callback carries its own refresh flag, so a reply is applied in the mode of the
        // request that produced it.
        HttpUtils.getAsync(url, new TypeGridPageCallback(this, refresh));
    }

    // 刷新时先清空，再追加这一页
    void handleMoreResult(PullRefreshRecyclerview recyclerview, String json, boolean refresh) {
        CommodityModel model = GsonUtils.fromJson(json, CommodityModel.class);
        // curPage is kept to compare against totalPages when deciding whether more can load.
        pageCount = model.curPage;
        if (refresh) {
            commodityList.clear();
            adapter.clear();
        }
        if (model.goodsList != null) {
            commodityList.addAll(model.goodsList);
            adapter.addAll(model.goodsList);
        }
        // Load-more stops on a missing or empty page or once the current page reaches the total:
        // curPage 5 with totalPages 5 offers no further scroll load.
        if (model.goodsList == null || model.goodsList.isEmpty() || pageCount >= model.totalPages) {
            recyclerview.setHasMoreData(false);
        }
    }
}
