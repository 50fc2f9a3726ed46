/*
 * Shows a paged commodity list, fetched from the URL in the pageUrl argument, in a two-column
 * pull-to-refresh grid. initView reads the URL and builds the list, header indicator and
 * listeners; initData starts the first request with clearing on. requestData hands the fragment
 * and the clear flag to DefaultLoadCallback, and bindData turns response JSON into rows, records
 * the current page, then replaces or appends rows and turns off further loading when a page brings
 * no goods.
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

/**
*使用刷新框架显示商品列表
**/
public class DefaultFragment extends BaseFragment {
    String httpTag = "Ok~Http";
    String pageUrl;
    Handler handler = new Handler();
    private CommodityRecyclerAdapter adapter;
    List<CommodityModel.CommodityItem> items = new ArrayList<>();
    /**
     * Set by bindData to the response's curPage.
     */
    int pageIndex;
    @BindView(R.id.PullRefreshRecyclerview) PullRefreshRecyclerview refreshRecyclerview;
    @BindView(R.id.radioButton_back) ImageButton radioButton_back;
    @BindView(R.id.titleBar) RelativeLayout titleBar;

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.fragment_default, null);
    }

    @Override
    public void initView(View view) {

        // The fragment must be created with an arguments bundle holding pageUrl; without one
        // getArguments() returns null and this line throws.
        pageUrl = getArguments().getString("pageUrl");
        createLoadingPage();

    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
                requestData(pageUrl, true);
    }

    private void createLoadingPage() {
        // Title bar and back-to-top button start hidden; BackToTopHelper is then given the button
        // and this list to manage.
        titleBar.setVisibility(View.GONE);
        radioButton_back.setVisibility(View.GONE);
        BackToTopHelper.bindBackToTop(refreshRecyclerview,radioButton_back,10);
        adapter = new CommodityRecyclerAdapter(getActivity());
        refreshRecyclerview.setScrollLoadEnabled(true);
        refreshRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));


        IndicatorViewHeaderLoadingLayout loadingLayout = new IndicatorViewHeaderLoadingLayout(getActivity());
        loadingLayout.setIndicatorStyle("Pacman");
        loadingLayout.setIndicatorColor(getResources().getColor(R.color.Red));

        refreshRecyclerview.setHeaderLayout(loadingLayout);
        refreshRecyclerview.setAdapter(adapter);


        refreshRecyclerview.setOnRefreshListener(new DefaultRefreshListener(this));

        adapter.setOnItemClickListener(new DefaultItemClickListener(this));
    }


    /**
     * 请求网络，以及绑定数据（包括加载更多）
     *
     */
    void requestData(String url, boolean isClear) {
        // Asynchronous: returns before any response arrives; DefaultLoadCallback is built with
        // this fragment and the clear flag.
        HttpUtils.getAsync(url, new DefaultLoadCallback(this, isClear));
    }

    /**
     * 给控件绑定数据
     *
     */
    void bindData(PullRefreshRecyclerview refreshRecyclerview, String content, boolean refresh) {

            List<CommodityModel.CommodityItem> temp = new ArrayList<>();
        CommodityModel model = GsonUtils.fromJson(content, CommodityModel.class);
        // When parsing gives null, nothing changes: pageIndex, items, the adapter and the
        // more-data flag keep their values.
        if (model == null) return;
        // totalPages minus curPage, then totalPages minus that, gives back curPage: for 5 and 2,
        // remaining is 3 and pageIndex is 2.
        int remaining = model.totalPages - model.curPage;
        pageIndex = model.totalPages - remaining;

        if (model.goodsList != null) {
            if (refresh) {
                // Clearing is skipped when no rows are shown yet; items and the adapter are
                // cleared together so they keep holding the same rows.
                if (adapter != null && !items.isEmpty()) {
                    items.clear();
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                temp.addAll(model.goodsList);
                  } else {
                temp.addAll(model.goodsList);
            }

            items.addAll(temp);
            adapter.addAll(temp);
            // An empty page still clears old rows on refresh and then stops further loading: a
            // refresh returning goodsList [] leaves the grid empty with no more data.
            if (model.goodsList.isEmpty()) {
                refreshRecyclerview.setHasMoreData(false);
            }
        } else {
            // A missing goodsList also stops further loading, but leaves existing rows untouched
            // even on refresh.
            refreshRecyclerview.setHasMoreData(false);
        }

    }


}
