/*
 * Drives the search results screen end to end under Robolectric, with every step run through the
 * shared helpers. search opens the search page, types the query and clicks the view held in
 * page.cancel, which submits the search. It then builds the results activity from the captured
 * intent and calls waitFor, which idles until the results adapter holds exactly the expected
 * count. matches asks the backend served by AppHost for its totalCounts, so paging can be checked
 * against the real total. Each test calls search first and then scrolls, waits, drags or clicks on
 * the activity it returns.
 */
package com.welneza.genericjiuhuasuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.sqllite.FootPrintDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SearchNameActivityTest {

    /** From the start: search page, type the query, tap 搜索, wait for the results screen to fill. */
    static SearchNameActivity search(String query, int count) {
        HomeFindNameActivity page = HomeFindNameActivityTest.openSearchPage();
        page.diyEditTextSearchTips.setText(query);
        page.cancel.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, so the first results
        // request is already running when waitFor begins.
        SearchNameActivity results = Robolectric.buildActivity(SearchNameActivity.class, intent).setup().get();
        waitFor(results, count);
        return results;
    }

    static RecyclerView list(SearchNameActivity results) {
        return results.refreshRecyclerview.getRefreshableView();
    }

    /**
     * The count must match exactly, so a load that overshoots also keeps idleUntil waiting. The
     * assertion afterwards reports expected against actual if idling ends without a match.
     */
    static void waitFor(final SearchNameActivity results, final int count) {
        AppHost.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(results).getAdapter().getItemCount() == count;
            }
        });
        assertEquals(count, list(results).getAdapter().getItemCount());
    }

    /** How many goods the stand-in backend finds for the keyword. */
    static int matches(String keyword) throws Exception {
        // Queries the same port AppHost's backend listens on. The keyword is UTF-8 URL-encoded so
        // Chinese keywords such as 连衣裙 stay valid in the query string.
        URL url = new URL("http://127.0.0.1:" + AppHost.backend().port() + "/?m=ios_search&k=" + URLEncoder.encode(keyword, "UTF-8"));
        try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            // Only the totalCounts field of the top-level JSON object is read; the goods
            // themselves are ignored.
            return new JsonParser().parse(in).getAsJsonObject().get("totalCounts").getAsInt();
        }
    }

    /** Scrolls the list to its end, as a user reaching the bottom. */
    static void scrollToEnd(SearchNameActivity results) {
        // 100000 pixels is far more than the list's height, so a single scroll always reaches the
        // last item; settle then lets the load-more request finish.
        list(results).scrollBy(0, 100000);
        AppHost.settle();
    }

    @Test
    public void resultsLoadMoreToTheLastPageRefreshAndATapOpensTheDetails() throws Exception {
        SearchNameActivity results = search("0", 8);
        int all = matches("0");
        assertTrue(all > 8);
        // Pages hold 8 items. With all = 20: page 2 waits for 16, page 3 waits for min(20, 24) =
        // 20, and page 4 is never tried because 3 * 8 = 24 is not below 20.
        for (int page = 2; (page - 1) * 8 < all; page++) {
            scrollToEnd(results);
            waitFor(results, Math.min(all, page * 8));
        }
        // One more scroll past the last page must not add anything, so the count stays at the
        // backend total.
        scrollToEnd(results);
        assertEquals(all, list(results).getAdapter().getItemCount());
        // For a search that has matches, no empty-result header view has been set.
        assertNull(results.headerErrorView);

        // Returns to the top before the drag, so the pull starts at the head of the list; the
        // two-second idle lets the scroll and any pending callbacks finish.
        list(results).scrollToPosition(0);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // DOWN at y = 10, then two MOVEs and an UP at y = 400, make a 390-pixel downward drag
            // at x = 100, which acts as pull-to-refresh.
            results.refreshRecyclerview.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 100, i == 0 ? 10 : 400, 0));
        }
        // A refresh replaces the loaded pages with the first page of 8 items.
        waitFor(results, 8);
        list(results).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(GetCouponActivity.class.getName(), detail.getComponent().getClassName());
        String title = detail.getStringExtra("goodsTitle");
        assertTrue(title.contains("0"));
        // Opening the details stores the goods as the first footprint row, with the same title the
        // detail intent carries.
        assertEquals(title, new FootPrintDbHelper(results).queryAll().get(0).getTitle());

        results.imagebtn_back.performClick();
        assertTrue(results.isFinishing());
    }

    @Test
    public void emptyAnswerShowsTheEmptyHeaderAndRelatedGoodsOnce() {
        // A query with no matches fills the adapter with 9 items.
        SearchNameActivity results = search("没有这件商品", 9);
        // After settling the count is still 9, so the related goods have been added only once.
        AppHost.settle();
        assertEquals(9, list(results).getAdapter().getItemCount());
        list(results).scrollToPosition(0);
        // Lets the scroll lay out the header before isShown is checked.
        ShadowLooper.idleMainLooper();
        TextView header = (TextView) results.headerErrorView;
        assertEquals("没有找到相关商品，为您推荐以下商品", header.getText().toString());
        assertTrue(header.isShown());
    }

    @Test
    public void newSearchFromTheBoxReplacesResultsAndEmptyBoxCloses() throws Exception {
        // The expected count comes from the backend itself, so the test follows its data instead
        // of a fixed number.
        SearchNameActivity results = search("连衣裙", matches("连衣裙"));
        results.SearchTips_queryName.setText("抱枕");
        AppHost.settle(); // the button drops a tap within 1 s of the last one
        // With text in the box, tv_cancel runs a new search in place, and the list ends up at the
        // count for the new keyword.
        results.tv_cancel.performClick();
        waitFor(results, matches("抱枕"));

        // A box holding only a space counts as empty: the button reads 取消, and tapping it finishes
        // the screen.
        results.SearchTips_queryName.setText(" ");
        assertEquals("取消", results.tv_cancel.getText().toString());
        AppHost.settle();
        results.tv_cancel.performClick();
        assertTrue(results.isFinishing());
    }
}
