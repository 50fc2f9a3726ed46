/*
 * Shows coupons as a two-column pull-to-refresh grid. initView reads url and zbTypeId from the
 * arguments and requests the first page, and createLoadingPage sets up the adapter and listeners.
 * bindResult turns each response into items, and SwitchRefreshListener uses currentPage to build
 * the next-page URL. A tap on the switch button goes to the host through SwitchListener.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.CouponGridAdapter;
import com.welneza.genericjiuhuasuan.base.BaseFragment;
import com.welneza.genericjiuhuasuan.model.CouponPagerModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.view.BackToTopHelper;

import java.util.ArrayList;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

public class SwitchGridView extends BaseFragment {
  @BindView(R.id.titleBar) RelativeLayout relativeLayout;
  @BindView(R.id.PullRefreshRecyclerview) PullRefreshRecyclerview refreshRecyclerview;
  @BindView(R.id.radioButton_back) ImageButton backButton;
  @BindView(R.id.imbtn_switch) ImageButton imbtn_switch;
  String logTag = "Ok~Http";
  /**
   * Together with url, typeId forms the first-page URL; appending &p=N to that URL selects a later
   * page.
   */
  String typeId;
  String url;
  private Bundle arguments;
  /**
   * Page number of the last bound response; it stays 0 until a response arrives, and while it is 0
   * loading more is skipped.
   */
  int currentPage;
  /**
   * Runs the delayed tasks that close the refresh indicators when offline.
   */
  Handler handler = new Handler();
  SwitchListener listener;
  CouponGridAdapter listAdapter;
  List<CouponPagerModel.CouponItem> items = new ArrayList<>();

  public interface SwitchListener {
    void onSwitchClicked(ImageButton switchButton);
  }

  @Override public View createContentView() {
    return View.inflate(context, R.layout.page_commodity_list, null);
  }

  @Override public void initView(View view) {
    // The arguments must be set before the view is built; otherwise the next line dereferences
    // null.
    arguments = getArguments();
    url = arguments.getString("url");
    typeId = arguments.getString("zbTypeId");
    requestData(url + typeId, true);
    createLoadingPage();
  }

  @Override public void initData(Bundle savedInstanceState) {
    imbtn_switch.setVisibility(View.VISIBLE);
    imbtn_switch.setBackgroundResource(R.drawable.btn_switch_list);
    //点击 将 GridView 切换为 ListView
    imbtn_switch.setOnClickListener(new SwitchClickListener(this));
  }

  @Override protected void loadData() {

  }

  /**
   * Must be called before the switch button is tapped, because SwitchClickListener calls the
   * listener without a null check.
   */
  public void setListener(SwitchListener listener) {
    this.listener = listener;
  }

  private void createLoadingPage() {
    relativeLayout.setVisibility(View.GONE);
    backButton.setVisibility(View.GONE);
    BackToTopHelper.bindBackToTop(refreshRecyclerview, backButton, 10);
    listAdapter = new CouponGridAdapter(getActivity());
    refreshRecyclerview.setScrollLoadEnabled(true);
    refreshRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    IndicatorViewHeaderLoadingLayout headerLayout = new IndicatorViewHeaderLoadingLayout(getActivity());
    headerLayout.setIndicatorStyle("Pacman");
    headerLayout.setIndicatorColor(getResources().getColor(R.color.Red));
    refreshRecyclerview.setHeaderLayout(headerLayout);
    refreshRecyclerview.setAdapter(listAdapter);
    refreshRecyclerview.setOnRefreshListener(new SwitchRefreshListener(this));
    //link to Activity about details of each item
    listAdapter.setOnItemClickListener(new SwitchItemClickListener(this));
  }

  /**
   * Sends an asynchronous GET; the callback carries isClearMode and decides whether bindResult
   * replaces the list or appends to it.
   */
  void requestData(String assembledUrl, boolean isClearMode) {
    //http请求数据解析
    HttpUtils.getAsync(assembledUrl, new SwitchDataCallback(this, isClearMode));
  }

  //绑定数据
  void bindResult(PullRefreshRecyclerview refreshRecyclerview, String result, boolean isClearMode) {
    // Parses the JSON into CouponPagerModel and records the page number. It then adds the page to
    // both items and the adapter, emptying them first in clear mode. A null or empty page switches
    // loading more off.
    List<CouponPagerModel.CouponItem> pageItems = new ArrayList<>();
    CouponPagerModel beanModel = GsonUtils.fromJson(result, CouponPagerModel.class);
    // remaining is totalPage minus pageNo, and currentPage is totalPage minus remaining; for 20 and 3
    // that gives remaining 17 and currentPage 3, so currentPage always equals beanModel.pageNo.
    int remaining = beanModel.totalPage - beanModel.pageNo;
    currentPage = beanModel.totalPage - remaining;//当前页码
    List<CouponPagerModel.CouponItem> list = beanModel.items;
    if (list != null) {
      if (isClearMode/*do clear*/) {
        // Clearing is skipped while nothing is held yet, as on the very first load.
        if (listAdapter != null && !items.isEmpty()) {
          items.clear();
          listAdapter.clear();
          listAdapter.notifyDataSetChanged();
        }
        pageItems.addAll(beanModel.items);
      } else {
        pageItems.addAll(beanModel.items);
      }
      // items receives the same page as the adapter, so a tapped position indexes the matching
      // coupon; with 10 items held, appending a 10-item page leaves 20 in both.
      items.addAll(pageItems);
      //添加数据
      listAdapter.addAll(pageItems);
      if (beanModel.items.isEmpty()) {
        refreshRecyclerview.setHasMoreData(false);
      }
    } else {
      refreshRecyclerview.setHasMoreData(false);
    }
  }
}
