/*
 * Tests the postage tab and holds the helpers that the other navigation tests import: opening a
 * bottom tab, taking the backend down, waiting for a view or a list count, scrolling to load more,
 * pulling down to refresh, and reading row text or pager pages. Each wait passes a condition to
 * AppHost.idleUntil and then asserts that condition, so an unmet wait fails the test plainly. The
 * two tests cover the four types shown in two columns, favouriting and opening details. They also
 * cover error retry, paging to the last page, back-to-top and refresh.
 */
package com.welneza.genericjiuhuasuan.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.GetCouponActivity;
import com.welneza.genericjiuhuasuan.sqllite.CollectDbHelper;

import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PostageFragmentTest {

    /** A tap on a bottom tab of the started app; returns the tab's fragment. */
    static <T extends Fragment> T openTab(MainActivity main, int tab, Class<T> type) {
        ((GridView) main.findViewById(R.id.Home_RadioGroup)).performItemClick(null, tab, tab);
        // The tab click is handled on the main looper, so the fragments are searched only after
        // idling; tab fragments are children of the fragment tagged HOME, and the first one of the
        // given type is returned.
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("HOME").getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type);
    }

    /** Points the app at a port where nothing answers. */
    public static void backendDown() throws IOException {
        // Binding port 0 lets the system choose a free port, and closing the socket right away
        // leaves a port where nothing listens, so requests to it are expected to fail.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("backend.url", "http://127.0.0.1:" + closed.getLocalPort());
    }

    static void waitUntilShown(final View view) {
        AppHost.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.isShown();
            }
        });
        assertTrue(view.isShown());
    }

    static RecyclerView list(Fragment page) {
        // Returns the list inside the page's PullRefreshRecyclerview wrapper, which is the view
        // the other helpers scroll and count.
        return ((PullRefreshRecyclerview) page.getView().findViewById(R.id.PullRefreshRecyclerview)).getRefreshableView();
    }

    static void waitFor(final RecyclerView list, final int count) {
        AppHost.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares for equality, so waiting for 8 after a refresh needs the list to shrink
                // back to exactly 8, not merely hold at least 8.
                return list.getAdapter().getItemCount() == count;
            }
        });
        assertEquals(count, list.getAdapter().getItemCount());
    }

    /** Scrolls to the end, as a user reaching the bottom, and waits for the list to hold count items. */
    static void loadMore(RecyclerView list, int count) {
        // Scrolls far past any content to reach the bottom; after AppHost.settle the count is
        // asserted again, so a load that adds items beyond count fails.
        list.scrollBy(0, 100000);
        waitFor(list, count);
        AppHost.settle();
        assertEquals(count, list.getAdapter().getItemCount());
    }

    /** Pulls the list down from its top. */
    static void pullDown(RecyclerView list) {
        // Scrolls to the top first and dispatches to the list's parent, the pull wrapper: a down
        // at y 10, then two moves and an up at y 400, a 390 px drag, all at one time stamp.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            ((View) list.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 100, i == 0 ? 10 : 400, 0));
        }
    }

    static String title(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static Fragment page(ViewPager pager, int position) {
        // Assumes the pager's adapter is a FragmentPagerAdapter and asks it for the fragment at
        // the given position; callers then read that fragment's view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    @Test
    public void postageTabListsEachTypeInTwoColumnsFavouritesAndOpensTheDetails() {
        MainActivity main = AppHost.start();
        PostageFragment postage = openTab(main, 1, PostageFragment.class);
        assertEquals("9块9包邮", postage.title_name.getText().toString());
        String[] titles = {"精选", "女装", "美食", "数码"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) postage.smartTabLayout.getTabAt(i)).getText().toString());
        }
        RecyclerView all = list(page(postage.viewPager, 0));
        waitFor(all, 8);
        // The first page, holding all goods, is expected to show eight goods in a two-column grid.
        assertEquals(2, ((GridLayoutManager) all.getLayoutManager()).getSpanCount());

        postage.smartTabLayout.getTabAt(1).performClick();
        RecyclerView women = list(page(postage.viewPager, 1));
        waitFor(women, 4);
        String title = title(women, 0, R.id.recycler_gv_goodsTitle);
        assertEquals("冰丝圆领打底T恤", title);

        // The collect button toggles: the first tap stores the title in the favourites database,
        // and the second removes it, so findTitle returns null.
        View favourite = women.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imagebutton_collect);
        favourite.performClick();
        assertEquals(title, new CollectDbHelper(main).findTitle(title));
        favourite.performClick();
        assertNull(new CollectDbHelper(main).findTitle(title));

        // Tapping the row opens GetCouponActivity with the goods title and a goodsCate of "1",
        // matching the second tab, as extras.
        women.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GetCouponActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(title, detail.getStringExtra("goodsTitle"));
        assertEquals("1", detail.getStringExtra("goodsCate"));
    }

    @Test
    public void errorPageRetriesThenLoadMoreStopsAtTheLastPageRefreshAndBackToTop() throws IOException {
        MainActivity main = AppHost.start();
        backendDown();
        PostageFragment postage = openTab(main, 1, PostageFragment.class);
        Fragment first = page(postage.viewPager, 0);
        View error = first.getView().findViewById(R.id.errorLinearLayout);
        waitUntilShown(error);
        AppHost.backend();
        error.performClick();
        RecyclerView all = list(first);
        waitFor(all, 8);
        assertTrue(all.isShown());

        // The list grows from 8 to 16, and a second scroll to the end leaves it at 16. Back-to-top
        // becomes visible after scrolling to item 15, and its tap returns to the first item and
        // hides the button again.
        loadMore(all, 16);
        loadMore(all, 16);
        View backToTop = first.getView().findViewById(R.id.radioButton_back);
        all.smoothScrollToPosition(15);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, backToTop.getVisibility());
        backToTop.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, all.getChildAdapterPosition(all.getChildAt(0)));
        assertEquals(View.GONE, backToTop.getVisibility());

        // A pull-down reloads from the first page, leaving exactly eight items.
        pullDown(all);
        waitFor(all, 8);
    }
}
