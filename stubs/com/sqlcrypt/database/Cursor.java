/*
 * Stand-in for the encrypted-SQLite library's cursor: Android's own cursor under that name.
 */
package com.sqlcrypt.database;

import android.database.CursorWrapper;

public final class Cursor extends CursorWrapper {
	public Cursor(android.database.Cursor cursor) {
		super(cursor);
	}
}
