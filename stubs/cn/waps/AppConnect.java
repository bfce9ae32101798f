/*
 * Plain stand-in for the ad, offer-wall, feedback and points service, which is not rebuilt here.
 * Ads are placeholder views that say what they stand for, the offer wall and feedback are plain
 * dialogs naming what they stand for, there are no online settings, and there is no points
 * service, so the app stays unpaid.
 */
package cn.waps;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AppConnect {
	private static AppConnect instance;
	private boolean popAdReady = false;

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void initPopAd(Context context) {
		popAdReady = true;
	}

	public boolean hasPopAd(Context context) {
		return popAdReady;
	}

	public LinearLayout getPopAdView(Context context) {
		return placeholder(context, "插屏广告（广告服务的替身）");
	}

	public LinearLayout getPopAdView(Context context, int width, int height) {
		LinearLayout view = getPopAdView(context);
		view.setMinimumWidth(width);
		view.setMinimumHeight(height);
		return view;
	}

	public void showBannerAd(Context context, LinearLayout layout) {
		layout.removeAllViews();
		layout.addView(placeholder(context, "广告条（广告服务的替身）"));
	}

	public void showOffers(Context context) {
		show(context, "积分墙", "积分墙（广告服务的替身）：这里没有积分服务。");
	}

	public void showFeedback(Context context) {
		show(context, "意见反馈", "意见反馈（广告服务的替身）：这里没有反馈服务。");
	}

	/** No online settings here: the caller's default stands. */
	public String getConfig(String key, String defaultValue) {
		return defaultValue;
	}

	/** No points service here: the answer is always a failure. */
	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePointsFailed("没有积分服务（广告服务的替身）");
	}

	/** Ends this session with the service; the next getInstance starts a new one. */
	public void close() {
		instance = null;
	}

	private static LinearLayout placeholder(Context context, String text) {
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundColor(Color.rgb(255, 224, 130));
		TextView label = new TextView(context);
		label.setText(text);
		label.setTextColor(Color.BLACK);
		label.setPadding(10, 10, 10, 10);
		layout.addView(label);
		return layout;
	}

	private static void show(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}
}
