/*
 * Overlays the home page with a grid of category titles taken from the title argument and closes
 * itself by restoring views held in HomeViewPagerFragment's static fields. The jump button closes
 * the overlay and opens ClassifyFragmentActivity sliding in from the right; tapping the exit
 * layout only closes it. Grid item clicks and touches on layout_frame go to
 * IndicatorItemClickListener and IndicatorTouchListener, each given this fragment.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.RadioButton;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.ClassifyFragmentActivity;
import com.welneza.genericjiuhuasuan.adapter.IndicatorAdapter;
import com.welneza.genericjiuhuasuan.base.CommonFragment;
import com.welneza.genericjiuhuasuan.navigation.HomeViewPagerFragment;
import com.zhy.autolayout.AutoLinearLayout;

/**
*分类指示页面，点击其他地方可以让该页面消失掉。
**/

public class IndicatorFragment extends CommonFragment implements OnClickListener {
	@BindView(R.id.indecator_gridview) GridView gridView;
	@BindView(R.id.Exit_indicatorLayout) AutoLinearLayout Exit_indicatorLayout;
	@BindView(R.id.jump_button) RadioButton jump_button;
	IndicatorAdapter adapter;
	private String[] titles;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_indicator;
	}

	@Override
	public void initView(View view) {
        // titles must be read before setupViews, which builds the adapter from them.
        titles=getArguments().getStringArray("title");
		setupViews(view);

	}

	@Override
	protected void loadData() {

	}

	@Override
	public void initData() {

	}

	private void setupViews(View view) {
		adapter = new IndicatorAdapter(getActivity(), titles);
		gridView.setAdapter(adapter);
		jump_button.setOnClickListener(this);
		gridView.setOnItemClickListener(new IndicatorItemClickListener(this));

		Exit_indicatorLayout.setOnClickListener(this);
		view.findViewById(R.id.layout_frame).setOnTouchListener(new IndicatorTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jump_button:
			hideIndicator();
			Intent intent = new Intent(getActivity(),ClassifyFragmentActivity.class);
			getActivity().startActivity(intent);
			//跳转到分类页面，从右侧进入
			getActivity().overridePendingTransition(R.anim.in_from_right, 0);
			break;

		case R.id.Exit_indicatorLayout:
			 hideIndicator();
			break;
		default:
			break;
		}

	}

    /* 隐藏点击分类后显示的页面 */
    final void hideIndicator() {
        // Undoes the overlay: rotates the indicator, pops the back stack, hides the exit layout
        // and popup, brings the tab layout back and resets both backgrounds to translucent.
        // popBackStack is asynchronous, so the view changes below run before the fragment is
        // actually removed. Each static view field of HomeViewPagerFragment used here must already
        // be set, or this throws.
        HomeViewPagerFragment.rotateIndicatorNext(getActivity());
        HomeViewPagerFragment.fragmentManager.popBackStack();
        HomeViewPagerFragment.exitLayoutView.setVisibility(View.GONE);
        HomeViewPagerFragment.popupView.setVisibility(View.GONE);
        //将滚轴显示出来。
        HomeViewPagerFragment.tabLayoutView.setVisibility(View.VISIBLE);
        HomeViewPagerFragment.indicatorFrameView.setBackgroundColor(getResources().getColor(R.color.translucent));
        HomeViewPagerFragment.exitLayoutView.setBackgroundColor(getResources().getColor(R.color.translucent));
    }

}
