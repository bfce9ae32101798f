package com.ralbenia.wubi.lianxi;

import com.ralbenia.wubi.helper.ScoreStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only stand-in for the trial check's cipher and limits: the limits are test values, and the
 * encoding is a plain, reversible padding of the tests' own values to 16 characters. Anything
 * else decrypts to null, as the real method does on failure. It holds no key.
 */
@Implements(ScoreStore.class)
public class ShadowScoreStore {
	static final int SCORE_LIMIT = 100;
	static final int POINT_LIMIT = 200;

	@Implementation
	protected static String encrypt(String data) {
		return "################".substring(data.length()) + data;
	}

	@Implementation
	protected static String decrypt(String data) {
		return data.length() == 16 && data.matches("#+[^#]+") ? data.replace("#", "") : null;
	}

	@Implementation
	protected static int getScoreLimit() {
		return SCORE_LIMIT;
	}

	@Implementation
	protected static int getPointLimit() {
		return POINT_LIMIT;
	}
}
