/*
 * Fetches the data for the category index in the position argument and shows it in a
 * PinnedHeaderListView. initData calls createLoadingPage, which switches the page to loading and
 * sends an async request whose response goes to PinnedHeaderLoadCallback; initView marks the page
 * as a success. Category wraps a single title.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.base.BaseFragment;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.custom.PinnedHeaderListView;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

/**
* 按分类加载数据并显示在带固定标题的列表中。
**/
public class PinnedHeaderListViewFragment extends BaseFragment {
    @BindView(R.id.listview) PinnedHeaderListView listView;
    private int position;
    String httpTag="~Ok_Http";

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_pinnedheader_main, null);
    }

    @Override
    public void initView(View view) {
        showPage(LoadingPage.LoadResult.success);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        createLoadingPage();
    }

    //什么都不做
    @Override
    protected void loadData() {

    }


    final void createLoadingPage() { //异步加载网络数据
        showPage(LoadingPage.LoadResult.loading);
        // Read just before the request and kept in the field, so the cate_id query value and
        // position agree; getInt gives 0 when the bundle has no position.
        position = getArguments().getInt("position");
        HttpUtils.getAsync("http://web.shop.example/?m=ios_index&a=cate_all&cate_id=" + position, new PinnedHeaderLoadCallback(this));
    }

    /**
     * Inner, non-static class, so creating one needs an enclosing fragment; the title is fixed at
     * construction.
     */
    public class Category {
        private String title;

        public Category(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
