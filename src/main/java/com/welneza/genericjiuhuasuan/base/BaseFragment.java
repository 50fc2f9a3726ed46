/*
 * Base for fragments whose view is a LoadingPage holding the subclass content view plus loading,
 * error and empty views. The page is kept in a field across view recreation and reused. Views are
 * bound, and initView then initData run, once the host activity is created. Each visibility hint
 * change calls loadData or onInvisible. getLoadResult maps a fetched list to the state to pass to
 * showPage.
 */
package com.welneza.genericjiuhuasuan.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welneza.genericjiuhuasuan.exception.CrashCatcher;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * <p><p> Fragment的基类 <p> <p>
 */
public abstract class BaseFragment extends Fragment {

    protected boolean visible;
    protected LoadingPage loadingPage;
    public Context context;

    /**
     * Defaults to "BaseFragment" for every subclass. Because it is public and non-final, a
     * subclass can assign its own name before onResume.
     */
    public String pageName = BaseFragment.class.getSimpleName();

    Activity activity;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return createLoadingPage();

    }

    private View createLoadingPage() {

        // Both fields hold the same object returned by getActivity().
        context = getActivity();
        activity = getActivity();

        // The field outlives onDestroyView, so when the view is recreated the same page, with its
        // state, is detached from its old parent and returned instead of being rebuilt.
        if (loadingPage == null) {
            loadingPage = new FragmentLoadingPage(context);
        } else {
            NetworkUtil.removeFromParent(loadingPage);
        }

        return loadingPage;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {


        super.onActivityCreated(savedInstanceState);

        // onCreateView has run by now, so loadingPage is set. Rebinding happens on each view
        // recreation, matching the unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, loadingPage);

        initView(loadingPage);
        initData(savedInstanceState);

    }

    public abstract void initView(View rootView);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility is taken from getUserVisibleHint() after the super call, not from the argument passed in.
        if (getUserVisibleHint()) {
            visible = true;
            // The hint can be set before onCreateView, so loadData may run while loadingPage is
            // still null; the null checks in showPage cover that case.
            onVisible();
        } else {
            visible = false;
            onInvisible();
        }

    }

    protected void onVisible() {
        loadData();
    }

    protected void onInvisible() {
    }

    protected abstract void loadData();

    /**
     * 显示页面
     * @param state
     */
    public void showPage(LoadingPage.LoadResult state,LoadingPage.RetryListener retryListener) {
        if (loadingPage != null) {
            loadingPage.showPage(state,retryListener);
        }
    }

    public void showPage(LoadingPage.LoadResult state) {
        if (loadingPage != null) {
            loadingPage.showPage(state);
        }
    }


    public LoadingPage.LoadResult getLoadResult(List data) {

        // A null list gives error, an empty list gives empty, and a list of three items gives
        // success.
        if (data == null) {
            return LoadingPage.LoadResult.error;
        } else {
            return data.size() == 0 ? LoadingPage.LoadResult.empty : LoadingPage.LoadResult.success;
        }

    }


    public abstract View createContentView();

    // 友盟页面统计
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    // 友盟页面统计
    @Override
    public void onResume() {
        // Page timing starts before the super call here and ends after it in onPause(), keeping the pair
        // around the fragment's active period.
        MobclickAgent.onPageStart(pageName);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Assumes onActivityCreated() ran and set unbinder.
        unbinder.unbind();
        CrashCatcher.uninstall();
        super.onDestroyView();
    }

    /**
     * Fragment重写加载页面
     * 内部类：父类构造时回调 createContentView，外部 Fragment 此时已可用
     */
    class FragmentLoadingPage extends LoadingPage{

        FragmentLoadingPage(Context context) {
            super(context);
        }

        @Override
        public View createContentView() {

            return BaseFragment.this.createContentView();
        }
    }
}
