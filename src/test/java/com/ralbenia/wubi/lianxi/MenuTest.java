/*
 * Tests navigation around the practice screen: swipes that open the left and right menus, menu
 * rows that start a practice type, the offer-wall type, the options menu, the back-key exit dialog
 * in both orientations, and saving the place on pause. Each test launches the activity fresh
 * through AppTest.launch, which also waits for worker threads. It then checks started intents,
 * dialogs, views and the "etype" preferences. Rows are clicked by list position.
 */
package com.ralbenia.wubi.lianxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.ListFragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.ralbenia.wubi.helper.ExitManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends AppTest {

	/**
	 * The middle move is what lets SlidingMenu take the gesture, since it intercepts only a
	 * horizontal move beyond the touch slop. The up then picks the side: toX above fromX opens the
	 * left menu, below it the secondary one.
	 */
	static void swipe(SlidingMenu menu, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		float y = menu.getHeight() / 2f;
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
	}

	/** Clicks a menu row and returns the type of the practice screen it starts. */
	static Intent clickRow(WubiMainActivity activity, ListFragment fragment, int row) {
		// Fails here if the swipe did not open this menu, instead of clicking a list that is
		// hidden.
		assertEquals(View.VISIBLE, ((View) fragment.getView().getParent()).getVisibility());
		shadowOf(fragment.getListView()).performItemClick(row);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void swipeRightOpensTheLeftMenuOf86Types() throws Exception {
		WubiMainActivity activity = launch(launcherIntent());
		SlidingMenu menu = activity.getSlidingMenu();
		// From 10 px inside the left edge to 10 px short of the right is a rightward swipe, which
		// opens the left menu.
		swipe(menu, 10, menu.getWidth() - 10);
		Intent started = clickRow(activity, activity.menuFragment, 3);
		assertEquals(3, started.getIntExtra("ETYPEID", -1));
		assertEquals(R.anim.slide_left_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		// Launching the started intent shows that the new screen took its type from ETYPEID: the
		// title and first code are those of type 3.
		activity = launch(started);
		assertEquals("一级简码", activity.getTitle().toString());
		assertEquals("编码: g", text(activity, R.id.tvDecode));
	}

	@Test
	public void swipeLeftOpensTheRightMenuOfNewCenturyTypes() throws Exception {
		WubiMainActivity activity = launch(launcherIntent());
		SlidingMenu menu = activity.getSlidingMenu();
		// A leftward swipe opens the secondary menu in menu_frame_two, which SlidingMenu does only
		// in LEFT_RIGHT mode.
		swipe(menu, menu.getWidth() - 10, 10);
		ListFragment right = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.menu_frame_two);
		// Position 2 of the right list starts type 12, with the right-side enter animation.
		assertEquals(12, clickRow(activity, right, 2).getIntExtra("ETYPEID", -1));
		assertEquals(R.anim.slide_right_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void offerWallRowOpensTheWallAndComesBackToTheSavedType() throws Exception {
		WubiMainActivity activity = launch(launcherIntent());
		swipe(activity.getSlidingMenu(), 10, activity.getSlidingMenu().getWidth() - 10);
		Intent started = clickRow(activity, activity.menuFragment, 7);
		assertEquals(20, started.getIntExtra("ETYPEID", -1));
		// The place is saved before the type-20 activity is built: type 4, item 3, random order.
		// That activity shows the offer-wall dialog and then falls back to exactly this place.
		RuntimeEnvironment.getApplication().getSharedPreferences("etype", 0).edit()
				.putString("etypeid", "4").putString("curid", "3").putString("israndom", "1").commit();
		ActivityController<WubiMainActivity> wall = Robolectric.buildActivity(WubiMainActivity.class, started).setup();
		settle();
		assertEquals("积分墙", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		activity = wall.get();
		assertEquals("二级简码", activity.getTitle().toString());
		assertEquals(3, activity.currentId);
		assertTrue(activity.isRandom);
		// After the pause the stored type is still 4, so type 20 is not saved as the type to
		// return to.
		wall.pause();
		assertEquals("4", activity.getSharedPreferences("etype", 0).getString("etypeid", null));
	}

	@Test
	public void optionsMenuOpensAppPageFeedbackAboutAndHelp() throws Exception {
		WubiMainActivity activity = launch(launcherIntent());
		// Each item is clicked in turn: the page item starts an ACTION_VIEW intent, and feedback,
		// about and help each open a dialog that is checked by its title.
		shadowOf(activity).clickMenuItem(R.id.wbfc);
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://zhushou.360.cn/detail/index/soft_id/709351", page.getDataString());
		shadowOf(activity).clickMenuItem(R.id.feekback);
		assertEquals("意见反馈", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		shadowOf(activity).clickMenuItem(R.id.about);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("五笔练习", shadowOf(about).getTitle().toString());
		assertEquals("Version: 1.7.17", ((TextView) shadowOf(about).getView().findViewById(R.id.tvVersion)).getText().toString());
		shadowOf(activity).clickMenuItem(R.id.help);
		assertEquals("帮助", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	/** Presses back and clicks the exit dialog's button with the given label. */
	static void exitDialogButton(WubiMainActivity activity, String label) {
		// Back is sent as a down and an up. The activity must not finish but show ExitManager's
		// dialog instead.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		assertTrue(ExitManager.dialog.isShowing());
		// The button text is trimmed but its inner space is kept, so labels are passed as "取 消".
		findButton(ExitManager.dialog.getWindow().getDecorView(), label).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * Walks the view tree depth-first and returns the first Button whose trimmed text equals
	 * label, or null if none does. The instanceof test in the loop ends each branch at a leaf
	 * view.
	 */
	static Button findButton(View view, String label) {
		if (view instanceof Button && ((Button) view).getText().toString().trim().equals(label)) {
			return (Button) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button found = findButton(((ViewGroup) view).getChildAt(i), label);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void backAsksFirstAndExitFinishesInPortrait() throws Exception {
		WubiMainActivity activity = launch(launcherIntent());
		// Cancel and "更 多" both close the dialog without finishing, and "更 多" also opens the offer
		// wall. Only "退 出" finishes the activity, and the dialog can be raised again after each of
		// the first two.
		exitDialogButton(activity, "取 消");
		assertFalse(ExitManager.dialog.isShowing());
		assertFalse(activity.isFinishing());
		exitDialogButton(activity, "更 多");
		assertFalse(ExitManager.dialog.isShowing());
		assertEquals("积分墙", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		exitDialogButton(activity, "退 出");
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "land")
	public void backAsksFirstAndExitFinishesInLandscape() throws Exception {
		// The same three clicks are run under the landscape qualifier, so the dialog shown there
		// must carry the same labels.
		WubiMainActivity activity = launch(launcherIntent());
		exitDialogButton(activity, "取 消");
		assertFalse(activity.isFinishing());
		exitDialogButton(activity, "更 多");
		assertEquals("积分墙", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		exitDialogButton(activity, "退 出");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void leavingSavesThePlaceAndClosesTheDatabase() throws Exception {
		// The test starts at type 3 and steps next once, so the saved place must be type 3, item
		// 2.
		ActivityController<WubiMainActivity> controller = Robolectric.buildActivity(WubiMainActivity.class, typeIntent(3)).setup();
		WubiMainActivity activity = controller.get();
		settle();
		activity.findViewById(R.id.btn_next).performClick();
		settle();
		activity.dbHelper.database.close();
		controller.pause().resume();
		// After the database is closed by hand, a pause and resume reopen it and leave exactly one
		// ExitApp receiver registered, not two.
		assertEquals(1, shadowOf(activity.getApplication()).getReceiversForIntent(new Intent("ExitApp")).size());
		assertEquals("3", activity.getSharedPreferences("etype", 0).getString("etypeid", null));
		assertEquals("2", activity.getSharedPreferences("etype", 0).getString("curid", null));
		assertTrue(activity.dbHelper.database.isOpen());
		controller.pause().stop().destroy();
		assertFalse(activity.dbHelper.database.isOpen());
	}
}
