/*
 * Shows a two-column, pull-to-refresh grid of commodities fetched from the pageUrl argument.
 * initView reads the URL and sets up the list, adapter, refresh listener and item-click listener,
 * and initData then requests the first page as a refresh. PriceDescCallback hands each reply to
 * bindData, which parses it, stores the page number in currentPage and adds the items to both the
 * adapter and the commodities cache. The listeners, callback and tasks in this package reach the
 * fragment's package-private fields directly.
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
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.view.BackToTopHelper;

import java.util.ArrayList;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

public class PriceDescFragment extends BaseFragment {

    @BindView(R.id.PullRefreshRecyclerview)
    PullRefreshRecyclerview refreshRecyclerview;
    @BindView(R.id.radioButton_back)//回到顶部按钮
            ImageButton radioButton_back;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    String pageUrl;
    /**
     * Page number of the last parsed reply; it stays 0 until a reply parses.
     */
    int currentPage;
    private CommodityRecyclerAdapter adapter;
    /**
     * Log tag read by PriceDescCallback when it logs a successful reply.
     */
    String logTag = "Ok~Http";
    Handler handler = new Handler();
    /**
     * Holds exactly the items given to the adapter, in the same order, so PriceDescItemListener
     * can open the item at a clicked position.
     */
    List<CommodityModel.CommodityItem> commodities=new ArrayList<CommodityModel.CommodityItem>();

    @Override
    public View createContentView() {
        View view = View.inflate(context, R.layout.fragment_default, null);
        return view;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View view) {

        // Must run before initData, which requests this URL; a missing argument leaves it null.
        pageUrl = getArguments().getString("pageUrl");
        createLoadingPage();

    }

    @Override
    public void initData(Bundle bundle) {
        //请求数据
        requestData(pageUrl, true);
    }

    /**
     *   创建页面
     */
    private void createLoadingPage() {
        //隐藏标题栏
        titleBar.setVisibility(View.GONE);
        radioButton_back.setVisibility(View.GONE);
        //绑定回到顶部逻辑
        BackToTopHelper.bindBackToTop(refreshRecyclerview, radioButton_back,10);


        // bindData calls adapter.addAll without a null check, so this must run before any reply is
        // bound.
        adapter = new CommodityRecyclerAdapter(getActivity());
        // Turns on the pull-up load-more gesture; bindData turns it off once a reply has no items.
        refreshRecyclerview.setScrollLoadEnabled(true);
        refreshRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        IndicatorViewHeaderLoadingLayout header = new IndicatorViewHeaderLoadingLayout(getActivity());
        header.setIndicatorStyle("Pacman");
        header.setIndicatorColor(getResources().getColor(R.color.Red));
        refreshRecyclerview.setHeaderLayout(header);
        refreshRecyclerview.setAdapter(adapter);
        refreshRecyclerview.setOnRefreshListener(new PriceDescRefreshListener(this));
        adapter.setOnItemClickListener(new PriceDescItemListener(this));
    }

    /**
     *  请求数据
     */
    void requestData(String url, boolean isRefresh) {
        // The GET is asynchronous; the callback carries isRefresh so the reply either replaces the
        // rows or appends to them.
        HttpUtils.getAsync(url, new PriceDescCallback(this,isRefresh));
    }

    /**
     *  绑定数据
     */
    void bindData(PullRefreshRecyclerview refreshRecyclerview, String s_json, boolean isRefresh) {
        List<CommodityModel.CommodityItem> items = new ArrayList<CommodityModel.CommodityItem>();
        CommodityModel model = GsonUtils.fromJson(s_json, CommodityModel.class);
        // An unparsable reply changes nothing: not the rows, not currentPage and not the load-more
        // flag.
        if (model == null) return;
        //如果是刷新,老数据要被清理
        int remaining = model.totalPages - model.curPage;
        // currentPage equals curPage, even if the subtraction overflows; for example totalPages 4
        // and curPage 1 give remaining 3 and currentPage 1.
        currentPage = model.totalPages - remaining;
        if (model.goodsList != null) {
            if (isRefresh) {
                // Rows are cleared only when some exist; on the first refresh the cache is empty
                // and the new items are simply added.
                if (adapter != null && !commodities.isEmpty()) {
                    commodities.clear();
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                items.addAll(model.goodsList);
            } else {
                items.addAll(model.goodsList);
            }
            //缓存数据
            commodities.addAll(items);
            //绑定数据进行绘制
            adapter.addAll(items);
            //如果数据是空的，说明已经没有更多数据了,停止加载更多
            if (model.goodsList.isEmpty()) {
                refreshRecyclerview.setHasMoreData(false);
            }
        } else {
            // A missing goodsList ends load-more in the same way as an empty one.
            refreshRecyclerview.setHasMoreData(false);
        }
    }
}
