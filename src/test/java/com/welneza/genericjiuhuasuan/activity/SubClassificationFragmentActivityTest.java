/*
 * Walks from the main screen's tab grid to a category's goods and on to a goods' details. It
 * clicks tab 3, taps 家居 and then 衣架, and checks the new screen's title and its four goods titles
 * in order. It then opens one goods, checks its original price, and finds that the coupon button
 * only shows a URL为空 toast and starts nothing. GoodsSteps does the tapping by text and the capture
 * of the next started activity.
 */
package com.welneza.genericjiuhuasuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SubClassificationFragmentActivityTest {

    @Test
    public void categoryCellShowsItsNameAndGoodsWhichOpenDetails() {
        MainActivity main = AppHost.start();
        GridView tabs = (GridView) main.findViewById(R.id.Home_RadioGroup);
        // performItemClick takes the child view, its position and its id, all 3 here.
        tabs.performItemClick(tabs.getChildAt(3), 3, 3);
        AppHost.settle();
        GoodsSteps.tap(main, "家居");
        AppHost.settle();
        // 衣架 is tapped only after settling, once the 家居 content has loaded.
        GoodsSteps.tap(main, "衣架");
        SubClassificationFragmentActivity screen = GoodsSteps.next(main, SubClassificationFragmentActivity.class);
        assertEquals("衣架", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        assertEquals(Arrays.asList("防滑无痕衣架 20个", "实木衣架 10个", "落地不锈钢晾衣架", "加厚植绒衣架 30个"),
                GoodsSteps.titles(screen));

        GoodsSteps.tap(screen, "落地不锈钢晾衣架");
        GetCouponActivity detail = GoodsSteps.next(screen, GetCouponActivity.class);
        assertEquals("原价 ¥128.00", ((TextView) detail.findViewById(R.id.tv_original_price)).getText().toString());
        detail.findViewById(R.id.btn_Get_coupon).performClick();
        // Without a coupon URL the button only shows the toast, and no activity is started.
        assertEquals("URL为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        screen.findViewById(R.id.imagebtn_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
