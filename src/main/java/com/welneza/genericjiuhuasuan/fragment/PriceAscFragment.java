/*
 * Shows a two-column, pull-to-refresh grid of commodities loaded from the URL passed in the
 * fragment arguments. initView reads that URL and builds the list and adapter, and initData then
 * sends the first request. Each reply comes back through a load callback into bindData, which
 * parses the JSON, records the current page and feeds the adapter. The commodities list holds the
 * same items as the adapter's rows, so item clicks can index into it. The refresh and item-click
 * listeners receive this fragment and read its package-private fields.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.CommodityRecyclerAdapter;
import com.welneza.genericjiuhuasuan.base.BaseFragment;
import com.welneza.genericjiuhuasuan.model.CommodityModel;
import com.welneza.genericjiuhuasuan.sqllite.FootPrintDbHelper;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.view.BackToTopHelper;

import java.util.ArrayList;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

public class PriceAscFragment extends BaseFragment {

    @BindView(R.id.PullRefreshRecyclerview)
    PullRefreshRecyclerview refreshRecyclerview;
    @BindView(R.id.radioButton_back)//回到顶部按钮
            ImageButton radioButton_back;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    String pageUrl;
    CommodityRecyclerAdapter adapter;
    String logTag="Ok~Http";
    /**
     * Page number of the last parsed reply; it stays 0 until a reply parses.
     */
    int currentPage;
    Handler handler=new Handler();
    /**
     * Holds every item handed to the adapter and is cleared with it on refresh, so a grid position
     * indexes the same item here.
     */
    List<CommodityModel.CommodityItem> commodities=new ArrayList<CommodityModel.CommodityItem>();
    private FootPrintDbHelper sqlHelper;

    @Override
    public View createContentView() {
        View view= View.inflate(context,R.layout.fragment_default,null);
        return view;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View view) {
        // Must run before initData, which requests pageUrl; if the argument is missing, getString
        // leaves pageUrl null.
        pageUrl=getArguments().getString("pageUrl");
        createLoadingPage();
    }

    @Override
    public void initData(Bundle bundle) {
        requestData(pageUrl,true);
    }

    /**
     *   创建页面
     */
    private void createLoadingPage() {
        //隐藏标题栏
        titleBar.setVisibility(View.GONE);
        radioButton_back.setVisibility(View.GONE);
        //绑定回到顶部逻辑
        BackToTopHelper.bindBackToTop(refreshRecyclerview,radioButton_back,10);


        // bindData uses this adapter without a null check, so no reply may be bound before this
        // line has run.
        adapter = new CommodityRecyclerAdapter(getActivity());
        // Enables the pull-up load-more gesture; bindData later turns it off through
        // setHasMoreData(false) when a reply brings no more items.
        refreshRecyclerview.setScrollLoadEnabled(true);
        // Span count 2 lays the items out in two columns.
        refreshRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        IndicatorViewHeaderLoadingLayout header = new IndicatorViewHeaderLoadingLayout(getActivity());
        header.setIndicatorStyle("Pacman");
        header.setIndicatorColor(getResources().getColor(R.color.Red));
        refreshRecyclerview.setHeaderLayout(header);
        refreshRecyclerview.setAdapter(adapter);
        refreshRecyclerview.setOnRefreshListener(new PriceAscRefreshListener(this));
        adapter.setOnItemClickListener(new PriceAscItemClickListener(this));
    }

    /**
     *  请求数据
     */
    void requestData(String url,boolean isRefresh){
        // The request is asynchronous; isRefresh travels inside the callback so the reply knows
        // whether to replace the rows or append to them.
        HttpUtils.getAsync(url, new PriceAscLoadCallback(this,isRefresh));
    }
    /**
     *  绑定数据
     */
    void bindData(PullRefreshRecyclerview refreshRecyclerview, String s_json, boolean isRefresh){
        List<CommodityModel.CommodityItem> items=new ArrayList<CommodityModel.CommodityItem>();
        CommodityModel model = GsonUtils.fromJson(s_json, CommodityModel.class);
        // A reply that does not parse returns here, leaving the rows, currentPage and the
        // load-more flag unchanged.
        if(model==null) return;
        // currentPage always ends up equal to model.curPage. For example, totalPage 5 and page 2 give
        // remaining 3, so currentPage is 5 - 3 = 2.
        int remaining=model.totalPages-model.curPage;
        currentPage=model.totalPages-remaining;
        if(model.goodsList!=null){
            // A refresh empties both the cache and the adapter before the new page is added, so
            // reloading does not append duplicates.
            if(isRefresh){
                commodities.clear();
                adapter.clear();
                items.addAll(model.goodsList);
            }else{
                items.addAll(model.goodsList);
            }
            //缓存数据
            commodities.addAll(items);
            //绑定数据进行绘制
            adapter.addAll(items);
            //如果数据是空的，说明已经没有更多数据了,停止加载更多
            if(model.goodsList.isEmpty()){
                refreshRecyclerview.setHasMoreData(false);
            }
        }else{
            // A reply with no goodsList at all also ends load-more, just as an empty list does.
            refreshRecyclerview.setHasMoreData(false);
        }
    }

}
