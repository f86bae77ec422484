/*
 * Sends the two error broadcasts: a full error report carried in the "error" extra, and a
 * no-network warning with no extras. Both action strings come from NGConfig, so receivers must
 * register for exactly those values.
 */
package com.solvovo.mobile.yplaf;

import android.content.Context;
import android.content.Intent;

public class ErrHandleUtils {

	/**
	 * 发送用户收集的完整的错误信息的广播
	 * 
	 * @param context
	 *            上下文对象
	 * @param errInfo
	 *            完整的错误信息
	 */
	public static void sendErrInfo(Context context, String errInfo) {
		Intent errIntent = new Intent();
		errIntent.setAction(NGConfig.RECEIVER_ERROR);
		errIntent.putExtra("error", errInfo);
		context.sendBroadcast(errIntent);
	}

	/**
	 * 发送没有网络连接的广播
	 * 
	 * @param context
	 *            上下文对象
	 */
	public static void sendNotNetReceiver(Context context) {
		Intent intent = new Intent();
		intent.setAction(NGConfig.RECEIVER_NO_NETWORK_WARN);
		context.sendBroadcast(intent);
	}
}
