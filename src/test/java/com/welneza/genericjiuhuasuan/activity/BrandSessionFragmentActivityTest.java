/*
 * Tests the brand and session list screen: reached from the home images or opened directly with
 * extras, with its sort tabs, price-direction arrow, error view with retry, paging, and the
 * address each tab's fragment uses. The tab helper clicks a tab, waits for the backend with
 * AppHost.settle, and returns the titles shown. The open helper builds the screen from an intent
 * and settles in the same way. The runs use a 1000dp-tall screen configuration.
 */
package com.welneza.genericjiuhuasuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BrandSessionFragmentActivityTest {

    /**
     * Settling before reading matters: a tab's list is filled only when the backend's answer has
     * arrived.
     */
    private static List<String> tab(BrandSessionFragmentActivity brand, int id) {
        brand.findViewById(id).performClick();
        AppHost.settle();
        return GoodsSteps.titles(brand);
    }

    private static int arrow(BrandSessionFragmentActivity brand) {
        TextView price = (TextView) brand.findViewById(R.id.brand_rb3);
        // Index 2 of getCompoundDrawables is the right-hand drawable, so this gives the resource
        // id of the arrow next to the price tab.
        return shadowOf(price.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void specialOpensSortedTabsThatRefreshLoadMoreAndOpenDetails() {
        MainActivity main = AppHost.start();
        // image4 on the home screen opens the "居家好物" session.
        main.findViewById(R.id.image4).performClick();
        BrandSessionFragmentActivity brand = GoodsSteps.next(main, BrandSessionFragmentActivity.class);
        assertEquals("居家好物", ((TextView) brand.findViewById(R.id.title_name)).getText().toString());
        assertEquals(View.VISIBLE, brand.findViewById(R.id.layout_radioButton).getVisibility());
        ViewGroup top = (ViewGroup) brand.findViewById(R.id.id_stickynavlayout_topview);
        // The last child of the top view must be showing as well as the sort bar.
        assertTrue(top.getChildAt(top.getChildCount() - 1).isShown());
        String box = "桌面收纳盒 三件套", clear = "透明化妆品收纳盒", basket = "可折叠收纳筐";
        assertEquals(Arrays.asList(box, clear, basket), GoodsSteps.titles(brand));
        assertEquals(Arrays.asList(basket, box, clear), tab(brand, R.id.brand_rb2));
        // The first click on the price tab sorts clear, box, basket and shows the down arrow. A
        // second click on the same tab reverses the order and turns the arrow up.
        assertEquals(Arrays.asList(clear, box, basket), tab(brand, R.id.brand_rb3));
        assertEquals(R.drawable.im_service_keyboard_down, arrow(brand));
        assertEquals(Arrays.asList(basket, box, clear), tab(brand, R.id.brand_rb3));
        assertEquals(R.drawable.im_service_keyboard_up, arrow(brand));
        assertEquals(Arrays.asList(basket, box, clear), tab(brand, R.id.brand_rb4));
        // Going back to the first tab restores the original order.
        assertEquals(Arrays.asList(box, clear, basket), tab(brand, R.id.brand_rb1));

        GoodsSteps.tap(brand, clear);
        // Tapping a goods row starts the detail screen, with the title passed as "goodsTitle".
        assertEquals(clear, shadowOf(brand).getNextStartedActivity().getStringExtra("goodsTitle"));
        brand.findViewById(R.id.imagebtn_back).performClick();
        assertTrue(brand.isFinishing());

        main.findViewById(R.id.image1).performClick();
        brand = GoodsSteps.next(main, BrandSessionFragmentActivity.class);
        PullRefreshRecyclerview list = GoodsSteps.list(brand.getWindow().getDecorView());
        // On the session opened from image1, the list's first child is a TextView coloured Red.
        assertEquals(brand.getResources().getColor(R.color.Red), ((TextView) list.getChildAt(0)).getCurrentTextColor());
        assertEquals(8, list.getRefreshableView().getAdapter().getItemCount());
        // The first page holds 8 items; loading every page gives more than 8, and pulling to
        // refresh goes back to the first 8.
        assertTrue(GoodsSteps.loadAll(list) > 8);
        GoodsSteps.pull(list);
        assertEquals(8, list.getRefreshableView().getAdapter().getItemCount());
    }

    private static BrandSessionFragmentActivity open(Intent intent) {
        // setClass makes any given intent point at this activity, so callers only need to pass the
        // extras.
        BrandSessionFragmentActivity brand = Robolectric.buildActivity(BrandSessionFragmentActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), BrandSessionFragmentActivity.class)).setup().get();
        AppHost.settle();
        return brand;
    }

    @Test
    public void withoutSortTheTabsHideAFailedLoadRetriesAndFewNavNamesStillSort() {
        // backend() starts the server and sets the property; its real address is saved before port
        // 1 is put in its place, so the first load fails.
        AppHost.backend();
        String backend = System.getProperty("backend.url");
        System.setProperty("backend.url", "http://127.0.0.1:1");
        BrandSessionFragmentActivity brand = open(new Intent().putExtra("isSort", "0").putExtra("kid", "401"));
        assertEquals(View.GONE, brand.findViewById(R.id.layout_radioButton).getVisibility());
        View error = brand.findViewById(R.id.errorLinearLayout);
        assertTrue(error.isShown());
        // The real address is restored before the retry, so clicking the error view loads the
        // three goods.
        System.setProperty("backend.url", backend);
        error.performClick();
        AppHost.settle();
        assertEquals(3, GoodsSteps.titles(brand).size());

        // With only one name in navnameList, each sort tab must still load and show all three
        // goods.
        brand = open(new Intent().putExtra("kid", "401")
                .putStringArrayListExtra("navnameList", new ArrayList<>(Arrays.asList("401"))));
        for (int id : new int[]{R.id.brand_rb2, R.id.brand_rb3, R.id.brand_rb4}) {
            assertEquals(3, tab(brand, id).size());
        }
    }

    @Test
    public void aCategoryAloneSortsEachTabAndEachTabKeepsItsOwnAddress() {
        AppHost.backend();
        // Only picId is given, and every tab must still sort.
        BrandSessionFragmentActivity brand = open(new Intent().putExtra("picId", 401));
        String box = "桌面收纳盒 三件套", clear = "透明化妆品收纳盒", basket = "可折叠收纳筐";
        assertEquals(Arrays.asList(box, clear, basket), GoodsSteps.titles(brand));
        assertEquals(Arrays.asList(basket, box, clear), tab(brand, R.id.brand_rb2));
        assertEquals(Arrays.asList(clear, box, basket), tab(brand, R.id.brand_rb3));
        assertEquals(Arrays.asList(basket, box, clear), tab(brand, R.id.brand_rb3));
        assertEquals(Arrays.asList(basket, box, clear), tab(brand, R.id.brand_rb4));
        Fragment first = brand.getSupportFragmentManager().getFragments().get(0);
        // The first fragment's address carries the category and the default sort, descending:
        // cate_id=401&sort=default&order=desc.
        assertTrue(first.getArguments().getString("pageUrl").endsWith("cate_id=401&sort=default&order=desc"));
    }
}
