/*
 * Tests the search page opened from the home search bar. With an empty box the right button reads
 * 取消; once text is typed it reads 搜索. A search starts SearchNameActivity with the query in the
 * "search_name" extra and adds the query to the history only once, even when repeated. History
 * tags and hot tags open results too, the clear button empties and hides the history, and a blank
 * box turns the button back into closing the page. openSearchPage and openedQuery are the shared
 * steps for getting a ready page and reading what it opened.
 */
package com.welneza.genericjiuhuasuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.sqllite.CommodityNameDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HomeFindNameActivityTest {

    /** From the start: tap the home search bar, open the search page and wait for its hot words. */
    static HomeFindNameActivity openSearchPage() {
        MainActivity main = AppHost.start();
        main.findViewById(R.id.layout_findName).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeFindNameActivity.class.getName(), intent.getComponent().getClassName());
        final HomeFindNameActivity page = Robolectric.buildActivity(HomeFindNameActivity.class, intent).setup().get();
        // The hot tags come from the backend, so the page is only ready once the hot tag layout
        // has at least one child.
        AppHost.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.hotFlowTagLayout.getChildCount() > 0;
            }
        });
        return page;
    }

    static String openedQuery(HomeFindNameActivity page) {
        // getNextStartedActivity takes the intent off the queue, so each call checks exactly one
        // new start.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchNameActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("search_name");
    }

    @Test
    public void typedQueryIsSavedOnceAndOpensResults() {
        HomeFindNameActivity page = openSearchPage();
        // The history stays hidden until something has been searched.
        assertEquals(View.GONE, page.HistoryFlowTagLayout.getVisibility());
        assertEquals("取消", page.cancel.getText().toString());
        page.diyEditTextSearchTips.setText("连衣裙");
        assertEquals("搜索", page.cancel.getText().toString());
        page.cancel.performClick();
        assertEquals("连衣裙", openedQuery(page));
        page.cancel.performClick();
        assertEquals("连衣裙", openedQuery(page));
        assertEquals(1, new CommodityNameDbHelper(page).queryAll().size());
        assertEquals(1, page.HistoryFlowTagLayout.getChildCount());
        assertEquals(View.VISIBLE, page.HistoryFlowTagLayout.getVisibility());
        page.diyEditTextSearchTips.setText("");
        assertEquals("取消", page.cancel.getText().toString());
    }

    @Test
    public void tagsOpenResultsClearEmptiesHistoryAndEmptyBoxCloses() {
        HomeFindNameActivity page = openSearchPage();
        page.diyEditTextSearchTips.setText("耳机");
        page.cancel.performClick();
        openedQuery(page);
        page.HistoryFlowTagLayout.getChildAt(0).performClick();
        assertEquals("耳机", openedQuery(page));
        // Hot tag 1's own tv_tag text must be the query it opens.
        View hot = page.hotFlowTagLayout.getChildAt(1);
        hot.performClick();
        assertEquals(((TextView) hot.findViewById(R.id.tv_tag)).getText().toString(), openedQuery(page));

        // Clearing removes every stored query and hides both the history and the clear button.
        page.ivb_clearData.performClick();
        assertEquals(0, new CommodityNameDbHelper(page).queryAll().size());
        assertEquals(View.GONE, page.HistoryFlowTagLayout.getVisibility());
        assertEquals(View.GONE, page.ivb_clearData.getVisibility());

        // Two spaces count as an empty query, so the button starts nothing and closes the page.
        page.diyEditTextSearchTips.setText("  ");
        page.cancel.performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(page.isFinishing());
    }
}
