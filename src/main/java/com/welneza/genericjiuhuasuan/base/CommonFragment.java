/*
 * Base for fragments that inflate a plain layout by resource id rather than a LoadingPage. A new
 * root view is inflated on each onCreateView, bound once the host activity is created, and passed
 * to initView before initData. Visibility hint changes trigger loadData, and resume and pause
 * bracket analytics page timing.
 */
package com.welneza.genericjiuhuasuan.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welneza.genericjiuhuasuan.exception.CrashCatcher;
import com.umeng.analytics.MobclickAgent;

/**
 * <p><p> Fragment的基类 <p> <p>
 */
public abstract class CommonFragment extends Fragment {

    protected boolean visible;

    private View rootView;

    /**
     * Uses BaseFragment's simple name, so this base and BaseFragment subclasses share one page
     * name unless a subclass assigns its own.
     */
    public String pageName = BaseFragment.class.getSimpleName();

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; adding it here too would give it two parents.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        initData();
    }

    public abstract int getLayoutId();


    public abstract void initView(View rootView);

    public abstract void initData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // As in BaseFragment, visibility is decided by getUserVisibleHint(), and each visible change calls loadData
        // again.
        if (getUserVisibleHint()) {
            visible = true;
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

    // 友盟页面统计
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    // 友盟页面统计
    @Override
    public void onResume() {
        MobclickAgent.onPageStart(pageName);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Assumes onActivityCreated ran after this view was created, so unbinder is set.
        unbinder.unbind();
        CrashCatcher.uninstall();
        super.onDestroyView();
    }
}
