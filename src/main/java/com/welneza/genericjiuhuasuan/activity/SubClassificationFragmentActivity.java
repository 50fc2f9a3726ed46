/*
 * Hosts one DefaultFragment for a sub-category: the title comes from the "name" extra, and the
 * fragment gets a pageUrl built by ApiUrls.iconDefaultUrl from the "subIconUrl" extra. The
 * fragment is added into R.id.FrameLayout, and the base class wraps the layout for swipe-back.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.api.ApiUrls;
import com.welneza.genericjiuhuasuan.base.app.SwipeBackFragmentActivity;
import com.welneza.genericjiuhuasuan.fragment.DefaultFragment;

/**
 * 二级分类：标题为分类名，下面是该分类的商品
 */
public class SubClassificationFragmentActivity extends SwipeBackFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subclassification);
        ((TextView) findViewById(R.id.title_name)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.imagebtn_back).setVisibility(View.VISIBLE);
        findViewById(R.id.imagebtn_back).setOnClickListener(new SubClassificationBackListener(this));
        Bundle pageArgs = new Bundle();
        // This URL asks for the icon's goods in the default sort, descending.
        pageArgs.putString("pageUrl", ApiUrls.iconDefaultUrl(getIntent().getStringExtra("subIconUrl")));
        DefaultFragment fragment = new DefaultFragment();
        fragment.setArguments(pageArgs);
        getSupportFragmentManager().beginTransaction().add(R.id.FrameLayout, fragment).commit();
    }
}
