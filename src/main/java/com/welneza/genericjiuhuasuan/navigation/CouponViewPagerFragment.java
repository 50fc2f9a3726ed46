/*
 * Shows the coupon screen: initView sets the title and requests couponUrl asynchronously, and
 * parseCoupons turns the response into a one-row grid of coupon cells and a ViewPager with one
 * CouponFragmentManage page per coupon. Grid and pages come from the same coupons list in the same
 * order, so cell i and page i stand for one coupon. Grid clicks go to CouponItemClickListener and
 * page changes to CouponPageChangeListener, each given this fragment.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.CouponAdapter;
import com.welneza.genericjiuhuasuan.base.BaseFragment;
import com.welneza.genericjiuhuasuan.custom.MyCustomGridView;
import com.welneza.genericjiuhuasuan.model.CouponModel;
import com.welneza.genericjiuhuasuan.pager.CouponFragmentManage;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponViewPagerFragment extends BaseFragment {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.coupon_ViewPager)
    ViewPager viewPager;
    @BindView(R.id.hs_activity_tabbar)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.ll_activity_tabbar_content)
    LinearLayout ll_activity_tabbar_content;
    @BindView(R.id.coupon_grid)
    MyCustomGridView coupon_grid;
    String logTag = "Ok~Http";
    String couponUrl = "http://api.shop.example/?m=ios_zhibo&zbtype=1";

    private List<Fragment> fragments;
    /**
     * Shared with the grid adapter, which is handed this same list; parseCoupons clears and
     * refills it.
     */
    private List<CouponModel.CouponItem> couponItems = new ArrayList<>();
    private CouponModel couponModel;
    int columnWidth;
    private LinearLayout.LayoutParams gridLayoutParams;
    CouponAdapter gridAdapter;

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.fragment_coupon, null);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View rootView) {
        MainActivity.setStatusBarColor(getActivity(), R.color.white);
        createLoadingPage();
        loadCoupons(couponUrl);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    private void createLoadingPage() {
        title_name.setText(getResources().getString(
                R.string.tv_coupon_title));
    }

    /**
     * 加载精选数据
     */
    void loadCoupons(String url) {
        HttpUtils.getAsync(url, new CouponRequestCallback(this));
    }

    /**
     * 解析精选数据
     */
    void parseCoupons(String response) {
        if (couponItems != null) {
            couponItems.clear();
        }
        // If coupons is null or empty nothing is rebuilt, though couponItems has already been
        // cleared.
        couponModel = GsonUtils.fromJson(response, CouponModel.class);
        if (couponModel.coupons != null && couponModel.coupons.size() > 0) {
            couponItems.addAll(couponModel.coupons);
            setupGrid();
            setupViewPager();
        }
    }

    private void setupGrid() {
        int size = couponItems.size();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        // Sizes are in dp scaled by density: at density 2.0 a column is 170 px, and 4 coupons give
        // a 4 × 89 × 2 = 712 px grid, 4 dp per cell beyond the column width.
        columnWidth = (int) (85 * density);
        int gridWidth = (int) (size * 89 * density);
        gridLayoutParams = new LinearLayout.LayoutParams(gridWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        coupon_grid.setLayoutParams(gridLayoutParams);
        coupon_grid.setColumnWidth(columnWidth);
        // This spacing is in pixels, not scaled by density.
        coupon_grid.setHorizontalSpacing(5);
        coupon_grid.setStretchMode(GridView.NO_STRETCH);
        // One column per coupon puts every cell in a single row, which is why the width is set
        // explicitly above.
        coupon_grid.setNumColumns(size);
        gridAdapter = new CouponAdapter(getActivity(), couponItems);
        coupon_grid.setAdapter(gridAdapter);
        coupon_grid.setOnItemClickListener(itemClickListener);
    }

    private void setupViewPager() {
        // A fresh page list each parse, read by CouponPagerAdapter at call time.
        fragments = new ArrayList<>();
        for (int i = 0; i < couponModel.coupons.size(); i++) {
            String zbType = couponModel.coupons.get(i).zbType;
            // Each page receives the zbType of its coupon.
            fragments.add(new CouponFragmentManage(getActivity(), zbType));
        }
        // Uses getChildFragmentManager(), the same manager the fragment uses, as ClassifyFragment does.
        CouponPagerAdapter adapter = new CouponPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new CouponPageChangeListener(this));
    }

    /**
     * Serves pages straight from the fragments list, so its count matches the coupons last parsed.
     */
    public class CouponPagerAdapter extends FragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Empty body without calling super, so pages leaving the pager stay attached to the
         * fragment manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position,
                      Object object) {

        }
    }

    /**
     * Created with the fragment itself and attached to the grid in setupGrid.
     */
    private AdapterView.OnItemClickListener itemClickListener = new CouponItemClickListener(this);
}
