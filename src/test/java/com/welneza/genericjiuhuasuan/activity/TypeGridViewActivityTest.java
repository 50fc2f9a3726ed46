/*
 * Opens the 限时抢购 screen through the image3 view on the main screen and checks its two-column grid
 * of goods. The first page holds 8 items. GoodsSteps.loadAll pages to the end and returns the
 * total, a pull refresh cuts the list back to 8, and loading again must reach the same total.
 * Tapping a goods title then opens details whose tv_coupon shows that title, and back closes the
 * screen.
 */
package com.welneza.genericjiuhuasuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypeGridViewActivityTest {

    @Test
    public void specialGridsItsKindToTheLastPageRefreshesAndOpensDetails() {
        MainActivity main = AppHost.start();
        main.findViewById(R.id.image3).performClick();
        TypeGridViewActivity screen = GoodsSteps.next(main, TypeGridViewActivity.class);
        assertEquals("限时抢购", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        PullRefreshRecyclerview list = GoodsSteps.list(screen.getWindow().getDecorView());
        // A GridLayoutManager with a span count of 2 lays the goods out in two columns.
        assertEquals(2, ((GridLayoutManager) list.getRefreshableView().getLayoutManager()).getSpanCount());
        assertEquals(8, list.getRefreshableView().getAdapter().getItemCount());
        int all = GoodsSteps.loadAll(list);
        assertTrue(all > 8);
        GoodsSteps.pull(list);
        assertEquals(8, list.getRefreshableView().getAdapter().getItemCount());
        // After a refresh, paging starts again from the first page and ends at the same total as
        // before.
        assertEquals(all, GoodsSteps.loadAll(list));

        // Returns to the top and settles, so the tapped cell near the head of the list is laid
        // out.
        list.getRefreshableView().scrollToPosition(0);
        AppHost.settle();
        GoodsSteps.tap(screen, "条纹长袖衬衫女");
        GetCouponActivity detail = GoodsSteps.next(screen, GetCouponActivity.class);
        assertEquals("条纹长袖衬衫女", ((TextView) detail.findViewById(R.id.tv_coupon)).getText().toString());
        screen.findViewById(R.id.imagebtn_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
