/*
 * The favourites screen and the footprint screen show saved goods in the same grid, so one check
 * runs against both. Each test clears its table, inserts three goods built by goods, and opens the
 * screen from its user-centre row. checkGrid then checks the cell texts, a recycled cell, the
 * image URI and the opened link. It also checks that ✕ removes one item and that 删除 removes all of
 * them and hides itself. The saved callable counts the table's rows, so the grid and the database
 * are checked together whichever helper backs them.
 */
package com.welneza.genericjiuhuasuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.navigation.UserCenterFragment;
import com.welneza.genericjiuhuasuan.navigation.UserCenterFragmentTest;
import com.welneza.genericjiuhuasuan.sqllite.Collect;
import com.welneza.genericjiuhuasuan.sqllite.CollectDbHelper;
import com.welneza.genericjiuhuasuan.sqllite.FootPrint;
import com.welneza.genericjiuhuasuan.sqllite.FootPrintDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** 我的收藏 and 我的足迹: one grid screen over the goods the lists saved. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    /**
     * Fills every field from the id, so for id 2 the volume is "已售200件", the link ends in "/2" and
     * the picture in "/g/2.jpg". Collect can be passed because it is a FootPrint.
     */
    static <T extends FootPrint> T goods(T g, int id, String title, String price) {
        g.setGoodId(String.valueOf(id));
        g.setTitle(title);
        g.setVolume("已售" + (id * 100) + "件");
        g.setCouponPrice(price);
        g.setClickUrl("http://item.shop.example/" + id);
        g.setPicUrl("http://img.shop.example/g/" + id + ".jpg");
        return g;
    }

    static TextView text(View cell, int id) {
        return (TextView) cell.findViewById(id);
    }

    /** Opens the screen from its user-centre row and checks its grid, a tap, ✕, 删除 and back. */
    static void checkGrid(UserCenterFragment f, int row, Class<? extends Activity> screen, String title,
                          Callable<Integer> saved) throws Exception {
        Activity a = Robolectric.buildActivity(screen, UserCenterFragmentTest.tapMenuRow(f, row)).setup().get();
        assertEquals(title, ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        GridView grid = (GridView) a.findViewById(R.id.GridView);
        View delete = a.findViewById(R.id.tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Cell 0 shows goods 1, so the grid lists the goods in the order they were inserted here.
        assertEquals(3, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("纯棉宽松短袖T恤女", text(cell, R.id.gridview_title).getText().toString());
        assertEquals("29.9", text(cell, R.id.gridview_coupon_price).getText().toString());
        assertEquals("已售100件", text(cell, R.id.gridview_volume).getText().toString());
        // Reuses cell 0's view for position 2, whose price is "". The empty text shows the
        // recycled view does not keep the old "29.9".
        View recycled = grid.getAdapter().getView(2, grid.getAdapter().getView(0, null, grid), grid);
        assertEquals("", text(recycled, R.id.gridview_coupon_price).getText().toString());
        // Only the start of the URI the loader is loading for the image view is compared.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) cell.findViewById(R.id.gridview_image))
                .startsWith("http://img.shop.example/g/1.jpg"));

        // Tapping position 1 opens goods 2's click link in a view intent.
        grid.performItemClick(cell, 1, 1);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://item.shop.example/2", page.getDataString());

        // ✕ on the first cell removes goods 1 from both the grid and the table, so goods 2 moves
        // to position 0.
        cell.findViewById(R.id.imagebtn_clear).performClick();
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, (int) saved.call());
        assertEquals("冰丝圆领打底T恤", text(grid.getAdapter().getView(0, null, grid), R.id.gridview_title).getText().toString());

        // 删除 empties the grid and the table and then hides itself. Back finishes the screen.
        delete.performClick();
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(0, (int) saved.call());
        assertEquals(View.GONE, delete.getVisibility());
        a.findViewById(R.id.imagebtn_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void favouritesShowOpenAndDeleteTheSavedGoods() throws Exception {
        UserCenterFragment f = UserCenterFragmentTest.open();
        final CollectDbHelper db = new CollectDbHelper(f.getActivity());
        db.deleteAll();
        db.insert(goods(new Collect(), 1, "纯棉宽松短袖T恤女", "29.9"));
        db.insert(goods(new Collect(), 2, "冰丝圆领打底T恤", "9.9"));
        db.insert(goods(new Collect(), 3, "条纹长袖衬衫女", ""));
        checkGrid(f, 0, MyCollectActivity.class, "我的收藏", () -> db.queryAll().size());
    }

    @Test
    public void footprintsShowOpenAndDeleteTheOpenedGoods() throws Exception {
        UserCenterFragment f = UserCenterFragmentTest.open();
        final FootPrintDbHelper db = new FootPrintDbHelper(f.getActivity());
        db.deleteAll();
        db.insert(goods(new FootPrint(), 1, "纯棉宽松短袖T恤女", "29.9"));
        db.insert(goods(new FootPrint(), 2, "冰丝圆领打底T恤", "9.9"));
        db.insert(goods(new FootPrint(), 3, "条纹长袖衬衫女", ""));
        checkGrid(f, 1, MyFootPrintActivity.class, "我的足迹", () -> db.queryAll().size());
    }
}
