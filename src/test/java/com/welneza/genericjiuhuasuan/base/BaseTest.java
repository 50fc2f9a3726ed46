/*
 * Checks two pieces of the base loading framework under Robolectric: how a fragment maps loaded
 * data to a LoadingPage result, and how a LoadingPage switches between its loading, error, empty
 * and content views. The second test drives showPage through each result in turn and checks that
 * the matching view is visible after each call, while the view shown before it is invisible. It
 * also checks that a tap on the error page calls the retry listener passed in.
 */
package com.welneza.genericjiuhuasuan.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.welneza.genericjiuhuasuan.HomeFragment;
import com.welneza.genericjiuhuasuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BaseTest {

    @Test
    public void loadResultFollowsTheData() {
        // HomeFragment serves as a concrete BaseFragment here: null yields error, an empty list
        // yields empty, and a one-element list yields success.
        BaseFragment fragment = new HomeFragment();
        assertEquals(LoadingPage.LoadResult.error, fragment.getLoadResult(null));
        assertEquals(LoadingPage.LoadResult.empty, fragment.getLoadResult(new ArrayList()));
        assertEquals(LoadingPage.LoadResult.success, fragment.getLoadResult(Collections.singletonList("x")));
    }

    @Test
    public void loadingPageShowsOneStateAndRetriesFromTheErrorPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View content = new View(activity);
        LoadingPage page = new LoadingPage(activity) {
            @Override
            public View createContentView() {
                return content;
            }
        };
        // The three children are fetched by index, so this relies on the page adding its loading,
        // error and empty views in that order; the content view starts invisible while loading
        // shows.
        View loading = page.getChildAt(0), error = page.getChildAt(1), empty = page.getChildAt(2);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.INVISIBLE, content.getVisibility());

        // A one-element array lets the anonymous listener count calls, since a local captured by
        // an inner class must be final.
        final int[] retries = {0};
        page.showPage(LoadingPage.LoadResult.error, new LoadingPage.RetryListener() {
            @Override
            public void onRetry() {
                retries[0]++;
            }
        });
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.INVISIBLE, loading.getVisibility());
        page.findViewById(R.id.errorLinearLayout).performClick();
        assertEquals(1, retries[0]);

        page.showPage(LoadingPage.LoadResult.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.INVISIBLE, error.getVisibility());

        page.showPage(LoadingPage.LoadResult.success);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.INVISIBLE, empty.getVisibility());
    }
}
