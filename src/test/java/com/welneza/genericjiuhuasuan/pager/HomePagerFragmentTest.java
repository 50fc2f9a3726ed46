/*
 * Exercises the home page of the goods pager on the data the app loads at start. The banner,
 * category grid, special tiles and horizontal goods strip must each start the right screen with
 * the right extras, and the goods list must page, refresh and return to the top. Pages are reached
 * through the static HomeViewPagerFragment.viewPager and its FragmentPagerAdapter. Started screens
 * are read through next, which consumes each intent in turn. target flattens an intent into short
 * class name, picTitle and one chosen extra, so a single string comparison checks both the
 * destination and its data.
 */
package com.welneza.genericjiuhuasuan.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.model.RotateModel;
import com.welneza.genericjiuhuasuan.navigation.HomeViewPagerFragment;
import com.welneza.genericjiuhuasuan.sqllite.FootPrintDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomePagerFragmentTest {

    @Test
    public void headerBannerGridSpecialsAndProductsOpenTheirTargets() {
        MainActivity main = AppHost.start();
        // The banner widget holds its ViewPager as child 0.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Advancing the main looper three seconds lets the banner move by itself from page 0 to
        // page 1.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, banner.getCurrentItem());
        banner.getChildAt(1).performClick();
        // The topic address arrives as the intent's data, not as an extra.
        assertEquals("http://h5.shopguide.example/?mod=wapp&ac=topic&id=2", next(main).getDataString());

        GridView grid = (GridView) main.findViewById(R.id.header_grediview);
        // Entry 0 opens a brand session keyed by itemId and entry 4 a type grid keyed by iconUrl,
        // so the extra that carries the id depends on the target screen.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("BrandSessionFragmentActivity 女装 1", target(next(main), "itemId"));
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        assertEquals("TypeGridViewActivity T恤 101", target(next(main), "iconUrl"));
        // Passing child 0 as the convertView checks that a recycled row is rebound: its label must
        // become entry 1's, not stay entry 0's.
        View recycled = grid.getAdapter().getView(1, grid.getChildAt(0), grid);
        assertEquals("美食", ((TextView) recycled.findViewById(R.id.header_text)).getText().toString());

        // The four special tiles lead to different screens, each carrying its id in its own extra:
        // itemId, iconUrl or kid.
        main.findViewById(R.id.image1).performClick();
        Intent brand = next(main);
        assertEquals("BrandSessionFragmentActivity 品牌特卖 1", target(brand, "itemId"));
        // The brand intent also carries the tile's picture under "banner".
        assertTrue(brand.getStringExtra("banner").endsWith("/special/1.jpg"));
        main.findViewById(R.id.image2).performClick();
        assertEquals("TypeListViewActvity 大额神券 3", target(next(main), "itemId"));
        main.findViewById(R.id.image3).performClick();
        assertEquals("TypeGridViewActivity 限时抢购 2", target(next(main), "iconUrl"));
        main.findViewById(R.id.image4).performClick();
        assertEquals("BrandSessionFragmentActivity 居家好物 401", target(next(main), "kid"));

        // Counted before the tap so the check below measures only the row this tap adds.
        int footprints = new FootPrintDbHelper(main).queryAll().size();
        ((ViewGroup) main.findViewById(R.id.horizontal_list)).getChildAt(0).findViewById(R.id.iv_insertImage).performClick();
        assertEquals("法式碎花连衣裙", next(main).getStringExtra("goodsTitle"));
        assertEquals(footprints + 1, new FootPrintDbHelper(main).queryAll().size());
    }

    @Test
    public void homeDataWithoutCategoriesFewSpecialsAndUnknownTypesOpensWhatItKnows() {
        MainActivity main = AppHost.start();
        // Page 0's parsed model serves as a template and is then altered: no categories, three
        // specials instead of four, and two banner types the tiles do not route.
        RotateModel data = page(0).rotateModel;
        data.data.categories = null;
        data.data.specials.remove(3);
        data.data.specials.get(0).bannerType = "6";
        data.data.specials.get(1).bannerType = "品牌";
        HomePagerFragment other = page(1);
        // Delivering the same data twice checks that the page copes with a repeated answer.
        new HomeSideDataCallback(other).onSuccess(new Gson().toJson(data));
        new HomeSideDataCallback(other).onSuccess(new Gson().toJson(data));
        // Tiles 1 and 2 now carry unrouted types and tile 4 has no special after the removal, so
        // tapping any of them must start nothing.
        for (int id : new int[]{R.id.image1, R.id.image2, R.id.image4}) {
            other.getView().findViewById(id).performClick();
            assertNull(next(main));
        }
        other.getView().findViewById(R.id.image3).performClick();
        // The untouched third special still routes exactly as on page 0.
        assertEquals("TypeGridViewActivity 限时抢购 2", target(next(main), "iconUrl"));
    }

    @Test
    public void goodsGridOpensDetailsLoadsMoreUntilTheLastPageRefreshesAndGoesBackToTop() {
        MainActivity main = AppHost.start();
        final HomePagerFragment page = page(0);
        RecyclerView list = page.refreshRecyclerview.getRefreshableView();
        // Adapter position 3 shows commodityList item 2, so one header row sits ahead of the
        // goods.
        list.scrollToPosition(3);
        AppHost.settle();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent detail = next(main);
        assertEquals(page.commodityList.get(2).goodsTitle, detail.getStringExtra("goodsTitle"));
        // The tap also records a footprint, found as the store's first row.
        assertEquals(page.commodityList.get(2).goodsTitle, new FootPrintDbHelper(main).queryAll().get(0).getTitle());

        int size;
        // Each pass scrolls to the bottom and waits for more goods; the loop ends on the first
        // pass whose scroll added none.
        do {
            size = page.commodityList.size();
            list.scrollBy(0, 100000);
            final int before = size;
            AppHost.idleUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return page.commodityList.size() > before;
                }
            });
        } while (page.commodityList.size() > size);
        int lastPage = page.currentPage;
        // For example, 20 goods take (20 + 7) / 8 = 3 pages, and the empty fourth page leaves
        // currentPage at 4.
        assertEquals((size + 7) / 8 + 1, lastPage); // the stand-in's 8 a page, then the empty page that ends it
        // Scrolling past the end again must not request a further page.
        list.scrollBy(0, 100000);
        AppHost.settle();
        assertEquals(lastPage, page.currentPage);

        // Scrolling down to position 15 is far enough to reveal the back-to-top button.
        list.smoothScrollToPosition(15);
        AppHost.settle();
        assertEquals(View.VISIBLE, page.backButton.getVisibility());
        page.backButton.performClick();
        ShadowLooper.idleMainLooper();
        // After the tap the first visible child is position 0 and the button hides again.
        assertEquals(0, list.getChildAdapterPosition(list.getChildAt(0)));
        assertEquals(View.GONE, page.backButton.getVisibility());

        // Down at y 10, moves to 200 and 400, up at 400: action codes 0, 2, 2 and 1 are
        // ACTION_DOWN, ACTION_MOVE, ACTION_MOVE and ACTION_UP, with event times 0 to 3, a pull
        // long enough to refresh.
        float[] pull = {10, 200, 400, 400};
        for (int i = 0; i < pull.length; i++) {
            page.refreshRecyclerview.dispatchTouchEvent(MotionEvent.obtain(0, i, i == 0 ? 0 : i == 3 ? 1 : 2, 10, pull[i], 0));
        }
        AppHost.settle();
        // A refresh reloads from page 1, so the list drops back to one page of eight.
        assertEquals(8, page.commodityList.size());
        assertEquals(1, page.currentPage);
    }

    @Test
    public void failedGoodsRequestShowsTheErrorPageWhoseTapRetries() {
        AppHost.start();
        // Saved so the working address can be restored before the retry.
        String backend = System.getProperty("backend.url");
        // Points requests at loopback port 1, so the first goods load of page 1 fails and shows
        // the error view.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        HomeViewPagerFragment.viewPager.setCurrentItem(1);
        final View error = page(1).getView().findViewById(R.id.errorLinearLayout);
        AppHost.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return error.isShown();
            }
        });
        // Restored before the tap so the retry reaches the working backend.
        System.setProperty("backend.url", backend);
        error.performClick();
        AppHost.settle();
        assertFalse(error.isShown());
        // The retried load fills page 1 with goods of category "1".
        assertEquals("1", page(1).commodityList.get(0).goodsCategory);
    }

    static HomePagerFragment page(int position) {
        // Valid only after AppHost.start, because the static viewPager is set while the home
        // screen is built.
        return (HomePagerFragment) ((FragmentPagerAdapter) HomeViewPagerFragment.viewPager.getAdapter()).getItem(position);
    }

    static Intent next(MainActivity main) {
        // Consumes the next started intent; null when nothing has been started since the last
        // call.
        return shadowOf(main).getNextStartedActivity();
    }

    static String target(Intent intent, String key) {
        Bundle extras = intent.getExtras();
        // getShortClassName gives ".activity.TypeGridViewActivity", which becomes
        // "TypeGridViewActivity"; picTitle and the requested extra follow, separated by spaces,
        // and a missing extra reads "null".
        return intent.getComponent().getShortClassName().replace(".activity.", "") + " " + extras.getString("picTitle")
                + " " + extras.getString(key);
    }
}
