/*
 * Shows the stored browsing footprints in a grid and lets the user clear them all or leave the
 * screen. initViews opens a FootPrintDbHelper, loads every FootPrint with queryAll, and hands that
 * same list to MyFootPrintGridViewAdapter. The delete button, the adapter's onChanged callback and
 * the back paths all work on this shared list, adapter and helper. The helper is closed on back
 * press, on the back button and again in onDestroy.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.MyFootPrintGridViewAdapter;
import com.welneza.genericjiuhuasuan.base.CommonActivity;
import com.welneza.genericjiuhuasuan.sqllite.FootPrint;
import com.welneza.genericjiuhuasuan.sqllite.FootPrintDbHelper;

import java.util.List;

public class MyFootPrintActivity extends CommonActivity implements View.OnClickListener, MyFootPrintGridViewAdapter.OnFootPrintChangeListener {
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    /**
     * Shared by reference with the adapter, so clearing this list in place also empties what the
     * grid shows.
     */
    List<FootPrint> footPrints;
    private MyFootPrintGridViewAdapter adapter;
    /**
     * Opened in initViews and closed on every exit path. onDestroy checks it for null because it
     * may run before initViews has created it.
     */
    private FootPrintDbHelper footPrintDao;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.imagebtn_back)
    ImageButton imagebtn_back;
    @BindView(R.id.GridView)
    GridView gridView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_gridview;
    }

    @Override
    public void initView() {
        initViews();
        // Must come after initViews, because initViews is where the adapter is created; swapping
        // the two lines would call setListener on null.
        adapter.setListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void handlePermissionsResult(int requestCode, String permissions[], int[] grantResults) {

    }


    /**
     * Same exit sequence as the back button: release the database, finish with the shared-element
     * transition, and slide out to the right.
     */
    @Override
    public void handleBackPressed() {
        if (footPrintDao != null) {
            footPrintDao.close();
        }
        android.support.v4.app.ActivityCompat.finishAfterTransition(MyFootPrintActivity.this);
        overridePendingTransition(0, R.anim.out_to_right);
        finish();
    }

    private void initViews() {
        title_name.setText("我的足迹");
        imagebtn_back.setVisibility(View.VISIBLE);
        tv_delete.setOnClickListener(this);
        imagebtn_back.setOnClickListener(this);
        footPrintDao = new FootPrintDbHelper(MyFootPrintActivity.this);
        footPrints = footPrintDao.queryAll();
        // The delete button is only made visible when at least one footprint exists, so an empty
        // history never offers "delete all".
        if (footPrints.size() > 0) {
            tv_delete.setVisibility(View.VISIBLE);
        }
        footPrints = footPrintDao.queryAll();
        adapter = new MyFootPrintGridViewAdapter(MyFootPrintActivity.this, footPrints);
        gridView.setAdapter(adapter);
        gridView.setFocusable(false);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setOnItemClickListener(new FootPrintItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        if (footPrintDao != null) {
            footPrintDao.close();
        }
        android.support.v4.app.ActivityCompat.finishAfterTransition(MyFootPrintActivity.this);
        overridePendingTransition(0, R.anim.out_to_right);
        finish();
        super.onDestroy();
    }

    /**
     * Called by the adapter when its contents change, and hides the delete-all button.
     */
    @Override
    public void onChanged() {
        tv_delete.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                // Wipes the table first, then empties the list that the adapter shares (removeAll
                // with itself clears it), then redraws the grid. Hiding the button stops a second
                // delete on an empty history.
                footPrintDao.deleteAll();
                footPrints.removeAll(footPrints);
                adapter.notifyDataSetChanged();
                tv_delete.setVisibility(View.GONE);
                break;
            case R.id.imagebtn_back:
                footPrintDao.close();
                android.support.v4.app.ActivityCompat.finishAfterTransition(MyFootPrintActivity.this);
                overridePendingTransition(0, R.anim.out_to_right);
                finish();
                break;
            default:
                break;
        }
    }


}
