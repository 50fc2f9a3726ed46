/*
 * Shows a bottom tab bar, built as a grid, and swaps five child fragments in a single container.
 * initView shows the home pager at once with a default five-column tab adapter. initData then
 * fetches a config from homeUrl. If the response has bottom pictures, the adapter is rebuilt from
 * them, the column count is set to their number and the view returns to tab 0. On failure the
 * default adapter is set again. Every tab switch hides each child created so far, then adds the
 * chosen child on its first visit or shows it later, so children are built lazily and then kept.
 */
package com.welneza.genericjiuhuasuan;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.adapter.BottomTabAdapter;
import com.welneza.genericjiuhuasuan.base.BaseFragment;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.custom.MyCustomGridView;
import com.welneza.genericjiuhuasuan.fragment.CollectFragment;
import com.welneza.genericjiuhuasuan.model.AppConfigModel;
import com.welneza.genericjiuhuasuan.navigation.ClassifyFragment;
import com.welneza.genericjiuhuasuan.navigation.CouponViewPagerFragment;
import com.welneza.genericjiuhuasuan.navigation.HomeViewPagerFragment;
import com.welneza.genericjiuhuasuan.navigation.PostageFragment;
import com.welneza.genericjiuhuasuan.navigation.UserCenterFragment;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

@SuppressWarnings("ALL")
public class HomeFragment extends BaseFragment {

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private HomeViewPagerFragment homeViewPagerFragment;
    private ClassifyFragment classifyFragment;
    private CouponViewPagerFragment couponFragment;
    private PostageFragment postageFragment;
    private UserCenterFragment userCenterFragment;
    private CollectFragment collectFragment;
    MyCustomGridView gridView;
    BottomTabAdapter adapter;
    private final String okHttpTag = "~Ok_Http";
    /**
     * Endpoint requested in initData; its body is parsed as an AppConfigModel to get the tab
     * pictures.
     */
    private String homeUrl = "http://web.example/?m=ios_index&a=before_index";

    @Override
    public View createContentView() {

        View view=View.inflate(context,R.layout.fragment_home,null);
        return view;
    }

    @Override
    public void initView(View view) {
        // Reports success at once, since the tab content does not wait on any load; the tab icons
        // arrive later from initData's request.
        showPage(LoadingPage.LoadResult.success);

        // Uses the child manager so the tab fragments are nested in this fragment and placed in
        // its ViewPager_fragment container.
        fragmentManager=getChildFragmentManager();
        gridView=(MyCustomGridView) view.findViewById(R.id.Home_RadioGroup);
        //添加默认HomeViewPagerFragment
        transaction=fragmentManager.beginTransaction();
        // On the first call every field is still null, so nothing is hidden and the home pager is
        // simply added.
        hideFragments(transaction);
        if (homeViewPagerFragment==null) {
            homeViewPagerFragment =new HomeViewPagerFragment();
            transaction.add(R.id.ViewPager_fragment,homeViewPagerFragment);
        } else {
            transaction.show(homeViewPagerFragment);
        }
        transaction.commit();
        adapter=new BottomTabAdapter(getActivity());
        gridView.setAdapter(adapter);
        // Five columns line up with the five cases in switchTab.
        gridView.setNumColumns(5);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                // The grid position is passed straight through, so position 0 is home and position
                // 4 is the user center; a position outside 0–4 hides everything and shows nothing.
                switchTab(position);

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //通过网络请求获取Icon图标数据
        HttpUtils.getAsync(homeUrl, new HttpUtils.StringCallback<String>() {

            @Override
            public void onFailure(Request request, Exception e) {
                // Falls back to the same default adapter and column count that initView set.
                adapter=new BottomTabAdapter(getActivity());
                gridView.setAdapter(adapter);
                gridView.setNumColumns(5);
            }

            @Override
            public void onSuccess(String response) {
                AppConfigModel configModel=GsonUtils.fromJson(response,AppConfigModel.class);
                // Binds only when at least one bottom picture came back; otherwise the default
                // tabs stay in place.
                if (configModel.bottomPics!=null&&configModel.bottomPics.size()>0){
                    bindHomeData(configModel);
                }
            }
        });

    }

    @Override
    protected void loadData() {

    }

    private void bindHomeData(AppConfigModel appConfigModel){
        adapter=new BottomTabAdapter(getActivity(),appConfigModel.bottomPics);
        gridView.setAdapter(adapter);
        // One column per picture, so four pictures give four columns and only cases 0–3 of
        // switchTab can be reached by tapping.
        gridView.setNumColumns(appConfigModel.bottomPics.size());
        // After the adapter is replaced, this restores the highlight and the visible fragment to
        // the home tab.
        switchTab(0);
    }
    private void switchTab(int position){
        // A new transaction is needed for each switch because a committed transaction cannot be
        // reused; this local shadows the field.
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        hideFragments(transaction);
        // The highlight is updated in the adapter before the fragment swap, and
        // notifyDataSetChanged redraws the grid cells.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        switch (position){
            case 0:
                // Each child is created and added only once; later visits use show so its view and
                // state survive.
                if (homeViewPagerFragment==null) {
                    homeViewPagerFragment=new HomeViewPagerFragment();
                    transaction.add(R.id.ViewPager_fragment,homeViewPagerFragment);
                } else {
                    transaction.show(homeViewPagerFragment);
                }
                break;
            case 1:
                if (postageFragment==null) {
                    postageFragment=new PostageFragment();
                    transaction.add(R.id.ViewPager_fragment,postageFragment);
                } else {
                    transaction.show(postageFragment);
                }
                break;
            case 2:
                if (couponFragment==null) {
                    couponFragment=new CouponViewPagerFragment();
                    transaction.add(R.id.ViewPager_fragment,couponFragment);
                } else {
                    transaction.show(couponFragment);
                }
                break;
            case 3:
                if (classifyFragment==null) {
                    classifyFragment=new ClassifyFragment();
                    transaction.add(R.id.ViewPager_fragment,classifyFragment);
                } else {
                    transaction.show(classifyFragment);
                }
                break;
            case 4:

                    if (userCenterFragment==null) {
                        userCenterFragment=new UserCenterFragment();
                        transaction.add(R.id.ViewPager_fragment,userCenterFragment);
                    } else {
                        transaction.show(userCenterFragment);
                    }

                break;


        }
        transaction.commit();
    }

    /**
     * Hides only the fragments created so far, leaving the container empty until the caller adds
     * or shows one.
     */
    private void hideFragments(FragmentTransaction transaction){
        if (postageFragment!=null) {
            transaction.hide(postageFragment);
        }
        if (classifyFragment!=null) {
            transaction.hide(classifyFragment);
        }
        if (userCenterFragment!=null) {
            transaction.hide(userCenterFragment);
        }
        if (couponFragment!=null) {
            transaction.hide(couponFragment);
        }
        if (homeViewPagerFragment!=null) {
            transaction.hide(homeViewPagerFragment);
        }
    }

}
