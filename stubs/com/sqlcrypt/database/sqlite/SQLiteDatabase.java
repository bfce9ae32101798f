/*
 * Stand-in for the encrypted-SQLite library's database: hands each call on to Android's own SQLite.
 */
package com.sqlcrypt.database.sqlite;

import android.database.sqlite.SQLiteStatement;

import com.sqlcrypt.database.ContentValues;
import com.sqlcrypt.database.Cursor;

public final class SQLiteDatabase {
	private final android.database.sqlite.SQLiteDatabase database;

	public SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
		this.database = database;
	}

	public boolean isOpen() {
		return database.isOpen();
	}

	public void close() {
		database.close();
	}

	public Cursor rawQuery(String sql, String[] selectionArgs) {
		return new Cursor(database.rawQuery(sql, selectionArgs));
	}

	public SQLiteStatement compileStatement(String sql) {
		return database.compileStatement(sql);
	}

	public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
		return database.update(table, values.toAndroid(), whereClause, whereArgs);
	}
}
