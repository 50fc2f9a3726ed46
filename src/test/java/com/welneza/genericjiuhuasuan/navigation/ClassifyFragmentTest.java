/*
 * Tests the classify tab: a list of top categories and, for the selected one, a pane of section
 * titles held as a child fragment tagged with the category id. Helpers from PostageFragmentTest
 * open the tab and wait for views, while waitForRows and pane here wait for the category list and
 * read a pane's sections. The tests cover the first category being selected and red, and switching
 * panes on a tap. They also cover opening a subcategory screen, retrying from the error page, and
 * parseCategories replacing the list, down to zero rows.
 */
package com.welneza.genericjiuhuasuan.navigation;

import static com.welneza.genericjiuhuasuan.navigation.PostageFragmentTest.backendDown;
import static com.welneza.genericjiuhuasuan.navigation.PostageFragmentTest.openTab;
import static com.welneza.genericjiuhuasuan.navigation.PostageFragmentTest.waitUntilShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.SubClassificationFragmentActivity;
import com.welneza.genericjiuhuasuan.custom.PinnedHeaderListView;
import com.welneza.genericjiuhuasuan.fragment.PinnedHeaderListViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ClassifyFragmentTest {

    /** Waits for the rows of a category list. */
    public static void waitForRows(final ListView list, final int count) {
        // Waits until the adapter is set and holds exactly count rows; the adapter can be null
        // before the first answer, so that is checked first. The assertion afterwards repeats the
        // check so a wrong count fails the test.
        AppHost.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
        assertEquals(count, list.getAdapter().getCount());
    }

    /** The shown pane of a category: its section titles, once answered. */
    public static List<String> pane(FragmentManager fragments, int id) {
        // Panes are tagged HeaderListViewFragment_ followed by the category id, so the pane must
        // already exist for that id or getView is called on null.
        Fragment pane = fragments.findFragmentByTag("HeaderListViewFragment_" + id);
        final PinnedHeaderListView sections = (PinnedHeaderListView) pane.getView().findViewById(R.id.listview);
        waitUntilShown(sections);
        List<String> titles = new ArrayList<>();
        // Each adapter item is cast to PinnedHeaderListViewFragment.Category, so the result holds
        // the section titles in adapter order.
        for (int i = 0; i < sections.getAdapter().getCount(); i++) {
            titles.add(((PinnedHeaderListViewFragment.Category) sections.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void classifyTabShowsTheFirstCategorysPaneAndATappedOnesAndOpensASubCategory() {
        MainActivity main = AppHost.start();
        ClassifyFragment classify = openTab(main, 3, ClassifyFragment.class);
        assertEquals("分类", classify.title_name.getText().toString());
        waitForRows(classify.listView, 4);
        TextView first = (TextView) classify.listView.getChildAt(0).findViewById(R.id.tv_goodsname);
        assertEquals("女装", first.getText().toString());
        assertEquals(main.getResources().getColor(R.color.Red), first.getCurrentTextColor());
        FragmentManager panes = classify.getChildFragmentManager();
        assertEquals("[上装, 下装]", pane(panes, 1).toString());

        // Tapping the second row shows the pane of category 2 and hides, rather than removes, the
        // pane of category 1, which is why it is still found by its tag.
        classify.listView.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("[零食, 饮品]", pane(panes, 2).toString());
        assertTrue(panes.findFragmentByTag("HeaderListViewFragment_1").isHidden());

        PinnedHeaderListView sections = (PinnedHeaderListView) panes.findFragmentByTag("HeaderListViewFragment_2")
                .getView().findViewById(R.id.listview);
        ((ViewGroup) sections.getChildAt(0).findViewById(R.id.goodsGridView)).getChildAt(0).performClick();
        Intent sub = shadowOf(main).getNextStartedActivity();
        assertEquals(SubClassificationFragmentActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("坚果", sub.getStringExtra("name"));
        assertEquals("201", sub.getStringExtra("subIconUrl"));
    }

    @Test
    public void errorPageRetriesAndANewAnswerReplacesTheCategoriesOrLeavesNoneWhenEmpty() throws IOException {
        MainActivity main = AppHost.start();
        backendDown();
        ClassifyFragment classify = openTab(main, 3, ClassifyFragment.class);
        View error = classify.getView().findViewById(R.id.errorLinearLayout);
        waitUntilShown(error);
        AppHost.backend();
        error.performClick();
        waitForRows(classify.listView, 4);

        FragmentManager panes = classify.getChildFragmentManager();
        // parseCategories takes raw JSON text without a request: one category with id 3 leaves one
        // row, and tapping that row shows pane 3.
        classify.parseCategories("{\"error\":0,\"categories\":[{\"id\":\"3\",\"name\":\"数码\"}]}");
        waitForRows(classify.listView, 1);
        classify.listView.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("[配件, 设备]", pane(panes, 3).toString());

        // An empty categories array leaves the list with zero rows instead of keeping the previous
        // categories.
        classify.parseCategories("{\"error\":0,\"categories\":[]}");
        waitForRows(classify.listView, 0);
    }
}
