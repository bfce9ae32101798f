package com.ralbenia.wubi.lianxi;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Without the test cipher the trial limits can't be read, and the app does not start. */
@RunWith(RobolectricTestRunner.class)
public class TrialCheckTest {

	@Test
	public void appStopsAtTheTrialCheck() {
		assertThrows(RuntimeException.class,
				() -> Robolectric.buildActivity(WubiMainActivity.class, AppTest.launcherIntent()).setup());
	}
}
