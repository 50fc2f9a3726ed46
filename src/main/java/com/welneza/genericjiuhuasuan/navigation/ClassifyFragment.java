/*
 * Shows a category list beside one content fragment per category. initData fetches the categories
 * asynchronously; parseCategories turns the response into rows plus a parallel id list and opens
 * the first category; showHeaderFragment hides every known category fragment, then shows or adds
 * the chosen one in R.id.FrameLayout, so each is created once per tag.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.ClassifyAdapter;
import com.welneza.genericjiuhuasuan.base.BaseFragment;
import com.welneza.genericjiuhuasuan.fragment.PinnedHeaderListViewFragment;
import com.welneza.genericjiuhuasuan.model.ClassifyModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类
 */
public class ClassifyFragment extends BaseFragment {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.ListView)
    ListView listView;

    String logTag = "~Ok_Http";
    private String categoryUrl = "http://api.shop.example/?m=ios_index&a=cate_all";
    private List<Map<String, String>> classifyList;
    /**
     * Category ids in row order; hideFragment walks only these, so a fragment whose id is not
     * listed stays visible.
     */
    ArrayList<Integer> categoryIds = new ArrayList<>();
    /**
     * Begun by showHeaderFragment and filled further by hideFragment, so the hides and the show or
     * add share one commit.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_classify, null);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View rootView) {
        MainActivity.setStatusBarColor(getActivity(), R.color.white);
        createLoadingPage();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be set before the category response is handled, because showHeaderFragment reads
        // it.
        fragmentManager = getChildFragmentManager();
        loadCategories();
    }

    public void createLoadingPage() {
        title_name.setText(getResources().getString(
                R.string.tv_classify_title));

    }

    /*
     * 加载分类数据
     */
    final void loadCategories() {
        // The request runs asynchronously; the callback object is given this fragment.
        HttpUtils.getAsync(categoryUrl, new ClassifyRequestCallback(this));
    }

    /**
     * categoryIds and classifyList are filled in the same order, so list row i maps to
     * categoryIds.get(i). This method throws if categories is null or if categoryId is not an
     * integer.
     */
    void parseCategories(String response) {
        ClassifyModel classifyModel = GsonUtils.fromJson(response, ClassifyModel.class);
        classifyList = new ArrayList<>();
        categoryIds.clear();
        for (int i = 0; i < classifyModel.categories.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("goodsname", classifyModel.categories.get(i).categoryName);
            categoryIds.add(Integer.parseInt(classifyModel.categories.get(i).categoryId));
            classifyList.add(map);
        }
        ClassifyAdapter classifyAdapter = new ClassifyAdapter(getActivity(), classifyList);
        listView.setAdapter(classifyAdapter);
        listView.setDivider(null); //取消横线
        // Opens the first category by default; the check keeps an empty list from throwing on
        // get(0).
        if (!categoryIds.isEmpty()) showHeaderFragment(categoryIds.get(0));
        listView.setOnItemClickListener(new ClassifyItemClickListener(this, classifyAdapter));
    }

    /**
     * 显示的Fragment是一个 带有Header的ListView
     */
    void showHeaderFragment(int categoryId) {
        // Each call starts a new transaction, which hideFragment must see, so this line must stay
        // first.
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragment();
        Bundle bundle = new Bundle();
        // For category id 12 the tag is HeaderListViewFragment_12; hideFragment builds the same
        // tag, so both must change together.
        Fragment headFragment = fragmentManager.findFragmentByTag("HeaderListViewFragment_" + categoryId);
        if (headFragment == null) {
            headFragment = new PinnedHeaderListViewFragment();
            // The argument named position holds the category id, not the row index.
            bundle.putInt("position", categoryId);
            headFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.FrameLayout, headFragment, "HeaderListViewFragment_" + categoryId);
        } else {
            //显示
            fragmentTransaction.show(headFragment);
        }
        fragmentTransaction.commit();
    }

    private void hideFragment() {
        // This also hides the target fragment; the show issued after it in the same transaction
        // leaves it visible.
        for (int i = 0; i < categoryIds.size(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag("HeaderListViewFragment_" + categoryIds.get(i));
            if (fragment != null) {
                //隐藏
                fragmentTransaction.hide(fragment);
            }
        }
    }

}
