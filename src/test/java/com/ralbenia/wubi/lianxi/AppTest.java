package com.ralbenia.wubi.lianxi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralbenia.wubi.helper.ScoreStore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Launches the practice screen behind the trial check, as the tests' shared ground. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScoreStore.class)
public abstract class AppTest {

	@Before
	public void storeTrialState() {
		store("encode_permit", "showad", "1");
		store("encode_score", "enscore", "0");
	}

	/** Saves a value as the app does: encrypted, with a four-character suffix. */
	static void store(String prefs, String key, String value) {
		RuntimeEnvironment.getApplication().getSharedPreferences(prefs, 0).edit()
				.putString(key, ScoreStore.appendRandomSuffix(ScoreStore.encrypt(value))).commit();
	}

	static Intent launcherIntent() {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralbenia.wubi.lianxi");
	}

	static Intent typeIntent(int type) {
		return launcherIntent().putExtra("ETYPEID", type);
	}

	static WubiMainActivity launch(Intent intent) throws InterruptedException {
		WubiMainActivity activity = Robolectric.buildActivity(WubiMainActivity.class, intent).setup().get();
		settle();
		return activity;
	}

	/** Lets the worker threads deliver their messages and the main thread handle them. */
	static void settle() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof MessageThread) {
				thread.join();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(WubiMainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
