/*
 * Stand-in for the ad service's screen helper (see AppConnect).
 */
package cn.waps;

import android.content.Context;

public final class SDKUtils {
	/** The screen width in pixels. */
	public static int getDisplaySize(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
