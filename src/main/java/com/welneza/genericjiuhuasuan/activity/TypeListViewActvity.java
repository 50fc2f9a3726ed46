/*
 * Lists the coupon goods of one live kind (zbtype) in a single-column pull-to-refresh list. The
 * kind id is the itemId extra, or iconUrl when itemId is empty or "0", appended to baseUrl.
 * loadTypeList sends the request, and TypeListCallback hands the JSON and refresh flag to
 * handleResponse. handleResponse parses the JSON as CouponPagerModel, keeps commodityList and the
 * CouponListAdapter filled with the same items, and turns load-more off on the last page.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.CouponListAdapter;
import com.welneza.genericjiuhuasuan.base.BaseActivity;
import com.welneza.genericjiuhuasuan.model.CouponPagerModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

/**
 * 专题列表：直播分类（zbtype）的商品列表
 */
public class TypeListViewActvity extends BaseActivity {
    String tag = "Ok~Http";
    String baseUrl = "http://web.shop-service.example/?m=ios_zhibo&zbtype=";
    String itemId;
    String iconUrl;
    int pageCount;
    boolean footerMode;
    Handler handler = new Handler();
    PullRefreshRecyclerview pullRefreshRecyclerview;
    List<CouponPagerModel.CouponItem> commodityList = new ArrayList<>();
    private CouponListAdapter adapter;

    @Override
    protected View createContentView() {
        return View.inflate(context, R.layout.activity_type_list, null);
    }

    @Override
    public void initView() {
        itemId = getIntent().getStringExtra("itemId");
        iconUrl = getIntent().getStringExtra("iconUrl");
        ((TextView) findViewById(R.id.title_name)).setText(getIntent().getStringExtra("picTitle"));
        findViewById(R.id.imagebtn_back).setVisibility(View.VISIBLE);
        findViewById(R.id.imagebtn_back).setOnClickListener(new TypeListBackListener(this));
        pullRefreshRecyclerview = (PullRefreshRecyclerview) findViewById(R.id.PullRefreshRecyclerview);
        pullRefreshRecyclerview.setScrollLoadEnabled(true);
        pullRefreshRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with this activity for both of its first two arguments and null for
        // the third.
        adapter = new CouponListAdapter(this, this, null);
        adapter.setOnItemClickListener(new TypeListItemClickListener(this));
        pullRefreshRecyclerview.setAdapter(adapter);
        pullRefreshRecyclerview.setOnRefreshListener(new TypeListRefreshListener(this));
    }

    @Override
    public void initData() {
        // itemId 为空或 "0" 时用 iconUrl
        if (!TextUtils.isEmpty(itemId) && !itemId.equals("0")) {
            // Example: itemId "12" requests baseUrl + "12", while itemId "0" or null uses iconUrl
            // instead.
            loadTypeList(baseUrl + itemId, true);
        } else {
            loadTypeList(baseUrl + iconUrl, true);
        }
    }

    @Override
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void handleBackPressed() {
    }

    void loadTypeList(String url, boolean refresh) {
        // The refresh flag travels with the callback, so each reply is applied in the mode of its
        // own request.
        HttpUtils.getAsync(url, new TypeListCallback(this, refresh));
    }

    // 刷新时先清空，再追加这一页
    void handleResponse(PullRefreshRecyclerview recyclerview, String json, boolean refresh) {
        CouponPagerModel model = GsonUtils.fromJson(json, CouponPagerModel.class);
        // pageNo maps the JSON key curPage, the same key CommodityModel reads.
        pageCount = model.pageNo;
        if (refresh) {
            commodityList.clear();
            adapter.clear();
        }
        if (model.items != null) {
            commodityList.addAll(model.items);
            adapter.addAll(model.items);
        }
        // Load-more ends when the page is missing or empty or pageNo has reached totalPage, for
        // example page 3 of 3.
        if (model.items == null || model.items.isEmpty() || pageCount >= model.totalPage) {
            recyclerview.setHasMoreData(false);
        }
    }
}
