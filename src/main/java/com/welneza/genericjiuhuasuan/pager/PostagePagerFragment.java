/*
 * Shows one type's products in a two-column pull-to-refresh grid. loadData sends a single
 * asynchronous request for listUrl plus typeId once the view exists and the fragment is visible.
 * The callback holds this fragment, and the parsed page goes through parseList into itemList and
 * the adapter. The load gate opens in initData, not in initView.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.SearchResultAdapter;
import com.welneza.genericjiuhuasuan.base.BaseFragment;
import com.welneza.genericjiuhuasuan.model.SearchModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.view.BackToTopHelper;

import java.util.ArrayList;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

public class PostagePagerFragment extends BaseFragment {

    /**
     * Both fields are written only by parseList.
     */
    int remainingPages;
    int currentPage;

    /**
     * Together with the inherited visible flag, these allow one request per instance.
     */
    private boolean viewCreated;
    private boolean requested;

    @BindView(R.id.titleBar)
    RelativeLayout relativeLayout;

    @BindView(R.id.radioButton_back)
    ImageButton backButton;

    String listUrl = "http://api.shop.example/?m=ios_jiu&type=";

    Handler handler = new Handler();
    String okHttpTag = "Ok~Http";


    private SearchResultAdapter adapter;
    @BindView(R.id.PullRefreshRecyclerview)
    PullRefreshRecyclerview refreshRecyclerview;


    List<SearchModel.SearchGoodsItem> itemList = new ArrayList<>();

    /**
     * Appended to listUrl as the type value; it stays 0 when the no-argument constructor is used.
     */
    int typeId;

    public PostagePagerFragment() {
    }

    @SuppressLint("ValidFragment")
    public PostagePagerFragment(int typeId) {
        this.typeId = typeId;

    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.fragment_newest, null);
    }

    @Override
    public void initView(View view) {

        initRecyclerView(view);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The response writes into the adapter that initRecyclerView creates.
        viewCreated = true;
        loadData();
    }

    @Override
    protected void loadData() {
        // Once requested is set, later calls do nothing.
        if (viewCreated && visible && !requested) {
            requested = true;
            // Always a refresh, so parseList replaces any items that are already shown.
            requestList(listUrl + typeId, true);
        }
    }

    private void initRecyclerView(View view) {

        relativeLayout.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);

        BackToTopHelper.bindBackToTop(refreshRecyclerview, backButton, 10);


        adapter = new SearchResultAdapter(getActivity());
        refreshRecyclerview.setScrollLoadEnabled(true); //加载是否开启滚动加载
        // Two products per row.
        refreshRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));


        IndicatorViewHeaderLoadingLayout headerLayout = new IndicatorViewHeaderLoadingLayout(getActivity());
        headerLayout.setIndicatorStyle("Pacman");
        headerLayout.setIndicatorColor(getResources().getColor(R.color.Red));
        refreshRecyclerview.setHeaderLayout(headerLayout);

        refreshRecyclerview.setAdapter(adapter);
        refreshRecyclerview.setOnRefreshListener(new PostageRefreshListener(this));

        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new PostageItemClickListener(this));

    }

    void requestList(String url, boolean refresh) {
        HttpUtils.getAsync(url,
                new PostageRequestCallback(this, refresh));
    }

    /**
     * The parameter shadows the field, and the view passed in is the one told that no more data
     * exists. Refresh drops old items only when itemList is non-empty; otherwise the page is
     * appended. A null or empty goodsList turns further loading off.
     */
    void parseList(PullRefreshRecyclerview refreshRecyclerview, String result, boolean refresh) {

        List<SearchModel.SearchGoodsItem> list = new ArrayList<>();
        SearchModel searchModel = GsonUtils.fromJson(result, SearchModel.class);
        // currentPage always ends equal to curPage: totalPages 4 and curPage 1 give remainingPages 3,
        // then 4 - 3 = 1.
        remainingPages = searchModel.totalPages - searchModel.curPage;
        currentPage = searchModel.totalPages - remainingPages;

        if (searchModel.goodsList != null) {

            if (refresh) {
                if (adapter != null) {
                    // itemList receives the same items as the adapter, so its emptiness stands in
                    // for the adapter's.
                    if (!itemList.isEmpty()) {
                        itemList.clear();
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                    }
                }

                list.addAll(searchModel.goodsList);
            } else {
                list.addAll(searchModel.goodsList);
            }
            itemList.addAll(list);
            adapter.addAll(list);

            if (searchModel.goodsList.isEmpty()) {
                refreshRecyclerview.setHasMoreData(false);
            }
        } else {
            refreshRecyclerview.setHasMoreData(false);
        }
    }

}
