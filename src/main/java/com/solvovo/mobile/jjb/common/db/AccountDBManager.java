/*
 * Wraps one writable SQLite connection, taken from the shared MyDBHelper in the constructor, and
 * runs queries and updates on it. The im_account updates change the statue and url columns and
 * return the number of changed rows. The generic queries take raw SQL with bound arguments and
 * pass cursor rows to a caller-supplied RowMapper, closing the cursor in a finally block.
 * Exceptions are printed and swallowed, so callers get false, null, -1 or a partial list instead
 * of an error.
 */
package com.solvovo.mobile.jjb.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * IM 帐号数据库操作类
 * 
 */
public class AccountDBManager {
	/**
	 * Turns the cursor's current row into one object; the int is the row position in queryForList
	 * but the total row count in queryForObject.
	 */
	public interface RowMapper<T> {

		T mapRow(Cursor c, int index);
	}

	/**
	 * 数据库帮助类
	 */
	private MyDBHelper dbHelper;

	/**
	 * 打开或创建的数据库
	 */
	private SQLiteDatabase database;
	
	Context context;

	/**
	 * 数据库管理器维护着一个数据库连接
	 * 
	 * @param context
	 */
	public AccountDBManager(Context context) {
		this.context=context;
		dbHelper = MyDBHelper.getInstens(context);
		// 如果存在则打开并返回一个可供读写的数据库对象，否则创建并返回一个数据库对象
		database = dbHelper.getWritableDatabase();
	}

	
//传递查询条件参数查询
	public boolean isExistsByField(String tableName,String sourceId,String sourceDesc){
		 boolean state=false;
		 StringBuilder buffer = new StringBuilder();
	     // tableName and sourceId go into the SQL text as given and only sourceDesc is bound, e.g.
	     // ("im_account","account","a1") runs SELECT COUNT(*) FROM im_account WHERE account =?
	     // with "a1".
	     buffer.append("SELECT COUNT(*) FROM ").append(tableName).append(" WHERE ").append(sourceId).append(" =?");
		Cursor cursor = null;
		try {
			cursor = database.rawQuery(buffer.toString(), new String[] { sourceDesc });
			if(cursor.moveToFirst()){
				// COUNT(*) yields a single row, so any count of one or more gives true; a failed
				// query leaves false.
				state = cursor.getInt(0)>0?true:false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) cursor.close();
		}
		return state;
	}
	
	/**
	 * 数据库更新帐号登录状态
	 */
	public long doChangeAccountStatue(int type){
		long result = -1;
		try {
			ContentValues value = new ContentValues();
			value.put("statue", 0);// 0退出1登录
			// Only rows that are logged in (statue 1) with the given type are set to 0; the result
			// is the changed-row count, or -1 if update throws.
			result = database.update("im_account", value, "statue=? and type=?", new String[]{"1", type +""});
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("doChangeAccountStatue>>>>>>>>>>>>>>>"+result);
		return result;
	}

	/**
	 * 数据库更新帐号登录图地址
	 */
	public long doChangeAccountPhoto(String account, String url){
		long result = -1;
		try {
			ContentValues value = new ContentValues();
			value.put("url", url);
			// Every row for this account gets the new url; the result is 0 when the account has no
			// row.
			result = database.update("im_account", value, "account=?", new String[]{account});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		System.out.println("doChangeAccountPhoto>>>>>>>>>>>>>>>"+result);
		return result;
	}
	
	public <T> T queryForObject(RowMapper<T> rowMapper, String sql, String[] selectionArgs) {
		T t = null;
		Cursor cursor = null;
		try {
			cursor = database.rawQuery(sql, selectionArgs);
			 
			if (cursor.moveToFirst()) {
				// Only the first row is mapped and the rest are ignored; t stays null when there
				// are no rows or the query fails.
				t = rowMapper.mapRow(cursor, cursor.getCount());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) cursor.close();
		}
		return t;
	}
	
	
	public <T> List<T> queryForList(RowMapper<T> rowMapper, String sql, String[] selectionArgs) {
		Cursor cursor = null;
		List<T> list = null;
		try {
			cursor = database.rawQuery(sql, selectionArgs);
			// The list is created only after rawQuery succeeds, so a failing query returns null
			// while a query with no rows returns an empty list.
			list = new ArrayList<T>();
			while (cursor.moveToNext()) {
				T t = rowMapper.mapRow(cursor, cursor.getPosition());
				list.add(t);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) cursor.close();
		}
		return list;
	}
	
}
