/*
 * Keeps the user's search history in a SQLite table holding one query string per row. onCreate
 * builds the table on first open, and onUpgrade drops and rebuilds it, losing all entries. insert
 * adds one row per call, even for a query already stored. queryAll returns the rows in table
 * order, findQueryName reports whether a query is stored, and deleteAll clears the history.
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

public class CommodityNameDbHelper extends SQLiteOpenHelper {
    /**
     * 本地数据库中历史记录的表名
     */
    public static final String TABLE_NAME = "commodityName";

    /**
     * 历史记录表中_id项的列名
     */
    public static final String ID_COLUMN = "_id";
    public static final String QUERY_NAME_COLUMN = "query_name";
    /**
     * 本类的数据库版本号
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * 构造方法，规定数据库的名称等
     *
     * @param context
     */
    public CommodityNameDbHelper(Context context) {
        // The database file name equals the table name, commodityName, at version 1.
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
    public CommodityNameDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                                 int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE ").append(TABLE_NAME).append("(");
        sb.append(ID_COLUMN).append(" integer primary key autoincrement, ");
        // _id is column 0 and query_name is column 1, the positions queryAll reads by index.
        sb.append(QUERY_NAME_COLUMN).append(" varchar(20) )");
        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql  = "DROP TABLE IF EXISTS "+TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
    }
    //插入数据
    public void insert(CommodityName commodityName){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Only query_name is put, so _id comes from autoincrement.
        contentValues.put(QUERY_NAME_COLUMN, commodityName.getQueryName());
        //参数依次是：表名，强行插入null值的数据列的列名，一行记录的数据
        db.insert(TABLE_NAME, null, contentValues);
        db.close();
    }
    //遍历所有数据
    public List<CommodityName> queryAll(){
        List<CommodityName> commodityNames =new ArrayList<CommodityName>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM "+ TABLE_NAME;
        Cursor cursor = db.rawQuery(sql,null);
        // An empty table gives an empty list, since moveToFirst returns false.
        if(cursor.moveToFirst()){
            do {
                CommodityName commodityName = new CommodityName();
                commodityName.setId(cursor.getInt(0));
                commodityName.setQueryName(cursor.getString(1));
                commodityNames.add(commodityName);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return commodityNames;
    }

    /**
     * 根据查询名称查询数据
     */
    public String findQueryName(String queryName) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + TABLE_NAME + " where query_name = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{queryName});
        String queryNames = null;
        // Returns the argument's text if any row matches, and null otherwise. With duplicates the
        // loop just rewrites the same value; for example, three rows of "shoes" still return
        // "shoes".
        if (cursor.moveToFirst()) {
            do {
                queryNames = cursor.getString(cursor.getColumnIndex("query_name"));
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return queryNames;
    }
    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row and leaves the table in place for later inserts.
        db.delete(TABLE_NAME, null, null);
        db.close();
    }

}
