/*
 * Base activity for screens with a left sliding menu; subclasses pass their title resource to the
 * constructor. onCreate sets the title, installs LeftListFragment behind the content and styles
 * the SlidingMenu. The two score limits are read from ScoreStore once, when the activity object is
 * constructed.
 */
package com.ralbenia.wubi.lianxi;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.ralbenia.wubi.helper.ScoreStore;

public class MenuActivity extends SlidingFragmentActivity {

	protected ListFragment menuFragment;

	private int titleRes;
	
	/**
	 * points has no initializer, so it starts at 0.
	 */
	public int points;
	
	public final int lowerLimit = ScoreStore.getScoreLimit();
	public final int upperLimit = ScoreStore.getPointLimit();

	public MenuActivity(int titleRes) {
		this.titleRes = titleRes;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(titleRes);
		setBehindContentView(R.layout.left_menu_frame);
		// On a fresh start the fragment is added. After a restore the fragment manager has already
		// recreated it, so it is looked up instead, which avoids stacking a duplicate.
		if (savedInstanceState == null) {
			FragmentTransaction t = this.getSupportFragmentManager() .beginTransaction();
			menuFragment = new LeftListFragment();
			t.add(R.id.menu_frame, menuFragment);
			t.commit();
		} else {
			menuFragment = (ListFragment)this.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
		}
		// customize the SlidingMenu
		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setFadeDegree(0.35f);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);	
	}

}
