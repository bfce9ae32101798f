/*
 * A plain launch opens type 0 at its first item, with zero counts, a 0.0% rate, ten free times on
 * the query button and a filled ad layout.
 */
package com.ralbenia.wubi.lianxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void launcherOpensRootPracticeWithTenFreeTimes() throws Exception {
		WubiMainActivity activity = launch(launcherIntent());
		assertEquals("字根练习", activity.getTitle().toString());
		assertEquals("编码: g", text(activity, R.id.tvDecode));
		assertEquals("正确: 0", text(activity, R.id.tvYes));
		assertEquals("错误: 0", text(activity, R.id.tvNo));
		assertEquals("正确率: 0.0%", text(activity, R.id.tvPercent));
		assertEquals("测试 (10)", text(activity, R.id.btn_query));
		// Any child is enough: the check is only that the banner layout was filled at start.
		assertTrue(((LinearLayout) activity.findViewById(R.id.AdLinearLayout)).getChildCount() > 0);
		System.out.println("Started: " + activity.getTitle() + " | " + text(activity, R.id.tvDecode)
				+ " | " + text(activity, R.id.btn_query));
	}
}
