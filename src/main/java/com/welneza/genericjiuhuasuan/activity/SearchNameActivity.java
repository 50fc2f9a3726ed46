package com.welneza.genericjiuhuasuan.activity;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.SearchResultAdapter;
import com.welneza.genericjiuhuasuan.base.BaseActivity;
import com.welneza.genericjiuhuasuan.model.SearchModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.view.BackToTopHelper;
import com.welneza.genericjiuhuasuan.view.DIYEditTextSearchTips;

import java.util.ArrayList;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchNameActivity extends BaseActivity {

    // activity_searchname
    @BindView(R.id.SearchTips_queryName1)
    DIYEditTextSearchTips SearchTips_queryName;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.imagebtn_back)
    ImageView imagebtn_back;
    @BindView(R.id.PullRefreshRecyclerview)
    PullRefreshRecyclerview refreshRecyclerview;
    @BindView(R.id.radioButton_back)
    ImageButton backButton;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    String searchUrl;
    String lastUrl;
    SearchResultAdapter resultAdapter;

    /**
     * The current page number recorded by handleMoreResult. lastPage holds the same value for
     * first-page results.
     */
    int loadedPage;
    int lastPage;
    String searchText;
    View headerErrorView;
    /**
     * Base search URL. The keyword is appended as the k parameter.
     */
    String searchBaseUrl = "http://web.appserver.example/?m=ios_search";
    Handler handler = new Handler();
    String tag = "Ok~Http";

    /**
     * Every item loaded so far, across pages. pageItems holds only the most recent page.
     */
    List<SearchModel.SearchGoodsItem> allItems = new ArrayList<>();
    List<SearchModel.SearchGoodsItem> pageItems = new ArrayList<>();

    private String keyword;
    /**
     * Listener for the text to the right of the search box, which initViews relabels as the search
     * action.
     */
    private View.OnClickListener cancelListener = new SearchButtonClickListener(this);

    @Override
    protected View createContentView() {
        return View.inflate(this.context, R.layout.activity_searchname, null);
    }

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public void initData() {
        loadKeywordSearch();
    }

    @Override
    public void handlePermissionsResult(int requestCode, String permissions[], int[] grantResults) {

    }


    @Override
    public void handleBackPressed() {
        android.support.v4.app.ActivityCompat.finishAfterTransition(SearchNameActivity.this);
        overridePendingTransition(0, R.anim.out_to_right);
        finish();
    }

    private void initViews() {
        // The standard title bar and the back-to-top button start hidden. The helper below
        // controls the button from then on, using a value of 10.
        titleBar.setVisibility(View.GONE);
        tv_cancel.setText(getResources().getString(R.string.tv_Search));
        tv_cancel.setTextColor(getResources().getColor(R.color.colorAccent));
        backButton.setVisibility(View.GONE);
        //初始化回到顶部按钮
        BackToTopHelper.bindBackToTop(refreshRecyclerview, backButton, 10);

        tv_cancel.setOnClickListener(cancelListener);

        imagebtn_back.setOnClickListener(new SearchNameBackListener(this));

        SearchTips_queryName.addTextChangedListener(new SearchTextWatcher(this));

        resultAdapter = new SearchResultAdapter(this);
        refreshRecyclerview.setScrollLoadEnabled(true);
        // Two columns, so results are laid out in pairs.
        refreshRecyclerview.setLayoutManager(new GridLayoutManager(this, 2)); // 布局管理器。
        // Makes sure the new adapter starts empty before it is attached.
        resultAdapter.clear();
        resultAdapter.notifyDataSetChanged();
        IndicatorViewHeaderLoadingLayout refreshLoadingLayout = new IndicatorViewHeaderLoadingLayout(this);
        refreshLoadingLayout.setIndicatorStyle("Pacman");
        refreshLoadingLayout.setIndicatorColor(getResources().getColor(R.color.Red));
        refreshRecyclerview.setHeaderLayout(refreshLoadingLayout);
        refreshRecyclerview.setAdapter(resultAdapter);//设置适配器
        //下拉刷新
        refreshRecyclerview.setOnRefreshListener(new SearchRefreshListener(this));
        resultAdapter.setOnItemClickListener(new SearchItemClickListener(this));

    }

    /**
     * 填充关键字，请求关键字搜索
     */
    final void loadKeywordSearch() {
        // The keyword comes from the "search_name" intent extra and is shown in the search box
        // before the request is built.
        keyword = getIntent().getStringExtra("search_name");

        // Show search keyword
        SearchTips_queryName.setText(keyword);

        // Request search
        searchUrl = searchBaseUrl + "&k=" + keyword;
        // Concatenated as is: for the keyword "tea", the URL becomes the base URL followed by
        // "&k=tea". refresh is true, so the first page replaces any shown results.
        requestSearch(searchUrl, true);
    }

    /**
     * 请求第一页，普通搜索搜索
     *
     * @param url
     */
    void requestSearch(String url, boolean refresh) {
        // The callback carries the refresh flag so the response handler knows whether to clear the
        // list first.
        HttpUtils.getAsync(url, new SearchFirstPageCallback(this, refresh));
    }

    /**
     * 请求与查询关键字相关的商品
     *
     * @param url
     */
    private void requestRelated(String url) {
        HttpUtils.getAsync(url, new SearchResultCallback(this));
    }

    /**
     * 请求更多搜索
     */
    final void requestMore(String url, boolean refresh) {
        HttpUtils.getAsync(url, new SearchPageCallback(this, refresh));
    }

    /**
     * 处理空商品现象
     *
     * @param res
     * @throws JSONException
     */
    private void handleEmptyGoods(String res) throws JSONException {
        // getJSONArray throws JSONException when "goodsList" is absent. Callers catch it and only
        // print the trace.
        JSONArray goodArray = new JSONObject(res).getJSONArray("goodsList");
        if (goodArray != null && goodArray.length() == 0) {
            // A new header view is inflated and added on each empty result. The related-goods
            // request then fills the list below it.
            headerErrorView = LayoutInflater.from(this).inflate(R.layout.header_error, null);
            // 添加头部提示
            resultAdapter.addHeader(headerErrorView);

            // 请求关联搜索
            requestRelated("http://web.appserver.example/?m=ios_like");
        }
    }

    /**
     * 处理一页搜索结果
     *
     * @param swipeRecyclerView
     * @param res
     * @param refresh
     */
    void handleSearchResult(PullRefreshRecyclerview swipeRecyclerView, String res, boolean refresh) {
        // Replaced with a new list rather than cleared, so no list from an earlier page is
        // changed.
        pageItems = new ArrayList<>();
        // Get result of goods
        SearchModel searchModel = GsonUtils.fromJson(res, SearchModel.class);
        // Refresh page
        int page = searchModel.totalPages - searchModel.curPage;
        lastPage = (searchModel.totalPages - page);
        if (searchModel.goodsList != null) {
            // Add data beginning
            if (refresh) {
                // A refresh clears all three holders before the new page is added, so pulled-down
                // results replace the old ones instead of appending.
                clearResults();
                pageItems.addAll(searchModel.goodsList);
                resultAdapter.addAll(pageItems);
            } else {
                pageItems.addAll(searchModel.goodsList);
                resultAdapter.addAll(pageItems);
            }
            allItems.addAll(pageItems);
            // Data empty
            if (searchModel.goodsList.isEmpty() || lastPage >= searchModel.totalPages) {
                swipeRecyclerView.setHasMoreData(false);
            }

            // The empty-goods header and related search are only tried when the server reports
            // errorCode 0.
            if (searchModel.errorCode == 0) {
                // Dispose of none relational goods
                try {
                    handleEmptyGoods(res);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            swipeRecyclerView.setHasMoreData(false);
        }

    }

    /**
     * Replaces everything shown with this response. Both branches add the same goods, so refresh
     * has no effect on the result. The lists are cleared, then rebuilt from goodsList alone.
     */
    final void handleNewSearchResult(PullRefreshRecyclerview swipeRecyclerView, String res, boolean refresh) {
        if ((pageItems != null) && (allItems != null) && (resultAdapter != null)) {
            pageItems.clear();
            allItems.clear();
            resultAdapter.clear();
        }
        // Also tells the adapter its data changed, so the cleared list is redrawn before the new
        // items arrive.
        clearResults();
        pageItems = new ArrayList<>();
        allItems = new ArrayList<>();

        // Get result of goods
        SearchModel searchModel = GsonUtils.fromJson(res, SearchModel.class);
        if (searchModel.goodsList != null) {
            // Add data beginning
            if (refresh) {
                pageItems.addAll(searchModel.goodsList);
            } else {
                pageItems.addAll(searchModel.goodsList);
            }

            allItems.addAll(pageItems);
            resultAdapter.addAll(pageItems);
            // Data empty
            if (searchModel.goodsList.isEmpty()) {
                swipeRecyclerView.setHasMoreData(false);
            }
        } else {
            swipeRecyclerView.setHasMoreData(false);
        }

    }

    /**
     * Appends one more page. loadedPage is set to curPage by the same arithmetic as in
     * handleSearchResult. A refresh clears first. No end-of-pages check here: only an empty page
     * or a missing goodsList stops further loading.
     */
    final void handleMoreResult(PullRefreshRecyclerview swipeRecyclerView, String res, boolean refresh) {
        List<SearchModel.SearchGoodsItem> datas = new ArrayList<>();
        SearchModel searchModel = GsonUtils.fromJson(res, SearchModel.class);
        // Refresh page
        int page = searchModel.totalPages - searchModel.curPage;
        loadedPage = (searchModel.totalPages - page);
        if (searchModel.goodsList != null) {
            // Add data beginning
            if (refresh) {
                clearResults();
                datas.addAll(searchModel.goodsList);
            } else {
                datas.addAll(searchModel.goodsList);
            }
            resultAdapter.addAll(datas);
            allItems.addAll(datas);
            // Data empty
            if (searchModel.goodsList.isEmpty()) {
                swipeRecyclerView.setHasMoreData(false);
            }

            // Only a totalPages of 0 counts as "no goods" here, which triggers the header and the
            // related-goods request.
            if (searchModel.totalPages == 0) {
                // Dispose of none relational goods
                try {
                    handleEmptyGoods(res);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            swipeRecyclerView.setHasMoreData(false);
        }

    }

    /**
     * Does nothing until initViews has created the adapter. After that, it keeps both lists and
     * the adapter empty together and redraws.
     */
    private void clearResults() {
        if (resultAdapter != null) {
            pageItems.clear();
            allItems.clear();
            resultAdapter.clear();
            resultAdapter.notifyDataSetChanged();
        }
    }
}
