/*
 * Shows a titled screen with a tab strip over a ViewPager of four PostagePagerFragment pages.
 * initView sets the status bar color and title text. initData builds the pages and their adapter,
 * then links the tab strip to the pager. Tab titles come from a string array resource by position,
 * so the array needs an entry for each page.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.base.CommonFragment;
import com.welneza.genericjiuhuasuan.pager.PostagePagerFragment;

import java.util.ArrayList;
import java.util.List;

public class PostageFragment extends CommonFragment {

    @BindView(R.id.viewpagertab)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.ViewPager_postage)
    ViewPager viewPager;

    private String[] tabTitles;
    private List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_postagefragment;
    }

    @Override
    public void initView(View view) {
        MainActivity.setStatusBarColor(getActivity(),R.color.white);
        initTitle();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {
        initPager();
    }


    private void initTitle() {
        title_name.setText(getResources().getString(R.string.tv_Postage_title));
    }

    private void initPager() {
        tabTitles= getResources().getStringArray(R.array.PostageFragmentArrayList);
        fragments = new ArrayList<>();
        // The bounds 0 to 3 inclusive give four pages, PostagePagerFragment(0) through (3).
        for (int i = 0; i <= 3; i++) {
            fragments.add( new PostagePagerFragment(i));
        }
        PostagePagerAdapter pagerAdapter = new PostagePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Linked after setAdapter because the tab strip reads the adapter's page titles.
        smartTabLayout.setViewPager(viewPager);
    }



    /**
     * getCount follows the fragments list built in initPager, not the title array.
     */
    class PostagePagerAdapter extends FragmentPagerAdapter {
        public PostagePagerAdapter(FragmentManager ft) {
            super(ft);
        }

        @Override public CharSequence getPageTitle(int position) {
            // A null or empty array gives no title; otherwise the entry at the same position is
            // used, so the array needs at least four entries.
            return tabTitles != null && tabTitles.length > 0 ? tabTitles[position] : null;
        }

        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override public int getCount() {
            return fragments.size();
        }

        /**
         * Empty and without super, so pages scrolled away are not detached.
         */
        @Override public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

}
