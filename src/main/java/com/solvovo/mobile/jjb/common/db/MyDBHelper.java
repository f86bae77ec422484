/*
 * Process-wide SQLiteOpenHelper for Myng.db at schema version 2, reached through getInstens. On
 * first creation it builds T_PUB_AREA and fills it from the T_PUB_AREA.sql asset, then creates
 * classtable and im_account. An upgrade from version 1 to 2 adds only im_account, giving the same
 * schema as a fresh install. AccountDBManager and MyDBManager both take their connections from
 * this single instance, and closeDB closes the writable connection it hands out.
 */
package com.solvovo.mobile.jjb.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;

public class MyDBHelper extends SQLiteOpenHelper {
	private Context context;
	/**
	 * 数据库名
	 */
	private static final String DB_NAME = "Myng.db";
	/**
	 * Name of the asset file that execSqlByFile opens through the AssetManager, not a filesystem
	 * path.
	 */
	private static final String DB_PATH = "T_PUB_AREA.sql";
	private static MyDBHelper dbhelper;
	/**
	 * 数据库的版本
	 */
	private static final int DB_VERSION = 2;
	/**
	 * 银行类数据
	 */
	public static final String BANKTABLE="classtable";
	public static final String ADDRESS="T_PUB_AREA";

	// 该语句为构造方法，所有要使用的数据库操作均在此方法中先创建一个数据库对象，之后的操作都是基于此对象
	/**
	 * @param context
	 *            上下文
	 */
	private MyDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context=context;
	}
	

	/**
	 * 为了安全地执行初始化工作
	 * @param context   上下文
	 * @return
	 */
	public static synchronized MyDBHelper getInstens(Context context)
	{
		// The method is synchronized, so concurrent first calls create one helper; later calls
		// ignore their context and return the first instance.
		if(dbhelper==null)
		{
			dbhelper=new MyDBHelper(context);
		}
		return dbhelper;
	}

	/**
	 * 在后台执行创建数据表格操作，而不用现在程序激活状态
	 * 
	 * @param db
	 *            代表数据库
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		if (!db.isOpen()) db = getWritableDatabase();
		String sql = "create table if not exists "+ADDRESS+
		"( _id integer primary key autoincrement,"+
		"area_id text,"+
		"parent_id text,"+
		"hiberarchy text,"+
		"area_name text,"+
		"full_name text,"+
		"isbn_code text,"+
		"code text,"+
		"area_no text,"+
		"area_code text,"+
		"phone_prefix text,"+
		"lang_code text,"+
		"date_fmt_code text,"+
		"tree_level text,"+
		"currency_id text,"+
		"populations text,"+
		"is_parent text,"+
		"international_code text,"+
		"zone_no text,"+
		"created text,"+
		"createdby text,"+
		"updated text,"+
		"updatedby text,"+
		"sort_no text,"+
		"time_code text,"+
		"isactive text)";
		
		// Seeding depends on the table being absent, so the asset inserts are not repeated while
		// T_PUB_AREA exists.
		if(!tabIsExist(ADDRESS,db)){
			db.execSQL(sql);
			System.out.println("创建表");
			execSqlByFile(db, DB_PATH);
		}
		
		// Both statements use IF NOT EXISTS, so they do nothing when the tables already exist.
		String sql_class_table = "create table if not exists classtable(_id integer primary key autoincrement,bankcode text,bankdata text)";
		if (!db.isOpen()) db = getWritableDatabase();
		db.execSQL(sql_class_table);
		
		db.execSQL("CREATE TABLE IF NOT EXISTS  im_account (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, account NVARCHAR, statue INTEGER, type INTEGER, url NVARCHAR)");
	}
	

	/**
	 * 版本升级时调用
	 * @param db   数据库
	 * @param oldVersion	旧版本
	 * @param newVersion	新版本
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the exact 1 to 2 step is handled; any other version pair leaves the schema
		// unchanged.
		if (oldVersion == 1 && newVersion == 2) {
			if (db.isOpen())
				db.execSQL("CREATE TABLE IF NOT EXISTS  im_account (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, account NVARCHAR, statue INTEGER, type INTEGER, url NVARCHAR)");
			else
				this.getWritableDatabase()
						.execSQL("CREATE TABLE IF NOT EXISTS  im_account (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, account NVARCHAR, statue INTEGER, type INTEGER, url NVARCHAR)");
		}
	}
	
	/**
	 * Reads the asset line by line, appending lines with no separator until a trimmed line ends
	 * with ';', then removes every ';' in the gathered text and executes it. For example, "INSERT
	 * INTO T_PUB_AREA (area_id)" followed by "VALUES ('1');" runs as one statement. The first
	 * exception ends the loop and is logged with sql, which holds the failing statement when
	 * execSQL throws; statements already run stay applied.
	 */
	private void execSqlByFile(SQLiteDatabase db, String fName) {
        BufferedReader reader=null;
        String sql="";

        try {
            UnicodeReader ur = new UnicodeReader(context.getAssets()
                    .open(fName), "utf-8");
            reader = new BufferedReader(ur);
            System.out.println("路径:" + fName);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                if(line.trim().endsWith(";")){
                    sql=builder.toString().replace(";", "");
                    db.execSQL(sql);
                    builder=new StringBuilder();
                }
            }
        } catch (Exception e) {
            Log.e("db-error", e.toString()+" ErrorSQL:"+sql);
        } finally {
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("db-error", e.toString());
                }
        }
    }
	
	/**
	 * 判断某个表是否存在
	 * @param tabName 表名
	 * @param db   数据库
	 * @return  存在返回 true, 否则 返回 false
	 */
	public  boolean tabIsExist(String tabName,SQLiteDatabase db){
		
        boolean result = false;
        // A null name returns false without querying.
        if(tabName == null){
            return false;
        }
        try {
           // sqlite_master lists every table in the database; the name is trimmed and bound, so "
           // classtable " matches classtable.
           String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
            Cursor cursor = db.rawQuery(sql, new String[]{tabName.trim()});
            if(cursor.moveToNext()){
                int count = cursor.getInt(0);
                if(count>0){
                    result = true;
                }
            }
            
        } catch (Exception e) {
        	// On a query error the method reports that the table does not exist.
        	e.printStackTrace();
        }                
        return result;
	}
	
	/**
     * 关闭数据库
     */
    public void closeDB()
    {
        // Acts on the static instance, not on this, and getWritableDatabase may open a connection
        // just to close it; MyDBManager fetches the database on each call, so its next call
        // reopens it.
        if (dbhelper != null) {
        	try {
        		SQLiteDatabase db = dbhelper.getWritableDatabase();
        		db.close();
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        }
    }
}
