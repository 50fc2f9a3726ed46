/*
 * Search page that shows saved past queries and hot words as two tag layouts. loadData opens
 * CommodityNameDbHelper and copies each stored queryName into historyNames. The history row is
 * shown only when there is at least one name. It then requests indexUrl asynchronously, and
 * HomeFindNameCallback passes the response to showHotWords, which fills the hot-word adapter. Tag
 * selection, clearing, cancel, back and typing are each handled by a separate listener class that
 * receives this activity. The database opened in loadData is closed in onStop.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.base.CommonActivity;
import com.welneza.genericjiuhuasuan.model.RotateModel;
import com.welneza.genericjiuhuasuan.sqllite.CommodityName;
import com.welneza.genericjiuhuasuan.sqllite.CommodityNameDbHelper;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.view.DIYEditTextSearchTips;
import com.welneza.genericjiuhuasuan.view.FlowTagLayout;
import com.welneza.genericjiuhuasuan.view.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索页
 */
public class HomeFindNameActivity extends CommonActivity {
    @Override
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @BindView(R.id.SearchTips_queryName)
    DIYEditTextSearchTips diyEditTextSearchTips;

    @BindView(R.id.history_search_tips)
    FlowTagLayout HistoryFlowTagLayout;

    @BindView(R.id.hot_search_tips)
    FlowTagLayout hotFlowTagLayout;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.tv_history)
    TextView tv_history;

    @BindView(R.id.ivb_clearData)
    ImageButton ivb_clearData;

    @BindView(R.id.tv_cancel)
     TextView cancel;

    @BindView(R.id.imagebtn_back)
    ImageView imagebtn_back;

    TagAdapter<String> historyAdapter;
    private TagAdapter<String> hotAdapter;
    CommodityNameDbHelper database;
    List<CommodityName> commodityNames;

    /**
     * Filled only by appending: loadHistory adds every stored name each time it runs, so a second
     * call would list each name twice.
     */
    List<String> historyNames = new ArrayList<>();
    List<String> hotNames = new ArrayList<>();

    String query;

    private static final String httpTag = "Ok~Http";

    private String indexUrl = "http://web.coupons.example/?m=ios_index&list=1";

    /**
     * These listeners are built during field initialization, once per activity instance, and are
     * attached in bindListeners.
     */
    private FlowTagLayout.OnSelectionChangeListener historyTagListener = new HistoryTagClickListener(this);

    private FlowTagLayout.OnSelectionChangeListener hotTagListener = new HotTagClickListener(this);

    private View.OnClickListener clearClickListener = new ClearHistoryClickListener(this);

    private View.OnClickListener cancelClickListener = new HomeSearchClickListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_findname;
    }

    @Override
    public void initView() {
        bindListeners();
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * Does nothing. Back presses are handled by the onBackPressed override below.
     */
    @Override
    public void handleBackPressed() {

    }

    private void bindListeners() {
        historyAdapter = new TagAdapter<>(this);
        hotAdapter = new TagAdapter<>(this);
        HistoryFlowTagLayout.setTagCheckedMode(1);
        hotFlowTagLayout.setTagCheckedMode(1);
        HistoryFlowTagLayout.setAdapter(historyAdapter);
        hotFlowTagLayout.setAdapter(hotAdapter);
        HistoryFlowTagLayout.setOnTagSelectListener(historyTagListener);

        hotFlowTagLayout.setOnTagSelectListener(hotTagListener);
        ivb_clearData.setOnClickListener(clearClickListener);
        cancel.setOnClickListener(cancelClickListener);
        imagebtn_back.setOnClickListener(new BackClickListener(this));
        diyEditTextSearchTips.addTextChangedListener(new HomeSearchTextWatcher(this));
    }

    /**
     * The helper must be created before loadHistory, which queries it at once.
     */
    private void loadData(){
            database = new CommodityNameDbHelper(this);
            loadHistory();
            //有历史搜索记录
            if (historyNames != null && historyNames.size() > 0) {
                historyAdapter.addItems(historyNames);
                HistoryFlowTagLayout.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                tv_history.setVisibility(View.VISIBLE);
                ivb_clearData.setVisibility(View.VISIBLE);
            } else {
                view1.setVisibility(View.GONE);
                tv_history.setVisibility(View.GONE);
                ivb_clearData.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(indexUrl)){
                loadHotWords(indexUrl);
            }
    }

    private void loadHotWords(String url){
        HttpUtils.getAsync(url, new HomeFindNameCallback(this));
    }

    /**
     * Not wrapped in try/catch, unlike GetCouponActivity.showCommodities, so the parsed model and
     * its data must be non-null. Each call appends to hotNames before handing the whole list to
     * the adapter.
     */
    final void showHotWords(String result){
        RotateModel rotateModel = GsonUtils.fromJson(result, RotateModel.class);
        if (rotateModel.data.hotWords!=null){
            for (int i = 0 ; i < rotateModel.data.hotWords.size();i++){
                hotNames.add(rotateModel.data.hotWords.get(i));
            }
            hotAdapter.setItems(hotNames);
        }
    }

    /**
     * Keeps the order returned by queryAll. It stores the records in commodityNames and copies
     * only their queryName strings into historyNames.
     */
    final void  loadHistory(){
        commodityNames = database.queryAll();
        for (CommodityName history:commodityNames){
            String query = history.queryName;
            historyNames.add(query);
        }
    }

    /**
     * Finishes with the slide-out animation before calling super, so the default back handling
     * runs on an activity that is already finishing.
     */
    @Override
    public void onBackPressed() {
        android.support.v4.app.ActivityCompat.finishAfterTransition(this);
        overridePendingTransition(0, R.anim.out_to_right);
        finish();
        super.onBackPressed();
    }

    /**
     * The helper is closed on every stop. A later database call needs loadData to create a new one
     * first.
     */
    @Override
    protected void onStop() {

        database.close();

        super.onStop();
    }


}
