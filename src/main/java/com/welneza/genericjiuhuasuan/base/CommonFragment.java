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

    public String pageName = BaseFragment.class.getSimpleName();

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void d(@Nullable Bundle savedInstanceState) {

        super.d(savedInstanceState);

        // rootView comes from onCreateView, so this depends on that having run first.
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        initData();
    }

    public abstract int getLayoutId();


    public abstract void initView(View rootView);

    public abstract void initData();

    @Override
    public void h(boolean isVisibleToUser) {
        super.h(isVisibleToUser);

        // As in BaseFragment, visibility is decided by H(), and each visible change calls loadData
        // again.
        if (H()) {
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
    public void L() {
        super.L();
        MobclickAgent.b(pageName);
    }

    // 友盟页面统计
    @Override
    public void K() {
        MobclickAgent.a(pageName);
        super.K();
    }

    @Override
    public void M() {
        unbinder.unbind();
        CrashCatcher.uninstall();
        super.M();
    }
}
