/*
 * Stand-in for the encrypted-SQLite library's ContentValues: Android's own values under that name.
 */
package com.sqlcrypt.database;

public final class ContentValues {
	private final android.content.ContentValues values = new android.content.ContentValues();

	public void put(String key, Integer value) {
		values.put(key, value);
	}

	public android.content.ContentValues toAndroid() {
		return values;
	}
}
