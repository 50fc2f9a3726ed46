/*
 * Shows one coupon category as a pull-to-refresh, load-more list. initView reads url and zbTypeId
 * from the arguments and builds the list. initData starts the first request on url followed by
 * zbTypeId. bindPageData parses each response into the adapter and into pagerItems, and on a
 * refresh it first clears what was there. A switch button hands grid requests to the
 * SwitchListener that the managing fragment registers.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.CouponListAdapter;
import com.welneza.genericjiuhuasuan.base.BaseFragment;
import com.welneza.genericjiuhuasuan.model.CouponPagerModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.view.BackToTopHelper;

import java.util.ArrayList;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

/**
 * Shows one coupon category as a pull-to-refresh list. The url and zbTypeId arguments are
 * required, because initView reads them before anything else.
 */
public class CouponFragment extends BaseFragment {

    Handler handler = new Handler();

    String okHttpTag = "Ok~Http";

    private CouponListAdapter adapter;

    /**
     * This holds the same rows that were added to the adapter. The refresh path checks it to
     * decide whether anything needs clearing.
     */
    List<CouponPagerModel.CouponItem> pagerItems = new ArrayList<>();

    @BindView(R.id.radioButton_back)
    ImageButton backButton;

    @BindView(R.id.titleBar)
    RelativeLayout relativeLayout;

    @BindView(R.id.PullRefreshRecyclerview)
    PullRefreshRecyclerview pullRefreshRecyclerview;

    @BindView(R.id.imbtn_switch)
    ImageButton imbtn_switch;

    private Bundle arguments; //接收传递过来的参数

    String url;
    String zbTypeId;
    /**
     * This is set from the pageNo of the last parsed response.
     */
    int currentPage;

    @Override
    public View createContentView() {
        View view = View.inflate(context,R.layout.page_commodity_list,null);
        return view;
    }

    @Override
    public void initView(View view) {
        // getArguments() must return the arguments set by CouponFragmentManage. If they are missing,
        // getString throws a null pointer exception here.
        arguments = getArguments();
        url = arguments.getString("url");
        zbTypeId = arguments.getString("zbTypeId");
        createLoadingPage();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 开始加载数据
        requestData(url + zbTypeId, true);
        imbtn_switch.setVisibility(View.VISIBLE);
        imbtn_switch.setBackgroundResource(R.drawable.btn_switch_grid);
        // The switch button is shown only once data loading has begun, and its click is handled by
        // CouponSwitchClickListener.
        imbtn_switch.setOnClickListener(new CouponSwitchClickListener(this));
    }

    private void createLoadingPage() {

        // The fragment's own title bar is hidden, as in the managing fragment.
        relativeLayout.setVisibility(View.GONE);
        // 设置RecylerView的布局管理对象

        pullRefreshRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with null data, and rows are added later through addAll in
        // bindPageData.
        adapter = new CouponListAdapter(getActivity(),getActivity(), null); //商品的适配器
        pullRefreshRecyclerview.setScrollLoadEnabled(true); //设置上拉加载~
        adapter.setOnItemClickListener(new CouponItemClickListener(this));
        //设置返回顶部按钮（如果不使用可将该代码删除）
        backButton.setVisibility(View.GONE);
        // The back button starts hidden, and BackToTopHelper is given the list, the button and the
        // value 10.
        BackToTopHelper.bindBackToTop(pullRefreshRecyclerview, backButton, 10);

        IndicatorViewHeaderLoadingLayout loadingLayout = new IndicatorViewHeaderLoadingLayout(getActivity());
        loadingLayout.setIndicatorStyle("Pacman");
        loadingLayout.setIndicatorColor(getResources().getColor(R.color.Red));
        pullRefreshRecyclerview.setHeaderLayout(loadingLayout);

        pullRefreshRecyclerview.setAdapter(adapter);
        // The refresh listener receives this fragment so it can start requests through
        // requestData.
        pullRefreshRecyclerview.setOnRefreshListener(new CouponRefreshListener(this));
    }

    void requestData(final String url, boolean isRefresh) {

        // The request runs asynchronously, and the isRefresh flag travels with the callback to say
        // whether rows are replaced or appended.
        HttpUtils.getAsync(url,new CouponDataCallback(this,isRefresh));
    }

    /**
     * Parses one page of JSON and adds its items. On a refresh, rows are cleared first, but only
     * when earlier rows exist. A null or empty item list turns off further load-more.
     */
    void bindPageData(PullRefreshRecyclerview pullRefreshRecyclerview, String responseString, boolean isRefresh) {

        List<CouponPagerModel.CouponItem> couponItemList = new ArrayList<>();
        CouponPagerModel pagerModel = GsonUtils.fromJson(responseString, CouponPagerModel.class);
        int remaining = pagerModel.totalPage - pagerModel.pageNo;
        // This works out to pageNo: totalPage - (totalPage - pageNo) = pageNo. For example, with
        // totalPage 5 and pageNo 2, remaining is 3 and currentPage is 2.
        currentPage = pagerModel.totalPage - remaining;

        if (pagerModel.items != null){
            if (isRefresh){
                // The clear and the notify are skipped on the first load, when pagerItems is still
                // empty.
                if (adapter != null && !pagerItems.isEmpty()) {
                    pagerItems.clear();
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                couponItemList.addAll(pagerModel.items);
            } else {
                couponItemList.addAll(pagerModel.items);
            }
            // The same page is added to both pagerItems and the adapter, so the two stay the same
            // length.
            pagerItems.addAll(couponItemList);
            adapter.addAll(couponItemList);
            // A page that came back empty still goes through addAll, which adds nothing, and then
            // load-more is stopped.
            if (pagerModel.items.isEmpty()){
                pullRefreshRecyclerview.setHasMoreData(false);
            }
        } else {
            // 当后面返回数据为空时设置此功能
            pullRefreshRecyclerview.setHasMoreData(false);
        }
    }

    /**
     * The managing fragment implements this interface to swap the list for a grid.
     */
    public interface SwitchListener{
        // 当用户想要切换成gridview
        void onSwitchToGrid(ImageButton imageButton);
    }

    // 保存它的切换监听器
    SwitchListener switchListener;

    // 暴露一个接口用来设置监听
    public void setSwitchListener(SwitchListener switchListener){
        // Only one listener is kept, and a new call replaces the old one.
        this.switchListener = switchListener;
    }
}
