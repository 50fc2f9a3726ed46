/*
 * Builds the home tab: a two-column pull-to-refresh product grid plus one extra view, placed as
 * header or footer, that holds a banner, a category grid, four special images and a horizontal row
 * of discounted products. Once the view exists and the fragment is visible, loadData sends two
 * asynchronous requests, once only. The home data response feeds parseHomeData, which fills the
 * extra view, and the product list response feeds parseCommodityList, which fills the adapter.
 * Callback and listener objects receive this fragment and use its package-private methods and
 * fields. Taps on specials and categories can lead to startTargetActivity, which picks a screen
 * from a numeric type string.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.BrandSessionFragmentActivity;
import com.welneza.genericjiuhuasuan.activity.TypeGridViewActivity;
import com.welneza.genericjiuhuasuan.activity.TypeListViewActvity;
import com.welneza.genericjiuhuasuan.adapter.CommodityRecyclerAdapter;
import com.welneza.genericjiuhuasuan.adapter.RotateAdapter;
import com.welneza.genericjiuhuasuan.base.BaseFragment;
import com.welneza.genericjiuhuasuan.custom.Banner;
import com.welneza.genericjiuhuasuan.custom.MyCustomGridView;
import com.welneza.genericjiuhuasuan.model.CommodityModel;
import com.welneza.genericjiuhuasuan.model.RotateModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;
import com.welneza.genericjiuhuasuan.view.BackToTopHelper;

import java.util.ArrayList;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

/**
 * 首页
 */
public class HomePagerFragment extends BaseFragment {

    private ImageView headerImage1;
    private ImageView headerImage2;
    private ImageView headerImage3;
    private ImageView headerImage4;
    private Banner headerBanner;
    /**
     * 分类数据
     */
    private List<RotateModel.RotateGroup.RotateCategory> categoryList = new ArrayList<>();
    /**
     * Last parsed home response; it is replaced on every parseHomeData call.
     */
    RotateModel rotateModel;

    /**
     * Six parallel lists filled by parseHomeData with one entry per special in response order, so
     * index i in each list describes the same special. They stay null until a response with
     * specials arrives.
     */
    ArrayList<String> titleList;
    ArrayList<String> subtitleList;
    ArrayList<String> imageUrlList;
    ArrayList<String> itemIdList;
    ArrayList<String> bannerTypeList;
    ArrayList<String> kidList;

    /**
     * Written by parseCommodityList and always ends equal to the response's curPage.
     */
    int currentPage;
    private MyCustomGridView headerGridView;

    private ImageView cornerImage1;
    private ImageView cornerImage2;
    private HorizontalScrollView horizontalScrollView;


    LinearLayout horizontalList;
    private ImageView insertImage;

    private CommodityRecyclerAdapter adapter;
    /**
     * viewCreated, the inherited visible flag and requested together gate loadData, so the two
     * requests go out at most once per instance and only after the views exist.
     */
    private boolean viewCreated;
    private boolean requested;

    String okHttpTag = "Ok~Http";
    String listUrl = "http://api.shop.example/?m=ios_index&list=1";
    String categoryUrl = "http://api.shop.example/?m=ios_index&a=cate_index&cateid=";

    Handler handler = new Handler();

    /**
     * Raw banner entries handed to the Banner widget; they are cleared and refilled on each parse
     * that carries banners.
     */
    List<RotateModel.RotateGroup.RotateItem> bannerList = new ArrayList<>();
    private ArrayList<String> bannerTitles = new ArrayList<String>();
    private ArrayList<String> bannerUrls = new ArrayList<String>();
    private ArrayList<String> bannerLinks = new ArrayList<String>();

    ArrayList<String> navTitleList = new ArrayList<>();
    ArrayList<String> navIconList = new ArrayList<>();
    ArrayList<String> navLinkList = new ArrayList<>();

    String pendingTitle = null;
    String pendingSubtitle = null;
    String pendingImage = null;

    /**
     * Products shown in the horizontal row; this class appends to it and never clears it.
     */
    List<RotateModel.RotateGroup.RotateProduct> insertList = new ArrayList<>();

    @BindView(R.id.titleBar)
    RelativeLayout relativeLayout;

    @BindView(R.id.PullRefreshRecyclerview)
    PullRefreshRecyclerview refreshRecyclerview;

    @BindView(R.id.radioButton_back)
    ImageButton backButton;

    private View.OnClickListener headerClickListener;

    {
        // An instance initializer runs before either constructor body, so both constructors get
        // the listener. One instance is shared by all four special images.
        headerClickListener = new HomeTabSelectListener(this);
    }

    /**
     * 商品信息集合
     */
    List<CommodityModel.CommodityItem> commodityList = new ArrayList<>();
    /**
     * Appended to the category endpoint to choose which product list is fetched; it stays 0 with
     * the no-argument constructor.
     */
    int categoryId;

    /**
     * True places the extra view above the products and false places it below them.
     */
    boolean headerAtTop;

    public HomePagerFragment() {
    }

    /**
     * Stores the category and the header placement, which loadData and createLoadingPage read
     * later.
     */
    @SuppressLint("ValidFragment")
    public HomePagerFragment(int categoryId, boolean headerAtTop) {
        this.categoryId = categoryId;
        this.headerAtTop = headerAtTop;
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.page_commodity_list, null);
    }

    @Override
    public void initView(View view) {

        // initRecyclerView must run first because loadData's responses write into the adapter and
        // header views that it creates.
        initRecyclerView(view);

        viewCreated = true;
        loadData();
    }

    @Override
    protected void loadData() {
        // The first call that meets all three conditions sends both requests. Any later call, such
        // as one after a visibility change, does nothing because requested stays true.
        if (viewCreated && visible && !requested) {
            requested = true;
            requestHomeData(listUrl);
            // The product request always starts as a refresh, so parseCommodityList replaces any
            // items that are already shown.
            requestCommodities("http://api.shop.example/?m=ios_index&a=cate_index&cateid=" + categoryId, true);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Moves focus to the category grid on every resume; focusGrid needs headerGridView, which
        // createLoadingPage sets.
        focusGrid();
    }

    private void initRecyclerView(View view) {

        // The layout's title bar is not used on this tab, and the back button starts hidden.
        relativeLayout.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);

        BackToTopHelper.bindBackToTop(refreshRecyclerview, backButton, 10);


        // The adapter must exist before createLoadingPage, which adds the extra view to it.
        adapter = new CommodityRecyclerAdapter(getActivity());

        refreshRecyclerview.setScrollLoadEnabled(true); //加载是否开启滚动加载

        refreshRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        IndicatorViewHeaderLoadingLayout headerLayout = new IndicatorViewHeaderLoadingLayout(getActivity());
        headerLayout.setIndicatorStyle("Pacman");
        headerLayout.setIndicatorColor(getResources().getColor(R.color.Red));
        refreshRecyclerview.setHeaderLayout(headerLayout);

        refreshRecyclerview.setAdapter(adapter);

        refreshRecyclerview.setOnRefreshListener(new HomeRefreshListener(this));

        createLoadingPage();

        adapter.setOnItemClickListener(new HomeItemClickListener(this));
    }

    private void createLoadingPage() {

        // Inflated without a parent, so the view has no layout params until the adapter places it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_roll_pagerview, null);

        headerBanner = (Banner) view.findViewById(R.id.banner);

        headerGridView = (MyCustomGridView) view.findViewById(R.id.header_grediview);

        horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.scroll_view_id);
        horizontalList = (LinearLayout) view.findViewById(R.id.horizontal_list);

        // Four fixed slots for specials; parseHomeData fills at most these four.
        headerImage1 = (ImageView) view.findViewById(R.id.image1);
        headerImage2 = (ImageView) view.findViewById(R.id.image2);
        headerImage3 = (ImageView) view.findViewById(R.id.image3);
        headerImage4 = (ImageView) view.findViewById(R.id.image4);

        // Keeps the grid from taking focus away from the scrolling list until focusGrid changes
        // its focus settings.
        headerGridView.setFocusable(false);

        if (headerAtTop) {
            adapter.addHeader(view);
        } else {
            adapter.addFooter(view);
        }

        //手动测量，确定HorizontalList的高度和宽度
        horizontalList.measure(View.MeasureSpec.makeMeasureSpec
                (0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec
                (0, View.MeasureSpec.UNSPECIFIED));
    }


    /**
     * Asynchronous: the method returns before any response arrives, and the response is handled
     * through the callback, which holds this fragment.
     */
    void requestHomeData(String url) {
        HttpUtils.getAsync(url,
                new HomeSideDataCallback(this));
    }

    /**
     * All work below sits under the banners check, so a response without banners changes nothing
     * on screen, even if it carries categories, specials or products. rotateModel.data must be
     * non-null, or the field reads throw NullPointerException.
     */
    void parseHomeData(String result) {

        rotateModel = GsonUtils.fromJson(result, RotateModel.class);

        // A fresh adapter is built on every parse and attached only when categories are present.
        RotateAdapter categoryAdapter = new RotateAdapter(getActivity());

        // Lists are cleared only when an earlier parse filled bannerList.
        if (bannerList != null && bannerList.size() > 0) {
            bannerList.clear();
            categoryList.clear();
            bannerTitles.clear();
            bannerUrls.clear();
            bannerLinks.clear();

        }

        if (rotateModel.data.banners != null) {

            bannerList.addAll(rotateModel.data.banners);
            setupBanner();

            if (rotateModel.data.categories != null) {

                // The field gets a new list rather than reusing the old one, and the category
                // adapter receives this new list.
                categoryList = new ArrayList<>();
                categoryList.addAll(rotateModel.data.categories);
                categoryAdapter.setItems(categoryList);

                headerGridView
                        .setAdapter(categoryAdapter);
                headerGridView
                        .setOnItemClickListener(new HomeProductClickListener(this));

            }

            if (rotateModel.data.specials != null) {
                // New lists on each parse keep entries from an earlier response from mixing with
                // the current specials.
                titleList = new ArrayList<>();
                subtitleList = new ArrayList<>();
                imageUrlList = new ArrayList<>();
                itemIdList = new ArrayList<>();
                bannerTypeList = new ArrayList<>();
                kidList = new ArrayList<>();

                for (int i = 0; i < rotateModel.data.specials.size(); i++) {
                    titleList.add(rotateModel.data.specials.get(i).title);
                    subtitleList.add(rotateModel.data.specials.get(i).subtitle);
                    imageUrlList.add(rotateModel.data.specials.get(i).imageUrl);
                    itemIdList.add(rotateModel.data.specials.get(i).itemId);
                    bannerTypeList.add(rotateModel.data.specials.get(i).bannerType);
                    kidList.add(rotateModel.data.specials.get(i).kid);
                }

                // Up to four specials get an image view; any beyond the fourth get none.
                if (imageUrlList.size() > 0) ImageLoader.getInstance().displayImage(imageUrlList.get(0), headerImage1, ImageLoaderOptions
                        .fullOptions());
                if (imageUrlList.size() > 1) ImageLoader.getInstance().displayImage(imageUrlList.get(1), headerImage2, ImageLoaderOptions
                        .fullOptions());
                if (imageUrlList.size() > 2) ImageLoader.getInstance().displayImage(imageUrlList.get(2), headerImage3, ImageLoaderOptions
                        .fullOptions());
                if (imageUrlList.size() > 3) ImageLoader.getInstance().displayImage(imageUrlList.get(3), headerImage4, ImageLoaderOptions
                        .fullOptions());

                // All four images get the same listener whatever the number of specials, so a tap
                // on an empty slot still reaches it.
                headerImage1.setOnClickListener(headerClickListener);
                headerImage2.setOnClickListener(headerClickListener);
                headerImage3.setOnClickListener(headerClickListener);
                headerImage4.setOnClickListener(headerClickListener);


            }

            // The rebuild task runs later on the row's message queue, after this method, including
            // addInsertViews below, has returned.
            if (!insertList.isEmpty()) {
                horizontalList.post(new HomeRebuildViewsTask(this));
            }

            // Views are added only while the row is empty, so on later parses the row keeps its
            // first set of cards.
            addInsertViews(rotateModel, horizontalList);
        }


    }

    /**
     * Only the parameters that the chosen case reads go into the intent, and the rest are ignored.
     * bannerType must be non-null because matches is called on it.
     */
    void startTargetActivity(String bannerType, String bannerTitle, String picTitle, String itemId
            , String iconUrl, String kid, String color
            , ArrayList<String> navNameList, String bgNavList, String clickNavList, String isSort, String imageSize) {
        Intent intent = null;
        // Cases 1, 4 and 5 build identical intents; any other value, numeric or not, leaves intent
        // null and nothing is started.
        switch (bannerType.matches("[0-9]{1,9}") ? Integer.parseInt(bannerType) : 0) {
            case 1:
                intent = new Intent(getActivity(), BrandSessionFragmentActivity.class);
                intent.putExtra("color", color);
                intent.putExtra("picTitle", picTitle);
                intent.putExtra("itemId", itemId);
                intent.putExtra("iconUrl", iconUrl);
                intent.putExtra("banner", bannerTitle);
                intent.putExtra("kid", kid);
                intent.putExtra("navnameList", navNameList);
                intent.putExtra("bgnavList", bgNavList);
                intent.putExtra("clicknavList", clickNavList);
                intent.putExtra("isSort", isSort);
                intent.putExtra("imageSize", imageSize);
                break;
            // The list screen receives the banner title under the key imageTitle, not banner as in
            // cases 1, 4 and 5, and it gets no navigation extras.
            case 2:  //列表
                intent = new Intent(getActivity(), TypeListViewActvity.class);
                intent.putExtra("color", color);
                intent.putExtra("picTitle", picTitle);
                intent.putExtra("itemId", itemId);
                intent.putExtra("iconUrl", iconUrl);
                intent.putExtra("imageTitle", bannerTitle);
                intent.putExtra("kid", kid);
                intent.putExtra("imageSize", imageSize);
                break;
            // Only color, picTitle and iconUrl are passed to the grid screen.
            case 3:  //分类
                intent = new Intent(getActivity(), TypeGridViewActivity.class);
                intent.putExtra("color", color);
                intent.putExtra("picTitle", picTitle);
                intent.putExtra("iconUrl", iconUrl);
                break;
            case 4:
                intent = new Intent(getActivity(), BrandSessionFragmentActivity.class);
                intent.putExtra("color", color);
                intent.putExtra("picTitle", picTitle);
                intent.putExtra("itemId", itemId);
                intent.putExtra("iconUrl", iconUrl);
                intent.putExtra("banner", bannerTitle);
                intent.putExtra("kid", kid);
                intent.putExtra("navnameList", navNameList);
                intent.putExtra("bgnavList", bgNavList);
                intent.putExtra("clicknavList", clickNavList);
                intent.putExtra("isSort", isSort);
                intent.putExtra("imageSize", imageSize);
                break;
            case 5:
                intent = new Intent(getActivity(), BrandSessionFragmentActivity.class);
                intent.putExtra("color", color);
                intent.putExtra("picTitle", picTitle);
                intent.putExtra("itemId", itemId);
                intent.putExtra("iconUrl", iconUrl);
                intent.putExtra("banner", bannerTitle);
                intent.putExtra("kid", kid);
                intent.putExtra("navnameList", navNameList);
                intent.putExtra("bgnavList", bgNavList);
                intent.putExtra("clicknavList", clickNavList);
                intent.putExtra("isSort", isSort);
                intent.putExtra("imageSize", imageSize);
                break;
        }
        // getActivity() is non-null only while the fragment is attached.
        if (intent != null) getActivity().startActivity(intent);
    }


    /**
     * The refresh flag travels with the callback so the parse step knows whether to replace or
     * append products.
     */
    void requestCommodities(String url, boolean refresh) {
        HttpUtils.getAsync(url,
                new HomeListDataCallback(this, refresh));
    }

    /**
     * 解析获取的商品信息
     *
     * @param result 解析的json对象
     */
    void parseCommodityList(PullRefreshRecyclerview refreshRecyclerview, String result, boolean refresh) {


        // The parameter shadows the field of the same name, and setHasMoreData is called on
        // whichever view the caller passes. With refresh set, old items are dropped only when
        // commodityList already holds some; without it, the page is appended.
        List<CommodityModel.CommodityItem> list = new ArrayList<>();
        CommodityModel commodityModel = GsonUtils.fromJson(result, CommodityModel
                .class);

        // currentPage ends equal to curPage: totalPages 5 and curPage 2 give remaining 3, then 5 -
        // 3 = 2.
        int remaining = commodityModel.totalPages - commodityModel.curPage;
        currentPage = commodityModel.totalPages - remaining;

        if (commodityModel.goodsList != null) {
            if (refresh) {
                if (adapter != null) {
                    // commodityList receives the same items as the adapter, so its emptiness
                    // stands in for the adapter's.
                    if (!commodityList.isEmpty()) {
                        commodityList.clear();
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                    }
                }

                list.addAll(commodityModel.goodsList);
            } else {
                list.addAll(commodityModel.goodsList);
            }
            commodityList.addAll(list);
            adapter.addAll(list);

            // An empty or missing page turns further loading off, while the items already shown
            // stay. A non-empty page leaves the flag as it was.
            if (commodityModel.goodsList.isEmpty()) {
                refreshRecyclerview.setHasMoreData(false);
            }
        } else {
            refreshRecyclerview.setHasMoreData(false);
        }


    }


    /**
     * Uses bannerList as the image source, so parseHomeData refills that list before calling this
     * method.
     */
    private void setupBanner() {


        //设置banner样式
        headerBanner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        headerBanner.setIndicatorGravity(6);
        headerBanner.setAutoPlay(true);
        //设置轮播时间
        headerBanner.setDelayTime(3000);
        //设置图片集合
        headerBanner.setImages(bannerList, new HomeBannerImageLoader(this));
        headerBanner.setOnBannerClickListener(new BannerClickListener(this));


    }

    /**
     * Builds one product card for the horizontal row. As a side effect it stores the card's image
     * in insertImage, which addInsertViews reads right after the call to attach the click
     * listener, so the two steps must stay adjacent. index only picks the margins.
     */
    private View createInsertView(String imgUrl, String title, String presentPrice,
                                  String priceGap, int index) {
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.header_insert, null);

        insertImage = (ImageView) convertView.findViewById(R.id.iv_insertImage);

        TextView tvtitle = (TextView) convertView.findViewById(R.id.tv_insertTitle);

        TextView tvpresentPrice = (TextView) convertView.findViewById(R.id.tv_present_price);
        TextView tvoldPrice = (TextView) convertView.findViewById(R.id.tv_old_price);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        convertView.setLayoutParams(layoutParams);

        // The first card gets 10dp on both sides and every later card 10dp on the right, so the
        // row has even 10dp gaps, including at both ends.
        if (index == 0) {
            layoutParams.setMargins(NetworkUtil.dp2px(getActivity(), 10.0F), 0, NetworkUtil
                    .dp2px(getActivity(), 10.0F), 0);

        } else {
            layoutParams.setMargins(0, 0, NetworkUtil
                    .dp2px(getActivity(), 10.0F), 0);
        }


        ImageLoader.getInstance().displayImage(imgUrl, insertImage, ImageLoaderOptions
                .fullOptions());
        tvtitle.setText(title);
        tvpresentPrice.setText("¥" + presentPrice);
        // The old price is the present price plus the gap, added as doubles: "20" and "5" show
        // ¥25.0. Both strings must be numeric: a non-numeric value throws NumberFormatException
        // and null throws NullPointerException.
        tvoldPrice.setText("¥" + (Double.valueOf(presentPrice).doubleValue() + Double
                .valueOf(priceGap).doubleValue()));
        tvoldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        return convertView;
    }

    /**
     * When the row is empty, the response's products are appended to insertList and a card is
     * added for every entry in insertList, earlier entries included. A non-empty row skips
     * everything.
     */
    void addInsertViews(RotateModel rotateModel, LinearLayout horizontalList) {
        if (rotateModel.data.products != null && horizontalList.getChildCount() == 0) {

            insertList.addAll(rotateModel.data.products);

            for (int i = 0; i < insertList.size(); i++) {
                horizontalList.addView(createInsertView(insertList.get(i).goodsAddress,
                        insertList.get(i).goodsTitle, insertList.get(i).goodsPrice, insertList
                                .get(i).couponPrice, i));
                // The listener receives i, the card's position in insertList.
                insertImage.setOnClickListener(new HomeTabClickListener(this, i));
            }
        }
    }

    /**
     * Called from onResume. requestFocus and requestFocusFromTouch together give the category grid
     * focus in both key and touch modes.
     */
    final void focusGrid() {
        headerGridView.setFocusable(false);
        headerGridView.setFocusableInTouchMode(true);
        headerGridView.requestFocus();
        headerGridView.requestFocusFromTouch();
    }


}
