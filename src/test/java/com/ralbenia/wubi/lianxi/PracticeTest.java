/*
 * Tests the practice loop of one screen: which item and code each type shows, how typed codes are
 * judged, how next and previous wrap, random order, resetting counts, and which detail lines show.
 * It also checks the free-time limit. Each judged answer or step spends one of the ten free times,
 * and with none left only the unlimited permit lets the user go on.
 */
package com.ralbenia.wubi.lianxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.ralbenia.wubi.helper.ScoreStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PracticeTest extends AppTest {

	/**
	 * Settling after the click lets worker threads post their results and the main thread show
	 * them before any assertion.
	 */
	static void click(WubiMainActivity activity, int id) throws InterruptedException {
		activity.findViewById(id).performClick();
		settle();
	}

	static void answer(WubiMainActivity activity, String code) throws InterruptedException {
		activity.queryText.setText(code);
		click(activity, R.id.btn_query);
	}

	@Test
	public void eachTypeShowsItsFirstItemUnderItsTitle() throws Exception {
		// Each row holds a type id, the expected title and the code of that type's first item.
		Object[][] types = { { 0, "字根练习", "g" }, { 1, "键名汉字", "gggg" }, { 2, "键面汉字", "gghg" },
				{ 3, "一级简码", "g" }, { 4, "二级简码", "gg" }, { 5, "全码", "khk" }, { 6, "难打字", "hgmg" },
				{ 10, "新世纪字根练习", "g" }, { 11, "新世纪键名汉字", "gggg" }, { 12, "新世纪一级简码", "g" },
				{ 13, "新世纪全码", "khk" }, { 14, "新世纪难打字", "hghg" } };
		for (Object[] type : types) {
			WubiMainActivity activity = launch(typeIntent((Integer) type[0]));
			assertEquals(type[1], activity.getTitle().toString());
			assertEquals("编码: " + type[2], text(activity, R.id.tvDecode));
		}
	}

	@Test
	public void answersAreJudgedOncePerItemAndUseFreeTimes() throws Exception {
		WubiMainActivity activity = launch(launcherIntent());
		// Uppercase "G" counts as right for code "g". Free times go 10 → 9 after this answer, 8
		// after next, and 7 after the second answer.
		answer(activity, "G");
		assertEquals("正确: 1", text(activity, R.id.tvYes));
		assertEquals("正确率: 100.0%", text(activity, R.id.tvPercent));
		assertEquals("测试 (9)", text(activity, R.id.btn_query));
		// A second answer on an item already judged is refused with a toast and counts as neither
		// right nor wrong.
		answer(activity, "f");
		assertEquals("请不要重复测试此字！", ShadowToast.getTextOfLatestToast());
		assertEquals("错误: 0", text(activity, R.id.tvNo));
		click(activity, R.id.btn_next);
		answer(activity, "g");
		assertEquals("错误: 1", text(activity, R.id.tvNo));
		assertEquals("正确率: 50.0%", text(activity, R.id.tvPercent));
		assertEquals("测试 (7)", text(activity, R.id.btn_query));
	}

	@Test
	public void codesOfOneToFourLettersOnlyAreJudged() throws Exception {
		WubiMainActivity activity = launch(launcherIntent());
		// An empty code, five letters and a digit all get the same toast. None of them is judged
		// or spends a free time.
		for (String code : new String[] { "", "ggggg", "g1" }) {
			answer(activity, code);
			assertEquals(activity.getString(R.string.input_zip_no_desc), ShadowToast.getTextOfLatestToast());
		}
		assertEquals("正确: 0", text(activity, R.id.tvYes));
		assertEquals("错误: 0", text(activity, R.id.tvNo));
		assertEquals(10, ScoreStore.getStimes(activity));
	}

	@Test
	public void eitherOfTwoCodesIsRight() throws Exception {
		WubiMainActivity activity = launch(typeIntent(5));
		// Stepping next from 8 reaches an item with two codes. Stepping away and back clears the
		// answered flag, so the other code is judged too: 2 right.
		activity.currentId = 8;
		click(activity, R.id.btn_next);
		assertEquals("编码: nghg、ghgn", text(activity, R.id.tvDecode));
		answer(activity, "ghgn");
		click(activity, R.id.btn_pre);
		click(activity, R.id.btn_next);
		answer(activity, "nghg");
		assertEquals("正确: 2", text(activity, R.id.tvYes));
	}

	@Test
	public void nextAndPreviousStepWrapAndUseFreeTimes() throws Exception {
		WubiMainActivity activity = launch(launcherIntent());
		answer(activity, "g");
		// Next clears the typed text and the answered flag. Two steps back from item 2 wrap to
		// item 30, and next from 30 wraps to 1. With the answer, that is five spends: 10 − 5 = 5.
		activity.queryText.setText("x");
		click(activity, R.id.btn_next);
		assertEquals("编码: f", text(activity, R.id.tvDecode));
		assertEquals("", activity.queryText.getText().toString());
		assertFalse(activity.answered);
		click(activity, R.id.btn_pre);
		click(activity, R.id.btn_pre);
		assertEquals(30, activity.currentId);
		assertEquals("编码: x", text(activity, R.id.tvDecode));
		click(activity, R.id.btn_next);
		assertEquals(1, activity.currentId);
		assertEquals("编码: g", text(activity, R.id.tvDecode));
		assertEquals(5, ScoreStore.getStimes(activity));
	}

	@Test
	public void lastHardCharacterShowsInBothVersions() throws Exception {
		for (int type : new int[] { 6, 14 }) {
			WubiMainActivity activity = launch(typeIntent(type));
			// One step back from the first item wraps to item 5, the last, in both versions.
			click(activity, R.id.btn_pre);
			assertEquals(5, activity.currentId);
			assertEquals("编码: bkcg", text(activity, R.id.tvDecode));
		}
	}

	@Test
	public void randomOrderIsRememberedAndPicksAnItem() throws Exception {
		WubiMainActivity activity = launch(launcherIntent());
		click(activity, R.id.is_random);
		assertTrue(activity.isRandom);
		// In random order the id stays 1, while the code shown is any single letter from a to y.
		click(activity, R.id.btn_next);
		assertEquals(1, activity.currentId);
		assertTrue(text(activity, R.id.tvDecode).matches("编码: [a-y]"));
		// The checkbox state survives a relaunch, and unchecking it is saved too.
		activity = launch(launcherIntent());
		assertTrue(((CheckBox) activity.findViewById(R.id.is_random)).isChecked());
		click(activity, R.id.is_random);
		assertFalse(launch(launcherIntent()).isRandom);
	}

	@Test
	public void resetSetsTheCountsBackToZero() throws Exception {
		WubiMainActivity activity = launch(launcherIntent());
		answer(activity, "g");
		click(activity, R.id.btn_zero);
		assertEquals("正确: 0", text(activity, R.id.tvYes));
		assertEquals("正确率: 0.0%", text(activity, R.id.tvPercent));
		answer(activity, "f");
		assertEquals("正确: 0", text(activity, R.id.tvYes));
	}

	@Test
	public void detailLinesFollowTheRootsButtonAndLevel() throws Exception {
		WubiMainActivity activity = launch(typeIntent(5));
		// Type 5 starts with the code line hidden, and the roots button shows the root line. Type
		// 1 starts with pinyin shown and the root line hidden, and the button hides the code line.
		assertEquals(View.GONE, activity.findViewById(R.id.tvDecode).getVisibility());
		click(activity, R.id.btn_zigen);
		assertEquals("隐藏字根", text(activity, R.id.btn_zigen));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tvDeword).getVisibility());
		activity = launch(typeIntent(1));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tvPinyin).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.tvDeword).getVisibility());
		click(activity, R.id.btn_zigen);
		assertEquals("显示字根", text(activity, R.id.btn_zigen));
		assertEquals(View.GONE, activity.findViewById(R.id.tvDecode).getVisibility());
	}

	@Test
	public void withNoFreeTimeLeftOnlyTheUnlimitedPermitGoesOn() throws Exception {
		WubiMainActivity activity = launch(launcherIntent());
		// The zero is stored after launch, so the free count is read when a button is clicked.
		// Resetting ShadowAlertDialog each time keeps an earlier dialog from passing the check.
		store("encode_stimes", "stimes", "0");
		for (int button : new int[] { R.id.btn_next, R.id.btn_pre, R.id.btn_query }) {
			ShadowAlertDialog.reset();
			activity.queryText.setText("g");
			click(activity, button);
			assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		}
		assertEquals(1, activity.currentId);
		assertEquals("正确: 0", text(activity, R.id.tvYes));
		// Permit "0" lifts the limit: the answer is judged, the button shows ∞ and next moves
		// again.
		store("encode_permit", "showad", "0");
		answer(activity, "g");
		assertEquals("正确: 1", text(activity, R.id.tvYes));
		assertEquals("测试 (∞)", text(activity, R.id.btn_query));
		click(activity, R.id.btn_next);
		assertEquals("编码: f", text(activity, R.id.tvDecode));
	}
}
