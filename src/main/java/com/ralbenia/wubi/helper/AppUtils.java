/*
 * Static helpers for reading the app's version label, showing a points prompt and checking network
 * state. The points prompt reads its two thresholds from ScoreStore and wires its buttons to
 * OffersClickListener and DismissClickListener.
 */
package com.ralbenia.wubi.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

public final class AppUtils {
	private static String packageLabel = "";
	private static String secretKey = "";
	private static boolean enabled = true;
	private static boolean showing = true;

	/**
	 * Builds "Version: " + versionName + "." + versionCode. For example, "1.7" with code 12 gives
	 * "Version: 1.7.12". Any exception from the package lookup is printed, and the method returns
	 * null.
	 */
	public static String getVersionName(Context context) {
		String version = null;
		try {
			String pkName = context.getPackageName();
			version = "Version: "
					+ context.getPackageManager().getPackageInfo(pkName, 0).versionName
					+ "." + context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	public static void showPointsDialog(Context context, int score) {
		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);
		// The message joins the current score with the two ScoreStore thresholds. The positive
		// button opens the offers screen, and the negative button only dismisses the dialog.
		dlgAlert.setMessage("您目前的积分为:"+score+""+ScoreStore.getScoreLimit()+"积分时，所有限制解除;　当积分大于"+ScoreStore.getPointLimit()+"积分时，永久性去广告并使用高级功能。 是否获取积分?");
		dlgAlert.setTitle("");
		dlgAlert.setPositiveButton("", new OffersClickListener(context));
		dlgAlert.setNegativeButton("", new DismissClickListener());
		dlgAlert.create().show();
	}
	
	//是否连接互联网
	/**
	 * 
	 * @param context 程序上下文
	 * @return boolean 网络状态 已连接时为true，反之为false
	 */
	public static boolean isNetworkAvailable(Context context) { 
			ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// A null active network counts as offline and returns false. Otherwise the result is
			// that network's availability flag.
			return cm.getActiveNetworkInfo() != null ? cm.getActiveNetworkInfo().isAvailable() : false;
	}
}
