/*
 * Opens the same two goods from the second and third bottom tabs, then again from a brand session
 * and from a goods detail screen. It then checks that the footprint table holds exactly one row
 * per goods item. GoodsSteps.tap is given a screen and a goods title, and GoodsSteps.next returns
 * the screen started next as the expected class, so each step continues from the screen just
 * opened.
 */
package com.welneza.genericjiuhuasuan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.BrandSessionFragmentActivity;
import com.welneza.genericjiuhuasuan.activity.GetCouponActivity;
import com.welneza.genericjiuhuasuan.activity.GoodsSteps;
import com.welneza.genericjiuhuasuan.sqllite.FootPrint;
import com.welneza.genericjiuhuasuan.sqllite.FootPrintDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsNavigatorTest {

    @Test
    public void openingGoodsLeavesOneFootprintPerGoodsWhicheverWayItWasOpened() {
        MainActivity main = AppHost.start();
        GridView tabs = (GridView) main.findViewById(R.id.Home_RadioGroup);
        // Tabs 1 and 2 list goods; settle lets their data load before a title is tapped.
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        AppHost.settle();
        GoodsSteps.tap(main, "冰丝圆领打底T恤");
        // Consumes the detail screen's intent so it cannot be mistaken for a later one.
        GoodsSteps.next(main, GetCouponActivity.class);
        tabs.performItemClick(tabs.getChildAt(2), 2, 2);
        AppHost.settle();
        GoodsSteps.tap(main, "纯棉宽松短袖T恤女");

        // Back on tab 0, where the first special tile opens a brand session.
        tabs.performItemClick(tabs.getChildAt(0), 0, 0);
        main.findViewById(R.id.image1).performClick();
        BrandSessionFragmentActivity brand = GoodsSteps.next(main, BrandSessionFragmentActivity.class);
        GoodsSteps.tap(brand, "冰丝圆领打底T恤");
        GetCouponActivity detail = GoodsSteps.next(brand, GetCouponActivity.class);
        // The fourth open, of goods already opened from tab 2.
        GoodsSteps.tap(detail, "纯棉宽松短袖T恤女");

        List<FootPrint> rows = new FootPrintDbHelper(main).queryAll();
        // Four opens of two goods leave two rows, so reopening adds no row.
        assertEquals(2, rows.size());
        FootPrint first = rows.get(0);
        // Row 0 is the first goods opened, id 2; its volume holds the displayed sales text rather
        // than a bare number.
        assertEquals("2", first.goodId);
        assertEquals("冰丝圆领打底T恤", first.title);
        assertEquals("已售12890件", first.volume);
        assertEquals("9.9", first.couponPrice);
        assertEquals("http://item.shop.example/2", first.clickUrl);
        assertTrue(first.picUrl.endsWith("/g/2.jpg"));
        assertEquals("1", rows.get(1).goodId);
    }
}
