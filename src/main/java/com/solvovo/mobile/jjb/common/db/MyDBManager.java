/*
 * Stores Java-serialized objects in classtable under a bankcode text column and reads them back,
 * through the single instance from getInstance. Each method fetches the writable database from the
 * shared MyDBHelper when called instead of keeping it. saveObject serializes with
 * ObjectOutputStream and inserts a row. readAllObject deserializes every row's blob in cursor
 * order, and hasData reports whether any row exists. Errors are printed and swallowed.
 */
package com.solvovo.mobile.jjb.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 序列化对象（classtable）数据库操作类
 * 
 */
public class MyDBManager {

	/**
	 * 数据库帮助类
	 */
	private MyDBHelper dbHelper;

	private static MyDBManager dbManager=null;

	/**
	 * 数据库管理器维护着一个数据库连接
	 * 
	 * @param context
	 */
	private MyDBManager(Context context) {
		dbHelper = MyDBHelper.getInstens(context);
	}

	public static synchronized MyDBManager getInstance(Context context)
	{
		// The context is used only on the first call; later calls return the existing manager.
		if(dbManager==null)
		{
			dbManager=new MyDBManager(context);
		}
		return dbManager;
	}

	//向classtable中保存obj
	public  void saveObject(String bankcode,Object obj){
		// 如果存在则打开并返回一个可供读写的数据库对象，否则创建并返回一个数据库对象
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		ObjectOutputStream objectOutputStream;
		try {
			objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
			// obj must be Serializable; otherwise writeObject throws, the exception is caught and
			// no row is inserted.
			objectOutputStream.writeObject(obj);
			objectOutputStream.flush();
			byte [] bankdata = byteArrayOutputStream.toByteArray();
			byteArrayOutputStream.close();
			objectOutputStream.close();
			String sql = "insert into "+MyDBHelper.BANKTABLE+" (bankcode,bankdata) values(?,?)";
			// Each call inserts a new row, so saving the same bankcode twice leaves two rows.
			database.execSQL(sql, new Object[]{bankcode,bankdata});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存所有实例对象
	 */
	public <T> void saveAllObject(List<String> bankCodeList,List<T> list){
		// Codes and objects are paired by index, so bankCodeList needs at least list.size()
		// entries.
		for (int i = 0; i <list.size();i++) {
			// saveObject catches its own errors, so one pair that fails to serialize does not stop
			// the rest.
			this.saveObject(bankCodeList.get(i), list.get(i));
		}
	}

	/**
	 * 读取数据库ClassTable中的所有序列化对象
	 */
	public List<Object> readAllObject() {
		SQLiteDatabase database=dbHelper.getWritableDatabase();
		List<Object> list=new ArrayList<Object>();
		String sql="select * from "+MyDBHelper.BANKTABLE;
		Cursor cursor=null;

		try {
			cursor=database.rawQuery(sql, null);
			if(cursor!=null){
				while(cursor.moveToNext()){
					Object obj=null;
					// Only the bankdata blob is read; bankcode is not returned, so callers get the
					// objects without their codes.
					byte [] bankdata = cursor.getBlob(cursor.getColumnIndex("bankdata"));
					ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bankdata);
					ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
					// A row that fails to deserialize ends the loop, and only the objects read
					// before it are returned.
					obj=objectInputStream.readObject();
					list.add(obj);
					byteArrayInputStream.close();
					objectInputStream.close();
				}
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 判断银行class文件是否存在
	 */
	public boolean hasData(){
		try {
			SQLiteDatabase database=dbHelper.getWritableDatabase();
			String sql="select * from "+MyDBHelper.BANKTABLE;
			Cursor cursor=database.rawQuery(sql, null);

			if(cursor!=null){
				// Any row at all gives true; this fetches every row just to count them.
				if(cursor.getCount()>0){
					return true;
				}else{
					cursor.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 关闭数据库
	 */
	public void closeDB(){
		// Closes the shared helper's connection, which AccountDBManager also uses.
		if (dbHelper!=null) {
			dbHelper.closeDB();
		}
	}

}
