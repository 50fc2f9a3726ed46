/*
 * Records the items the user has viewed in a local SQLite table keyed by an item id string. Each
 * method opens the database, runs one statement and returns. onCreate lays out nine columns on
 * first open, and onUpgrade drops and recreates them. queryAll maps each row to a FootPrint by
 * column position, so it is bound to the order in onCreate. findGoodId and deleteByGoodId match on
 * goodid, so a caller can check whether an item is already recorded and remove every record of it.
 */
package com.welneza.genericjiuhuasuan.sqllite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class FootPrintDbHelper extends SQLiteOpenHelper {
    /**
     * 本地数据库中浏览足迹的表名
     */
    public static final String TABLE_NAME = "myFootPrint";

    /**
     * 足迹表中_id项的列名
     */
    public static final String ID_COLUMN = "_id";
    /**
     * 足迹表中商品id项的列名
     */
    public static final String GOOD_ID_COLUMN = "goodid";
    public static final String TITLE_COLUMN = "title";
    public static final String VOLUME_COLUMN = "volume";
    public static final String COUPON_PRICE_COLUMN = "coupon_price";
    public static final String CLICK_URL_COLUMN = "click_url";
    public static final String PIC_URL_COLUMN = "pic_url";
    public static final String SHARED_TITLE_COLUMN = "shared_title";
    public static final String CONTENT_COLUMN = "content";
    /**
     * 本类的数据库版本号
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * 构造方法，规定数据库的名称等
     *
     * @param context
     */
    public FootPrintDbHelper(Context context) {
        // Opens a database file named after the table, myFootPrint, at version 1.
        super(context, TABLE_NAME, null, DATABASE_VERSION);
    }

    /**
     * 父类中的构造方法
     *
     * @param context
     * @param name
     * @param factory
     * @param version
     * @param errorHandler
     */
    public FootPrintDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                             int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        // These are the positions queryAll depends on: _id 0, goodid 1, title 2, volume 3,
        // coupon_price 4, click_url 5, pic_url 6, shared_title 7, content 8. Adding a column
        // anywhere but the end shifts them.
        sb.append("CREATE TABLE ").append(TABLE_NAME).append("(");
        sb.append(ID_COLUMN).append(" integer primary key autoincrement, ");
        sb.append(GOOD_ID_COLUMN).append(" varchar(20),");
        sb.append(TITLE_COLUMN).append(" varchar(20),");
        sb.append(VOLUME_COLUMN).append(" varchar(20),");
        sb.append(COUPON_PRICE_COLUMN).append(" varchar(20),");
        sb.append(CLICK_URL_COLUMN).append(" varchar(20),");
        sb.append(PIC_URL_COLUMN).append(" varchar(200),");
        sb.append(SHARED_TITLE_COLUMN).append(" varchar(20),");
        sb.append(CONTENT_COLUMN).append(" varchar(20))");
        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change wipes every footprint and recreates the table empty.
        String sql  = "DROP TABLE IF EXISTS "+TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
    }
    //插入数据
    public void insert(FootPrint footPrint){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // _id is not put, so autoincrement assigns it. Each call adds a new row, even when the
        // same goodid is already stored.
        contentValues.put(GOOD_ID_COLUMN, footPrint.getGoodId());
        contentValues.put(TITLE_COLUMN, footPrint.getTitle());
        contentValues.put(VOLUME_COLUMN, footPrint.getVolume());
        contentValues.put(COUPON_PRICE_COLUMN, footPrint.getCouponPrice());
        contentValues.put(CLICK_URL_COLUMN, footPrint.getClickUrl());
        contentValues.put(PIC_URL_COLUMN, footPrint.getPicUrl());
        contentValues.put(SHARED_TITLE_COLUMN, footPrint.getSharedTitle());
        contentValues.put(CONTENT_COLUMN, footPrint.getContent());
        //参数依次是：表名，强行插入null值的数据列的列名，一行记录的数据
        db.insert(TABLE_NAME, null, contentValues);
        db.close();
    }
    //遍历所有数据
    public List<FootPrint> queryAll(){
        List<FootPrint> footPrints =new ArrayList<FootPrint>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM "+ TABLE_NAME;
        Cursor cursor = db.rawQuery(sql,null);
        // With no rows, moveToFirst is false and the method returns an empty list.
        if(cursor.moveToFirst()){
            do {
                FootPrint footPrint = new FootPrint();
                // Reads by index, not by name. For example, index 6 is pic_url only because
                // onCreate declares it seventh.
                footPrint.setId(cursor.getInt(0));
                footPrint.setGoodId(cursor.getString(1));
                footPrint.setTitle(cursor.getString(2));
                footPrint.setVolume(cursor.getString(3));
                footPrint.setCouponPrice(cursor.getString(4));
                footPrint.setClickUrl(cursor.getString(5));
                footPrint.setPicUrl(cursor.getString(6));
                footPrint.setSharedTitle(cursor.getString(7));
                footPrint.setContent(cursor.getString(8));
                footPrints.add(footPrint);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return footPrints;
    }

    /**
     * 根据商品id查询数据
     */
    public String findGoodId(String goodId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + TABLE_NAME + " where goodid = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{goodId});
        String goodIds = null;
        // When any row matches, every pass stores the same goodid as the argument, so the result
        // is that id. No match leaves null.
        if (cursor.moveToFirst()) {
            do {
                goodIds = cursor.getString(cursor.getColumnIndex("goodid"));
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return goodIds;
    }
    //根据商品id删除数据
    public void deleteByGoodId(String goodId){
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "delete from "+TABLE_NAME+ " where goodid = ?";
        // Deletes all rows sharing this goodid, with the id bound as a parameter.
        db.execSQL(sql,new Object[]{goodId});
        db.close();
    }
    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause empties the table, and AUTOINCREMENT keeps later ids above any used
        // before.
        db.delete(TABLE_NAME, null, null);
        db.close();
    }

}
