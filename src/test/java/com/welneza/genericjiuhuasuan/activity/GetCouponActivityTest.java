/*
 * Follows one goods item from the home list to its detail screen and checks the title, price,
 * original price, sales and coupon texts. It then checks that the image, the coupon button and the
 * buy button each start a view intent for the same coupon link. Next it taps a related item on the
 * detail screen and checks that its id was written to the footprint database. It also checks how
 * that item's price is split into large and normal text. GoodsSteps finds cells by their shown
 * text and builds each screen from the intent the tap recorded.
 */
package com.welneza.genericjiuhuasuan.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.sqllite.FootPrintDbHelper;

import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetCouponActivityTest {

    /**
     * Reads a TextView's text by id on the given detail screen.
     */
    private static String text(GetCouponActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsTapShowsDetailsOpensCouponAndRelatedGoods() {
        MainActivity main = AppHost.start();
        PullRefreshRecyclerview home = (PullRefreshRecyclerview) main.findViewById(R.id.PullRefreshRecyclerview);
        // Brings the wanted cell into view first, because GoodsSteps only matches views that are
        // shown.
        home.getRefreshableView().scrollToPosition(3);
        AppHost.settle();
        GoodsSteps.tap(main, "条纹长袖衬衫女");
        GetCouponActivity detail = GoodsSteps.next(main, GetCouponActivity.class);
        assertEquals("条纹长袖衬衫女", text(detail, R.id.tv_coupon));
        assertEquals("69", text(detail, R.id.tv_current_price));
        assertEquals("原价 ¥89.00", text(detail, R.id.tv_original_price));
        assertEquals("销量860", text(detail, R.id.tv_volume));
        assertEquals("领 20 元优惠券", text(detail, R.id.btn_Get_coupon));

        // All three views must open the same link, so one loop checks each of them in turn.
        for (int id : new int[]{R.id.iv_coupon, R.id.btn_Get_coupon, R.id.btn_Buy_now}) {
            detail.findViewById(id).performClick();
            Intent page = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("http://coupon.shop.example/3", page.getDataString());
        }

        GoodsSteps.tap(detail, "防晒雪纺衬衫 薄款");
        GetCouponActivity related = GoodsSteps.next(detail, GetCouponActivity.class);
        // Opening the related item stored its id "4" in the footprint table.
        assertEquals("4", new FootPrintDbHelper(detail).findGoodId("4"));
        assertEquals("防晒雪纺衬衫 薄款", text(related, R.id.tv_coupon));
        // The current price is styled text. The first RelativeSizeSpan ends at offset 2, so its
        // larger size covers at most "59" of "59.9" and never the ".9".
        Spanned price = (Spanned) ((TextView) related.findViewById(R.id.tv_current_price)).getText();
        assertEquals("59.9", price.toString());
        RelativeSizeSpan[] large = price.getSpans(0, price.length(), RelativeSizeSpan.class);
        assertEquals(2, price.getSpanEnd(large[0]));
        // The original price is shown with two decimals after "原价 ¥", while the current price
        // keeps its own digits.
        assertEquals("原价 ¥74.90", text(related, R.id.tv_original_price));
    }
}
