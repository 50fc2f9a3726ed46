/*
 * Round-trips records through three SQLite helpers: favourites keyed by title, footprints keyed by
 * goods id, and search history keyed by query text. Each test inserts two rows and checks that
 * queryAll returns them in insertion order with every field intact. It then checks that the find
 * method returns the key on a hit and null on a miss, and finally deletes.
 */
package com.welneza.genericjiuhuasuan.sqllite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbHelpersTest {

    /**
     * Robolectric gives each test a new application, so every helper starts that test on an empty
     * database.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The link and picture addresses embed the title, so any field read back can be matched to its
     * record.
     */
    private static Collect collect(String title) {
        Collect c = new Collect();
        c.setTitle(title);
        c.setVolume("12");
        c.setCouponPrice("9.9");
        c.setClickUrl("http://item/" + title);
        c.setPicUrl("http://pic/" + title);
        c.setSharedTitle("share");
        c.setContent("content");
        return c;
    }

    @Test
    public void collectSavesFindsAndDeletes() {
        CollectDbHelper db = new CollectDbHelper(context);
        db.insert(collect("a"));
        db.insert(collect("b"));
        List<Collect> all = db.queryAll();
        assertEquals(2, all.size());
        // Insertion order is kept, so row 0 is "a".
        Collect first = all.get(0);
        assertEquals("a", first.title);
        assertEquals("12", first.volume);
        assertEquals("9.9", first.couponPrice);
        assertEquals("http://item/a", first.clickUrl);
        assertEquals("http://pic/a", first.picUrl);
        assertEquals("share", first.sharedTitle);
        assertEquals("content", first.content);
        // findTitle returns the stored title itself rather than a flag, and null when no row
        // matches.
        assertEquals("b", db.findTitle("b"));
        assertNull(db.findTitle("c"));
        // deleteByTitle removes only the matching row; "b" remains.
        db.deleteByTitle("a");
        assertNull(db.findTitle("a"));
        assertEquals(1, db.queryAll().size());
        db.deleteAll();
        assertEquals(0, db.queryAll().size());
    }

    @Test
    public void footPrintSavesFindsAndDeletes() {
        FootPrintDbHelper db = new FootPrintDbHelper(context);
        // Both rows pass 0 as their first argument, yet both are stored as separate rows.
        db.insert(new FootPrint(0, "101", "t1", "5", "19.9", "http://item/1", "http://pic/1"));
        db.insert(new FootPrint(0, "102", "t2", "6", "29", "http://item/2", "http://pic/2"));
        List<FootPrint> all = db.queryAll();
        assertEquals(2, all.size());
        assertEquals("101", all.get(0).goodId);
        assertEquals("t1", all.get(0).title);
        assertEquals("19.9", all.get(0).couponPrice);
        assertEquals("http://pic/1", all.get(0).picUrl);
        assertEquals("102", db.findGoodId("102"));
        // Looking up a title finds nothing, because findGoodId matches the goods id column only.
        assertNull(db.findGoodId("t2"));
        db.deleteByGoodId("101");
        assertNull(db.findGoodId("101"));
        db.deleteAll();
        assertEquals(0, db.queryAll().size());
    }

    @Test
    public void searchHistorySavesFindsAndClears() {
        CommodityNameDbHelper db = new CommodityNameDbHelper(context);
        db.insert(new CommodityName(0, "连衣裙"));
        db.insert(new CommodityName(0, "耳机"));
        List<CommodityName> all = db.queryAll();
        assertEquals(2, all.size());
        // Search history also comes back in insertion order.
        assertEquals("连衣裙", all.get(0).queryName);
        assertEquals("耳机", db.findQueryName("耳机"));
        assertNull(db.findQueryName("手机"));
        db.deleteAll();
        assertEquals(0, db.queryAll().size());
    }
}
