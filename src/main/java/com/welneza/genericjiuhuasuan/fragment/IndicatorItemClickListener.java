/*
 * Handles a tap on an indicator entry. The tapped position is saved in preferences, marked as
 * selected in the adapter and shown in the home view pager, and then the indicator is hidden.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welneza.genericjiuhuasuan.navigation.HomeViewPagerFragment;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;

class IndicatorItemClickListener  implements AdapterView.OnItemClickListener{

    private final IndicatorFragment fragment;

    IndicatorItemClickListener(IndicatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The position is stored as text, not as an int, under the key IndicatorFragment_position.
        PrefsUtils.putString(fragment.getActivity(), "IndicatorFragment_position", String.valueOf(position));
        fragment.adapter.setSelectedPosition(position);
        fragment.adapter.notifyDataSetChanged();
        HomeViewPagerFragment.viewPager.setCurrentItem(position);
        fragment.hideIndicator();
    }
}
