/*
 * Fills the category list of PinnedHeaderListViewFragment from a string HTTP result. On success it
 * inflates a pinned header into the list and parses the response as ClassifyModel. It then builds
 * a Category for each entry and a PinnedHeaderAdapter that also serves as the scroll listener, and
 * shows the content page. On error it shows the error page with a retry hook.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.view.View;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.PinnedHeaderAdapter;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.model.ClassifyModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils.StringCallback;
import com.welneza.genericjiuhuasuan.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

class PinnedHeaderLoadCallback extends StringCallback<String> {

    final PinnedHeaderListViewFragment fragment;

    PinnedHeaderLoadCallback(PinnedHeaderListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.log(fragment.httpTag, "request" + request + " , onError!\n" + e);
        fragment.showPage(LoadingPage.LoadResult.error, new PinnedHeaderRetryListener(this));
    }

    @Override
    public void onResponse(String response) {

        /**请求数据成功*/
        View pinnedHeaderView = fragment.getActivity().getLayoutInflater().inflate(
                R.layout.listview_item_header, fragment.listView, false);
        // The header is set before parsing, so it is in place even when parsing yields no model.
        fragment.listView.setPinnedHeader(pinnedHeaderView);
        ClassifyModel model = GsonUtils.fromJson(response, ClassifyModel.class);
        if (null != model) {
            List<PinnedHeaderListViewFragment.Category> mCategoryList = new ArrayList<>();
            PinnedHeaderAdapter adapter = null;
            // Each pass builds a new adapter, so the adapter that is kept holds the full category
            // list and the subcategory count of the last category. With three categories, the
            // adapter from the third pass is used.
            for (int i = 0; i < model.categories.size(); i++) {
                PinnedHeaderListViewFragment.Category category = fragment.new Category(model.categories.get(i).categoryName);
                mCategoryList.add(category);
                adapter = new PinnedHeaderAdapter(fragment.getActivity(),
                        model, mCategoryList, model.categories.get(i).subCategories.size());
            }
            fragment.listView.setAdapter(adapter);
            fragment.listView.setOnScrollListener(adapter);
        }
        // The success page is shown even when the model is null.
        fragment.showPage(LoadingPage.LoadResult.success);
        LogUtils.log(fragment.httpTag, ", OnSucess!\n" + response);
    }

}
