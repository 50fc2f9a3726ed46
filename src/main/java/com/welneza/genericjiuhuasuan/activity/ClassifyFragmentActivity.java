/*
 * Shows a category screen: a list of category names and, in a frame, one product fragment per
 * category. On create it binds the views and starts an asynchronous GET for all categories, whose
 * reply is handled by a callback object that holds this activity. onCategoriesLoaded turns reply
 * text into list rows plus a list of numeric ids in the same order, and shows the first category.
 * showFragment keeps one fragment per category alive, tagged by its id, hides all the others and
 * shows or creates the chosen one, so switching back to a category keeps its fragment's state.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.ClassifyAdapter;
import com.welneza.genericjiuhuasuan.base.app.SwipeBackFragmentActivity;
import com.welneza.genericjiuhuasuan.fragment.PinnedHeaderListViewFragment;
import com.welneza.genericjiuhuasuan.model.ClassifyModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyFragmentActivity extends SwipeBackFragmentActivity {


    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.imagebtn_back)
    ImageButton imagebtn_back;
    @BindView(R.id.ListView)
    ListView listView;


    String okHttpTag = "~Ok_Http";
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    private Unbinder unbinder;

    // 填充分类列表时用来装items的集合
    private List<Map<String, String>> items;

    // 分类商品所需要的分类ID
    ArrayList<Integer> ids = new ArrayList<>();

    @Override

    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);
        Log.e("onCreate", "onCreate: ");
        unbinder = ButterKnife.bind(this);
        // Must be set before initViews, because showing a category's fragment goes through this
        // manager.
        fragmentManager = getSupportFragmentManager();

        initViews();

    }


    // 初始化标题栏并加载分类数据
    private void initViews() {
        MainActivity.setStatusBarColor(this, R.color.white);
        title_name.setText(getResources().getString(R.string.tv_classify_title));
        imagebtn_back.setVisibility(View.VISIBLE);
        imagebtn_back.setOnClickListener(backClickListener);
        HttpUtils.getAsync("http://web.backend.example/?m=ios_index&a=cate_all", new ClassifyCallback(this));
    }


    /**
     * 快捷分类的数据处理的方法
     **/
    void onCategoriesLoaded(String response){
        ClassifyModel classifyModel = GsonUtils.fromJson(response, ClassifyModel.class);

        //拿到了整个数组
        items = new ArrayList<>();
        // Each category gives one row under the key goodsname and one id. An id that is not a
        // decimal integer string makes parseInt throw NumberFormatException.
        for (int i = 0;i <classifyModel.categories.size();i++){
            Map<String,String> item = new HashMap<>();
            item.put("goodsname",classifyModel.categories.get(i).categoryName);
            ids.add(Integer.parseInt(classifyModel.categories.get(i).categoryId));
            items.add(item);
        }

        // 为二级菜单的选项设置列表
        ClassifyAdapter mAdapter = new ClassifyAdapter(this, items);
        listView.setAdapter(mAdapter);

        listView.setDivider(null);

        //默认显示第一个分类
        if (!ids.isEmpty()) showFragment(ids.get(0));
        listView.setOnItemClickListener(new ClassifyItemClickListener(this,mAdapter));


    }


    // 显示对应分类的Fragment
    void showFragment(int categoryId) {
        fragmentTransaction = fragmentManager.beginTransaction();
        // Every fragment tagged with a known id is hidden first, so after the commit only the
        // chosen category's fragment is left showing.
        for (int i = 0; i < ids.size(); i++) {
            //传递id参数进取
            Fragment categoryFragment = fragmentManager.findFragmentByTag("HeaderListViewFragment_" + String.valueOf(ids.get(i)));
            if (categoryFragment != null) {
                fragmentTransaction.hide(categoryFragment);
            }
        }

        Fragment fragment = null;
        Bundle bundle = new Bundle();


        //第一个参数布局控件
        //第二个参数fragment对象
        //第三个参数fragment的Tag
        fragment = fragmentManager.findFragmentByTag("HeaderListViewFragment_" + categoryId);

        // Example: with ids [3, 7], the first showFragment(7) hides the fragment tagged
        // HeaderListViewFragment_3 if present and adds a new one tagged HeaderListViewFragment_7
        // with position 7. A later showFragment(3) hides both and shows the existing _3 fragment
        // without rebuilding it.
        if (fragment == null) {
            fragment = new PinnedHeaderListViewFragment();
            // The position argument carries the category id, not a list index.
            bundle.putInt("position", categoryId);
            fragment.setArguments(bundle);
            fragmentTransaction.add(R.id.FrameLayout, fragment, "HeaderListViewFragment_" + categoryId);
        } else {
            fragmentTransaction.show(fragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Built during construction with this activity, before any view is bound.
     */
    private View.OnClickListener backClickListener = new ClassifyCloseListener(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        android.support.v4.app.ActivityCompat.finishAfterTransition(this);
        // 设置切换动画
        overridePendingTransition(0, R.anim.out_to_right);

    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the analytics agent's session along with the activity's lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onDestroy() {
        // Views are unbound before the superclass tears the activity down.
        unbinder.unbind();
        super.onDestroy();
    }


}
