package com.welneza.genericjiuhuasuan.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.ClassifyFragmentActivity;
import com.welneza.genericjiuhuasuan.navigation.HomeViewPagerFragment;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IndicatorFragmentTest {

    @Test
    public void panelPicksATabMarksItJumpsToClassifyAndCloses() {
        MainActivity main = AppHost.start();
        View panel = main.findViewById(R.id.linearLayout_PopupWindow);
        GridView grid = open(main);
        assertEquals(5, grid.getCount());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.viewpagertab).getVisibility());
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        ShadowLooper.idleMainLooper();
        assertEquals(3, HomeViewPagerFragment.viewPager.getCurrentItem());
        assertEquals("3", PrefsUtils.getString(main, "IndicatorFragment_position", ""));
        assertEquals(View.GONE, panel.getVisibility());

        grid = open(main);
        assertEquals(Color.RED, ((TextView) grid.getChildAt(3).findViewById(R.id.tv_item_indecator)).getCurrentTextColor());
        main.findViewById(R.id.jump_button).performClick();
        assertEquals(ClassifyFragmentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, panel.getVisibility());

        open(main);
        main.findViewById(R.id.Exit_layout).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        open(main);
        main.findViewById(R.id.indicator_imageview).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewpagertab).getVisibility());
    }

    static GridView open(MainActivity main) {
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.indicator_imageview).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout_PopupWindow).getVisibility());
        return (GridView) main.findViewById(R.id.indecator_gridview);
    }
}
