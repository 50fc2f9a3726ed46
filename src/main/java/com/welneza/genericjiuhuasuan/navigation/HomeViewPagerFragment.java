/*
 * Builds the home screen: a tab strip over a ViewPager whose pages and titles come from a JSON
 * response, plus a drop-down indicator panel that an arrow icon toggles. initData posts a
 * HomeLoadRunnable after 500 ms. requestHomeData hands a URL to HttpUtils with a
 * HomeRequestCallback, and showRotateData parses a reply, opens the update and ad dialogs, then
 * builds one HomePagerFragment per nav item. Whether the panel is open is read only from the popup
 * layout's visibility, and onClick changes several views and the child back stack together. Bound
 * views are also copied into public static fields, which the static rotateIndicatorNext reads.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.ClassifyFragmentActivity;
import com.welneza.genericjiuhuasuan.activity.HomeFindNameActivity;
import com.welneza.genericjiuhuasuan.base.BaseFragment;
import com.welneza.genericjiuhuasuan.fragment.IndicatorFragment;
import com.welneza.genericjiuhuasuan.model.RotateModel;
import com.welneza.genericjiuhuasuan.pager.HomePagerFragment;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;
import com.welneza.genericjiuhuasuan.util.UpdateManager;
import com.welneza.genericjiuhuasuan.view.AdvertisingDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用首页，实现TabLayout + viewpager
 *
 */

public class HomeViewPagerFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.linearLayout_PopupWindow)
    RelativeLayout linearLayout_PopupWindow;
    @BindView(R.id.indicator_imageview)
    ImageView indicator_imageview;
    @BindView(R.id.Exit_layout)
    AutoLinearLayout Exit_layout;
    @BindView(R.id.layout_findName)
    RelativeLayout layout_findName;
    @BindView(R.id.imbtn_classify)
    ImageView imbtn_classify;
    @BindView(R.id.home_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.indecator_frameLayout)
    View IndictorFragment;
    @BindView(R.id.viewpagertab)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.AppLog)
    ImageView AppLog;

    /**
     * Created in showRotateData only when the response has nav items, and stays null otherwise.
     */
    private HomePagerAdapter pagerAdapter;
    /**
     * Set to this fragment's child FragmentManager in createLoadingPage; showIndicatorFragment
     * pushes onto its back stack and onClick pops it, so it must be set before any click.
     */
    public static FragmentManager fragmentManager;
    String homeUrl = "http://web.api.example/?m=ios_index&list=1";
    String okHttpTag = "Ok~Http";

    private String[] tabTitles;
    private List<Fragment> fragments;
    /**
     * Holds the last parsed response; each showRotateData call replaces it.
     */
    public static RotateModel rotateModel;
    /**
     * Nav items behind the tab titles; showRotateData appends to it, and
     * HomePagerAdapter.getPageTitle reads it by position.
     */
    private List<RotateModel.RotateGroup.NavItem> tabItems = new ArrayList<>();
    /**
     * Static copies of bound views, assigned in initView; they point at the views of the most
     * recently initialised instance.
     */
    public static View popupView;
    public static ViewPager viewPager;
    public static View tabLayoutView;
    public static View exitLayoutView;
    public static View indicatorFrameView;
    public static View indicatorImageView;



    /**
     * Inflated with a null parent, so the root element's layout params are not resolved against a
     * container.
     */
    @Override public View createContentView() {
        return View.inflate(context, R.layout.viewpager_home, null);
    }

    /**
     * Copies the bound views into the static fields first, so that rotateIndicatorNext can find
     * indicatorImageView once a click arrives.
     */
    @Override public void initView(View view) {
        popupView = linearLayout_PopupWindow;
        tabLayoutView = smartTabLayout;
        exitLayoutView = Exit_layout;
        indicatorFrameView = IndictorFragment;
        indicatorImageView = indicator_imageview;
        viewPager = mViewPager;
        MainActivity.setStatusBarColor(getActivity(),R.color.white);
        createLoadingPage();
    }
    @Override protected void loadData() {}


    /**
     * The no-argument Handler uses the calling thread's Looper; the runnable is given this
     * fragment and runs after 500 ms.
     */
    @Override public void initData(Bundle savedInstanceState) {
       new Handler().postDelayed(new HomeLoadRunnable(this),500);
    }

    /**
     * Sets the closed-panel state: indicator shown, exit layer and popup hidden. onClick treats a
     * GONE popup as closed, so this starting state has to match.
     */
    private void createLoadingPage() {
        indicator_imageview.setVisibility(View.VISIBLE);
        Exit_layout.setVisibility(View.GONE);
        linearLayout_PopupWindow.setVisibility(View.GONE);
        imbtn_classify.setOnClickListener(this);
        layout_findName.setOnClickListener(this);
        indicator_imageview.setOnClickListener(this);
        Exit_layout.setOnClickListener(this);
        fragmentManager = getChildFragmentManager();


    }



    /**
     * Both close paths undo the same set of changes the open path makes; if one path changes a
     * view the others do not, the visibility check stops matching the screen.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.indicator_imageview:
                if (linearLayout_PopupWindow.getVisibility() == View.GONE) {
                    startIndicatorRotation();
                    Exit_layout.setVisibility(View.VISIBLE);
                    linearLayout_PopupWindow.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the tab strip's space, so the layout does not shift while
                    // the panel is open.
                    smartTabLayout.setVisibility(View.INVISIBLE);
                    Exit_layout.setBackgroundColor(getResources().getColor(R.color.translucent1));
                    IndictorFragment.setBackgroundColor(getResources().getColor(R.color.translucent1));

                    // Pushes an IndicatorFragment onto the child back stack with slide-from-top
                    // animations; the popBackStack calls in the close paths remove it again.
                    showIndicatorFragment(R.anim.fragment_slide_in_from_top,R.anim.fragment_slide_out_to_top,
                            R.anim.fragment_slide_in_from_top,R.anim.fragment_slide_out_to_top);
                }else {
                    // Closing path: popBackStack undoes the transaction added by
                    // showIndicatorFragment, then views and backgrounds return to their closed
                    // state.
                    rotateIndicatorNext(getActivity());
                    fragmentManager.popBackStack();
                    Exit_layout.setVisibility(View.GONE);
                    linearLayout_PopupWindow.setVisibility(View.GONE);
                    smartTabLayout.setVisibility(View.VISIBLE);
                    IndictorFragment.setBackgroundColor(getResources().getColor(R.color.translucent));
                    Exit_layout.setBackgroundColor(getResources().getColor(R.color.translucent));
                }
                break;
            case R.id.Exit_layout:
                // The exit layer acts only while the panel is open, and repeats the indicator's
                // close steps.
                if (linearLayout_PopupWindow.getVisibility() == View.VISIBLE) {
                        rotateIndicatorNext(getActivity());
                    fragmentManager.popBackStack();
                        Exit_layout.setBackgroundColor(getResources().getColor(R.color.translucent));
                        IndictorFragment.setBackgroundColor(getResources().getColor(R.color.translucent));
                        linearLayout_PopupWindow.setVisibility(View.GONE);
                    smartTabLayout.setVisibility(View.VISIBLE);
                    Exit_layout.setVisibility(View.GONE);

                }
                break;
            case R.id.layout_findName:
                // Both navigation buttons skip the launch when NetworkUtil.isRapidClick() returns
                // true; an exit animation of 0 leaves the current screen without an animation.
                if (!NetworkUtil.isRapidClick()){
                    startActivity(new Intent(getActivity(), HomeFindNameActivity.class));
                    getActivity().overridePendingTransition(R.anim.in_from_right,
                            0);
                }
                break;
            case R.id.imbtn_classify:
                if (!NetworkUtil.isRapidClick()){
                    startActivity(new Intent(getActivity(), ClassifyFragmentActivity.class));
                    getActivity().overridePendingTransition(R.anim.in_from_right, 0);
                }
                break;

            default:
                break;
        }
    }

    /**加载首页网络请求数据**/
        void requestHomeData(String homeUrl) {
            // Fires an asynchronous request; HomeRequestCallback is given this fragment as its
            // target.
            HttpUtils.getAsync(homeUrl,new HomeRequestCallback(this));
        }

    /**显示返回的数据**/
    void showRotateData(String json) {
        // Overwrites the static rotateModel with the parsed reply.
        rotateModel = GsonUtils.fromJson(json, RotateModel.class);
        // A non-empty versionName starts an update check with a fixed release note, passing false
        // to checkUpdate.
        if (!rotateModel.versionName.isEmpty()) {
            UpdateManager manager = new UpdateManager(getActivity(), rotateModel.versionName, rotateModel.downloadUrl, "1.修复应用部分已知问题");
            manager.checkUpdate(false);
        }
        if (rotateModel.data.ad != null){
            AdvertisingDialog.show(getActivity(), rotateModel.data.ad.imageUrl, rotateModel.data.ad.staUrl,
                    rotateModel.data.ad.width, rotateModel.data.ad.height);
        }
        // Tabs are built only when the response has at least one nav item; otherwise no adapter is
        // set here and tabTitles stays null.
        if (rotateModel.data.navs != null
        && rotateModel.data.navs.size()>0){
            // Items are appended, and titles and ids are then copied from the whole tabItems list.
            tabItems.addAll(rotateModel.data.navs);
            fragments = new ArrayList<>();
            tabTitles = new String[tabItems.size()];
            int[] nav_ids = new int[tabItems.size()];
            for (int i=0; i< tabItems.size(); i++) {
                tabTitles[i] = tabItems.get(i).title;
                nav_ids[i] = tabItems.get(i).id;
            }
            // Only the first page gets true. Example: nav ids [5, 8, 9] give HomePagerFragment(5,
            // true), (8, false) and (9, false).
            for (int i=0; i< nav_ids.length;i++){
                if (i > 0){
                    fragments.add( new HomePagerFragment(nav_ids[i],false));
                }else {
                    fragments.add( new HomePagerFragment(nav_ids[i],true));
                }
            }
            pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            // Keeps up to two pages on each side of the current one; on page 0, pages 1 and 2 stay
            // loaded.
            mViewPager.setOffscreenPageLimit(2);
            setPageListener();
            // Called after setAdapter because SmartTabLayout builds its tabs from the pager's
            // adapter and its page titles.
            smartTabLayout.setViewPager(mViewPager);

        }

        // The logo stays hidden unless logoUrl is non-empty; TextUtils.isEmpty also treats null as
        // empty.
        AppLog.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(rotateModel.logoUrl)){
            AppLog.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(rotateModel.logoUrl, AppLog, ImageLoaderOptions.plainOptions());
        } else {
            AppLog.setVisibility(View.GONE);
        }

    }

    /**
     * Serves the fragments list prebuilt in showRotateData, with titles from tabItems at the same
     * index.
     */
    class HomePagerAdapter extends FragmentPagerAdapter {
        public HomePagerAdapter(FragmentManager ft) {
            super(ft);
        }

        /**
         * Gives the nav item's title, or null when that title is null.
         */
        @Override public CharSequence getPageTitle(int position) {
            return tabItems.get(position).title != null &&
                    tabItems.size() > 0 ?
                    tabItems.get(position).title : null;
        }

        @Override public int getCount() {
            return fragments.size();
        }

        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }
        /**
         * Left empty without calling super, so pages outside the offscreen limit are not detached
         * and keep their views.
         */
        @Override public void destroyItem(ViewGroup container, int position, Object object) {

        }

    }

    /**
     * viewPager改变监听
     */
    private void setPageListener() {
        // The listener is given this fragment; addOnPageChangeListener adds to the existing
        // listeners, so each call registers one more.
        mViewPager.addOnPageChangeListener(new HomePageChangeListener(this));
    }


    /**
     * indicator 点击旋转上部分
     */
    private void startIndicatorRotation() {
        // Turns the icon with a constant-speed interpolator; setFillAfter keeps the end angle, so
        // the icon stays turned while the panel is open.
        Animation animation;
        animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.image_first_rotate_180);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setFillAfter(true);
        indicator_imageview.startAnimation(animation);
    }

    /**
     * indicator 点击旋转下部阿分
     */
    public static void rotateIndicatorNext(Context context) {
        // Static, so callers need no instance; it animates the static indicatorImageView, so
        // initView must have run first or this throws NullPointerException.
        Animation animation;
        animation = AnimationUtils.loadAnimation(context,
                R.anim.image_next_rotate_360);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setFillAfter(true);
        indicatorImageView.startAnimation(animation);

    }

    /**
     * Adds a new IndicatorFragment to the indicator frame on each open, passing tabTitles under
     * the key "title"; that array is null until showRotateData has built tabs.
     */
    private void showIndicatorFragment(int enter,int exit,int popenter,int popexit) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(enter,exit,popenter,popexit);
        IndicatorFragment indicatorFragment = new IndicatorFragment();
        Bundle bundl = new Bundle();
        bundl.putStringArray("title",tabTitles);
        indicatorFragment.setArguments(bundl);
        transaction.add(R.id.indecator_frameLayout, indicatorFragment);
        // The back stack entry is what lets popBackStack in onClick remove the fragment with the
        // pop animations.
        transaction.addToBackStack(null);
        // Commits even after the host's state was saved; such a change can be lost if the state is
        // later restored.
        transaction.commitAllowingStateLoss();
    }

}
