/*
 * Stores the user's favourite items in a local SQLite table and reads them back. Each public
 * method opens the database through SQLiteOpenHelper, runs one insert, select or delete, and
 * returns. onCreate builds the table the first time the database is opened, and onUpgrade rebuilds
 * it. queryAll reads columns by position, so it depends on the column order written in onCreate.
 * findTitle only tells whether some row has a given title.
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

public class CollectDbHelper extends SQLiteOpenHelper {
    /**
     * 本地数据库中收藏的表名
     */
    public static final String TABLE_NAME = "myCollect";

    /**
     * 收藏表中_id项的列名
     */
    public static final String ID_COLUMN = "_id";
    /**
     * 收藏表中标题项的列名
     */
    public static final String TITLE_COLUMN = "title";
    /**
     * 收藏表中销量项的列名
     */
    public static final String VOLUME_COLUMN = "volume";
    /**
     * 收藏表中优惠价格项的列名
     */
    public static final String COUPON_PRICE_COLUMN = "coupon_price";
    /**
     * 收藏表中点击url项的列名
     */
    public static final String CLICK_URL_COLUMN = "click_url";
    /**
     * 收藏表中图片项的列名
     */
    public static final String PIC_URL_COLUMN = "pic_url";
    /**
     * 收藏表中分享标题项的列名
     */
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
    public CollectDbHelper(Context context) {
        // The table name is also passed as the database file name, so this helper opens a database
        // called myCollect at version 1. A later, higher version triggers onUpgrade.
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
    public CollectDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                           int version, DatabaseErrorHandler errorHandler) {
        // Lets callers choose the database name, cursor factory, version and error handler. A
        // version above the stored one makes SQLiteOpenHelper call onUpgrade.
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        // The column order here fixes the positions queryAll reads: _id 0, title 1, volume 2,
        // coupon_price 3, click_url 4, pic_url 5, shared_title 6, content 7. SQLite does not
        // enforce varchar lengths, so longer URLs and titles are stored whole.
        sb.append("CREATE TABLE ").append(TABLE_NAME).append("(");
        sb.append(ID_COLUMN).append(" integer primary key autoincrement, ");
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
        // Upgrading drops the table with all saved favourites and recreates it empty, so no rows
        // are carried over.
        String sql  = "DROP TABLE IF EXISTS "+TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
    }
    //插入数据
    public void insert(Collect collect){
        SQLiteDatabase db = this.getWritableDatabase();
        // _id is not put, so SQLite assigns the next autoincrement id to the new row.
        ContentValues contentValues = new ContentValues();
        contentValues.put(TITLE_COLUMN, collect.getTitle());
        contentValues.put(VOLUME_COLUMN, collect.getVolume());
        contentValues.put(COUPON_PRICE_COLUMN, collect.getCouponPrice());
        contentValues.put(CLICK_URL_COLUMN, collect.getClickUrl());
        contentValues.put(PIC_URL_COLUMN, collect.getPicUrl());
        contentValues.put(SHARED_TITLE_COLUMN, collect.getSharedTitle());
        contentValues.put(CONTENT_COLUMN, collect.getContent());
        //参数依次是：表名，强行插入null值的数据列的列名，一行记录的数据
        db.insert(TABLE_NAME, null, contentValues);
        db.close();
    }
    //遍历所有数据
    public List<Collect> queryAll(){
        List<Collect> collects =new ArrayList<Collect>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM "+ TABLE_NAME;
        Cursor cursor = db.rawQuery(sql,null);
        // moveToFirst is false on an empty table, so the list comes back empty rather than null.
        if(cursor.moveToFirst()){
            do {
                Collect collect = new Collect();
                collect.setId(cursor.getInt(0));
                collect.setTitle(cursor.getString(1));
                collect.setVolume(cursor.getString(2));
                collect.setCouponPrice(cursor.getString(3));
                collect.setClickUrl(cursor.getString(4));
                collect.setPicUrl(cursor.getString(5));
                collect.setSharedTitle(cursor.getString(6));
                collect.setContent(cursor.getString(7));
                collects.add(collect);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return collects;
    }

    /**
     * 根据标题查询数据
     */
    public String findTitle(String title) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + TABLE_NAME + " where title = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{title});
        String titles = null;
        // Every matching row sets titles to the same text as the argument. The result is therefore
        // that title when at least one row matches, and null when none does; for example, two rows
        // titled A give A.
        if (cursor.moveToFirst()) {
            do {
                titles = cursor.getString(cursor.getColumnIndex("title"));
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return titles;
    }
    //根据标题删除数据
    public void deleteByTitle(String title){
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "delete from "+TABLE_NAME+ " where title = ?";
        // Removes every row whose title equals the argument, not only the first one. The title is
        // bound as a parameter rather than spliced into the SQL.
        db.execSQL(sql,new Object[]{title});
        db.close();
    }
    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes all rows but keeps the table. Because _id is AUTOINCREMENT,
        // new ids keep rising from the highest one used before.
        db.delete(TABLE_NAME, null, null);
        db.close();
    }

}
