/*
 * Lists every stored collect record from CollectDbHelper in a grid and offers a delete-all action.
 * setupViews reads the records, builds the adapter from them and shows the delete button only when
 * at least one record exists; initView then sets the edit listener on that adapter. onClick
 * deletes all rows, empties the same collects list the adapter was built with, notifies the
 * adapter and hides the button.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.adapter.MyCollectGridViewAdapter;
import com.welneza.genericjiuhuasuan.base.CommonFragment;
import com.welneza.genericjiuhuasuan.sqllite.CollectDbHelper;
import com.welneza.genericjiuhuasuan.sqllite.Collect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
*我的收藏页面，， 显示我所有收藏过的宝贝。
**/
public class CollectFragment extends CommonFragment implements OnClickListener {
	@BindView(R.id.tv_delete) TextView tv_delete;
	@BindView(R.id.title_name) TextView title_name;
	@BindView(R.id.GridView) GridView gridView;
    private MyCollectGridViewAdapter adapter;
    private CollectDbHelper collectDao;
    List<Collect> collects;

	@Override
	public int getLayoutId() {
		return R.layout.activity_collect_gridview;
	}

    @Override
    public void initView(View view) {
		MainActivity.setStatusBarColor(getActivity(), R.color.white);
		setupViews();
		// Must come after setupViews, which is where adapter is created; before that it is null.
		adapter.setListener(new CollectEditListener(this));
    }

	@Override
	public void initData() {

	}

	@Override
	protected void loadData() {

	}

	private void setupViews() {
		title_name.setText("我的收藏");
		tv_delete.setOnClickListener(this); 
		collectDao=new CollectDbHelper(getActivity());
		collects = collectDao.queryAll();

        collects=collectDao.queryAll();
        // One map per record, so this list is empty exactly when queryAll returned nothing; an
        // empty result leaves tv_delete with the visibility the layout gave it.
        List<Map<String,String>> mapList=new ArrayList<>();   //数据源
        for (Collect info: collects) {  //加载数据
            Map<String,String> map=new HashMap<String,String>();
            map.put("title",info.title);
            mapList.add(map);
        }
        if(!mapList.isEmpty()){
            tv_delete.setVisibility(View.VISIBLE);
        }

        adapter = new MyCollectGridViewAdapter(getActivity(), collects);

        gridView.setAdapter(adapter);
		gridView.setFocusable(false);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setOnItemClickListener(new CollectItemListener(this));
	}
	 

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_delete:
			// Rows are deleted in the database first, then the in-memory list is emptied in place
			// by removing all of its own elements, and only then is the grid told to redraw.
			collectDao.deleteAll();
			collects.removeAll(collects);
			adapter.notifyDataSetChanged();
			tv_delete.setVisibility(View.GONE);
			break;

		default:
			break;
		}
		
	}	 
	 
	  

}
