/*
 * Hosts a coupon category and switches between a list child and a grid child inside
 * R.id.switch_frameLayout. Both children get the same argument bundle, made of the base URL and
 * zbTypeId. Each switch begins a new child transaction that hides both children and then either
 * shows the wanted one or adds it the first time. The page is marked loaded once, after the view
 * is ready and the fragment is visible.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.base.BaseFragment;
import com.welneza.genericjiuhuasuan.base.LoadingPage;

public class CouponFragmentManage extends BaseFragment implements CouponFragment.SwitchListener, SwitchGridView.SwitchListener {

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private Bundle args;    // 用来保存传递至下一级的参数
    private CouponFragment couponFragment;
    private SwitchGridView gridFragment;


    /**
     * The children append zbTypeId to this base, so it ends with "zbtype=".
     */
    private String baseUrl = "http://api.shopguide.example/?m=ios_zhibo&zbtype=";
    private boolean isViewReady;
    /**
     * This keeps loadData from running its body again after the first success.
     */
    private boolean loadStarted;
    @BindView(R.id.titleBar)
    RelativeLayout relativeLayout;

    public CouponFragmentManage() {

    }
    @SuppressLint("ValidFragment")
    public CouponFragmentManage(Activity activity, String zbType) {
        setArguments(new Bundle());
        getArguments().putString("zbTypeId", zbType);
    }

    @Override
    public View createContentView() {
        View view = View.inflate(context,R.layout.fragment_manage_coupon,null);
        return view;
    }

    @Override
    public void initView(View view) {
        relativeLayout.setVisibility(View.GONE);
        // A fresh transaction is needed for every change, because each one is committed once with
        // commit().
        fragmentManager = getChildFragmentManager();
        transaction = fragmentManager.beginTransaction();

        // 一开始加载couponFragment
        args = new Bundle();
        args.putString("url", baseUrl);
        args.putString("zbTypeId", getArguments().getString("zbTypeId"));
        // On a later initView the child that already exists is shown instead of being added a
        // second time.
        if (couponFragment == null) {
            couponFragment = new CouponFragment();
            couponFragment.setSwitchListener(this);
            couponFragment.setArguments(args);
            transaction.add(R.id.switch_frameLayout, couponFragment);
        } else {
            transaction.show(couponFragment);
        }
        transaction.commit();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isViewReady = true;
        loadData();
    }

    @Override
    protected void loadData() {
        // `visible` comes from BaseFragment. All three conditions must hold, so whichever of
        // initData or a visibility change happens last is the one that triggers the load.
        if (isViewReady && visible && !loadStarted) {
            loadStarted = true;
            // 开始加载数据（此步骤已经省去）
            showPage(LoadingPage.LoadResult.success);
        }
    }

    /**
     * 暂时隐藏所有的fragment
     *
     * @param transaction
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (gridFragment != null) {
            transaction.hide(gridFragment);
        }
        if (couponFragment != null) {
            transaction.hide(couponFragment);
        }
    }


    /**
     * switch的回调方法
     *
     */
    //当用户点击切换到grid
    @Override
    public void onSwitchToGrid(ImageButton imbtn_switch) {
        //隐藏所有刷出来的fragment
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        // The grid is created once, with this fragment as its listener and the same args as the
        // list, and later switches only show it.
        if (gridFragment == null) {
            gridFragment = new SwitchGridView();
            gridFragment.setListener(this);
            gridFragment.setArguments(args);
            transaction.add(R.id.switch_frameLayout, gridFragment);
        } else {
            transaction.show(gridFragment);
        }
        transaction.commit();
    }

    //当用户点击切换回列表
    @Override
    public void onSwitchClicked(ImageButton imbtn_switch) {
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        if (couponFragment == null) {
            couponFragment = new CouponFragment();
            gridFragment.setArguments(args);
            transaction.add(R.id.switch_frameLayout, couponFragment);
        } else {
            transaction.show(couponFragment);
        }
        transaction.commit();
    }
}
