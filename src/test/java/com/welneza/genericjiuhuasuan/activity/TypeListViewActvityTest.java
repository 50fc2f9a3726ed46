/*
 * Opens the 大额神券 screen through the image2 view on the main screen and checks its paged goods
 * list. The first page holds 8 items. GoodsSteps.loadAll reaches a total above 8, a pull refresh
 * returns to 8, and loading again reaches the same total. Tapping one goods starts the details
 * screen; only that start intent is checked here, and back closes the list screen.
 */
package com.welneza.genericjiuhuasuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypeListViewActvityTest {

    @Test
    public void specialListsItsKindToTheLastPageRefreshesAndOpensDetails() {
        MainActivity main = AppHost.start();
        main.findViewById(R.id.image2).performClick();
        TypeListViewActvity screen = GoodsSteps.next(main, TypeListViewActvity.class);
        assertEquals("大额神券", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        PullRefreshRecyclerview list = GoodsSteps.list(screen.getWindow().getDecorView());
        assertEquals(8, list.getRefreshableView().getAdapter().getItemCount());
        int all = GoodsSteps.loadAll(list);
        assertTrue(all > 8);
        // The pull refresh must drop the loaded pages and keep only the first page.
        GoodsSteps.pull(list);
        assertEquals(8, list.getRefreshableView().getAdapter().getItemCount());
        assertEquals(all, GoodsSteps.loadAll(list));

        list.getRefreshableView().scrollToPosition(0);
        AppHost.settle();
        GoodsSteps.tap(screen, "纯棉宽松短袖T恤女");
        // The start intent is read instead of building the details screen, so the extras the list
        // passes can be checked directly.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(GetCouponActivity.class.getName(), detail.getComponent().getClassName());
        // The extras carry the prices as text: 29.9 for the goods and 10 for the coupon, plus the
        // category "1".
        assertEquals("29.9", detail.getStringExtra("goodsPrice"));
        assertEquals("10", detail.getStringExtra("couponPrice"));
        assertEquals("1", detail.getStringExtra("goodsCate"));
        screen.findViewById(R.id.imagebtn_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
