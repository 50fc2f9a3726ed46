/*
 * Tests the coupon tab: a strip of four kinds above a pager, where each page keeps a list form and
 * a grid form of the same coupons in its own child fragment manager. open starts the app, opens
 * tab 2 and waits for the first kind's eight rows, while forms, listOf and kindColor reach into a
 * page and the strip. The tests check the rows' text, switching from list to grid and back, and
 * that a tapped row records a footprint and opens the coupon link. They also check the strip
 * following the pager, and error retry, paging and refresh.
 */
package com.welneza.genericjiuhuasuan.navigation;

import static com.welneza.genericjiuhuasuan.navigation.PostageFragmentTest.backendDown;
import static com.welneza.genericjiuhuasuan.navigation.PostageFragmentTest.list;
import static com.welneza.genericjiuhuasuan.navigation.PostageFragmentTest.loadMore;
import static com.welneza.genericjiuhuasuan.navigation.PostageFragmentTest.openTab;
import static com.welneza.genericjiuhuasuan.navigation.PostageFragmentTest.page;
import static com.welneza.genericjiuhuasuan.navigation.PostageFragmentTest.pullDown;
import static com.welneza.genericjiuhuasuan.navigation.PostageFragmentTest.title;
import static com.welneza.genericjiuhuasuan.navigation.PostageFragmentTest.waitFor;
import static com.welneza.genericjiuhuasuan.navigation.PostageFragmentTest.waitUntilShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.sqllite.FootPrintDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CouponViewPagerFragmentTest {

    static CouponViewPagerFragment open() {
        CouponViewPagerFragment coupon = openTab(AppHost.start(), 2, CouponViewPagerFragment.class);
        waitUntilShown(coupon.coupon_grid);
        // The first page's list counts as loaded once its adapter holds eight items, the count the
        // first load is expected to give.
        waitFor(list(listOf(coupon, 0)), 8);
        return coupon;
    }

    /** The list and grid fragments of a kind's page, list first. */
    static List<Fragment> forms(CouponViewPagerFragment coupon, int kind) {
        // Relies on the page's child fragment manager listing the list form before the grid form,
        // so index 0 is the list and index 1 the grid.
        return page(coupon.viewPager, kind).getChildFragmentManager().getFragments();
    }

    static Fragment listOf(CouponViewPagerFragment coupon, int kind) {
        return forms(coupon, kind).get(0);
    }

    static int kindColor(CouponViewPagerFragment coupon, int kind) {
        // Reads the header text colour of the kind cell at index kind; the selected kind is
        // expected red and the others black.
        return ((TextView) coupon.coupon_grid.getChildAt(kind).findViewById(R.id.header_text)).getCurrentTextColor();
    }

    @Test
    public void couponTabListsEachKindSwitchesToGridAndBackAndOpensTheCoupon() {
        CouponViewPagerFragment coupon = open();
        assertEquals("优惠直播", coupon.title_name.getText().toString());
        String[] kinds = {"全部", "限时抢购", "大额神券", "品牌好券"};
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i], ((TextView) coupon.coupon_grid.getChildAt(i).findViewById(R.id.header_text)).getText());
        }
        Fragment listForm = listOf(coupon, 0);
        RecyclerView rows = list(listForm);
        assertEquals("纯棉宽松短袖T恤女", title(rows, 0, R.id.youhui_tv_title));
        assertEquals("剩余2天", title(rows, 0, R.id.youhui_rb_time));
        assertEquals("29.9", title(rows, 0, R.id.youhui_tv_baoyou));
        assertEquals("点我领券10元", title(rows, 0, R.id.tv_coupon1));
        assertEquals("已抢230张", title(rows, 0, R.id.cpb_couponText));

        // imbtn_switch in the list form hides the list and shows the grid form, whose cells load
        // on their own and are laid out in two columns; the grid's own button switches back.
        listForm.getView().findViewById(R.id.imbtn_switch).performClick();
        ShadowLooper.idleMainLooper();
        Fragment gridForm = forms(coupon, 0).get(1);
        assertTrue(listForm.isHidden());
        assertTrue(gridForm.getView().isShown());
        RecyclerView cells = list(gridForm);
        waitFor(cells, 8);
        assertEquals(2, ((GridLayoutManager) cells.getLayoutManager()).getSpanCount());
        gridForm.getView().findViewById(R.id.imbtn_switch).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(gridForm.isHidden());
        assertTrue(rows.isShown());

        // Tapping a row stores the coupon in the footprint database, read back as the first entry
        // of queryAll, and starts an ACTION_VIEW intent for the coupon's link.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("纯棉宽松短袖T恤女", new FootPrintDbHelper(coupon.getActivity()).queryAll().get(0).getTitle());
        Intent trade = shadowOf(coupon.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, trade.getAction());
        assertEquals("http://coupon.shop.example/1", trade.getDataString());
    }

    @Test
    public void kindsStripFollowsThePagesAndATapOnAKindTurnsThePage() {
        CouponViewPagerFragment coupon = open();
        assertEquals(Color.RED, kindColor(coupon, 0));
        // A tap on a kind turns the pager to it and recolours the strip; turning the pager
        // directly does the same, scrolling the strip right for page 3 and back to zero for page
        // 0.
        coupon.coupon_grid.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, coupon.viewPager.getCurrentItem());
        assertEquals(Color.RED, kindColor(coupon, 2));
        assertEquals(Color.BLACK, kindColor(coupon, 0));

        coupon.viewPager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        assertEquals(Color.RED, kindColor(coupon, 3));
        assertEquals(Color.BLACK, kindColor(coupon, 2));
        assertTrue(coupon.horizontalScrollView.getScrollX() > 0);
        coupon.viewPager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        assertEquals(Color.RED, kindColor(coupon, 0));
        assertEquals(0, coupon.horizontalScrollView.getScrollX());
    }

    @Test
    public void errorPageRetriesThenAKindsListLoadsMoreToTheLastPageAndRefreshes() throws IOException {
        MainActivity main = AppHost.start();
        backendDown();
        CouponViewPagerFragment coupon = openTab(main, 2, CouponViewPagerFragment.class);
        View error = coupon.getView().findViewById(R.id.errorLinearLayout);
        waitUntilShown(error);
        AppHost.backend();
        error.performClick();
        waitUntilShown(coupon.coupon_grid);
        assertFalse(error.isShown());

        // Page 1 holds the second kind; both loadMore calls end at 15 items, so the second scroll
        // to the end adds nothing, and the pull-down brings the list back to eight.
        coupon.viewPager.setCurrentItem(1, false);
        RecyclerView rows = list(listOf(coupon, 1));
        waitFor(rows, 8);
        loadMore(rows, 15);
        loadMore(rows, 15);
        pullDown(rows);
        waitFor(rows, 8);
    }
}
