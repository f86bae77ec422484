/*
 * Keeps the Application in a static field and sets up Logger's saving, level and external copy.
 * initialize must run before getApplication returns anything but null, and dispose shuts Logger
 * down and clears the field again.
 */
package com.solvovo.mobile.yplaf;

import android.app.Application;

import com.solvovo.mobile.yplaf.util.Logger;

public class RefMain {
	
	private static Application application;


	/***
	 * 库主体初始化
	 * @param application
	 */
	public static void initialize(Application application){
		RefMain.application = application;
		Logger.setSaveLog(true, 10, 1.0F);  //设置日志保存参数(是否保存,最多保存文件个数,单个文件大小MB)
		Logger.setLevel(0);
		Logger.setCallLog(true); //设置是否写入日志到输出的日志中间带上第几行日志的提示
		Logger.setCopyExternalStorage(true, "ypl_niugame/Logs"); // 设置是否将日志输出到外部文件目录 , 指定文件目录的名称
		Logger.copyToExternalStorage("ypl_niugame/Logs");//做特殊要求时，立马写入外存设备
	}
	
	
	/**
	 * 取应用上下文
	 * @return
	 */
	public static Application getApplication(){
		return application;
	}
	
	/**
	 * 清场
	 */
	public static void dispose(){
		Logger.dispose();
		// Clearing the field releases the Application reference, so getApplication returns null
		// until initialize runs again.
		application = null;
	}
}
