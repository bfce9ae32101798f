/*
 * Opens the bundled "wubi.db" through AssetsDatabaseManager and serves the practice data. An
 * action code selects which table or subset countRows counts. randomIndex draws a 1-based id from
 * that count while avoiding an immediate repeat. The getXById methods return the matching rows as
 * lists of column maps. A setinfo counter is read by getStimes and decremented by reduceTimes.
 * Every method uses the shared database field, so all of them fail if the open in the constructor
 * failed.
 */
package com.ralbenia.wubi.helper;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.sqlcrypt.database.AssetsDatabaseManager;
import com.sqlcrypt.database.ContentValues;
import com.sqlcrypt.database.Cursor;
import com.sqlcrypt.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public final class WubiDatabase {
	private String version="1.7";
	/**
	 * Stays null when opening fails, and every query method dereferences it.
	 */
	public SQLiteDatabase database;
	/**
	 * Last index returned by randomIndex. It starts at 0, which never equals a drawn index, since
	 * draws start at 1.
	 */
	private int old;

	public WubiDatabase(Context context) {
		// The manager must be initialised before getManager is called on the next line.
		AssetsDatabaseManager.initManager(context);
		AssetsDatabaseManager mg = AssetsDatabaseManager.getManager();
		try {
			if (database != null && database.isOpen())
				database.close();
			

			// On an exception, the error is logged and database is left as it was.
			database = mg.getDatabase("wubi.db");
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("", "password error");
		}
		if (database == null) {
			Log.e("", "Open database fail!");
		} else {
			Log.e("", "Open database success!");
		}


	}
	
	/**
	 * Maps an action code to a COUNT query. Several codes share a query: 3 and 12 count exonejma
	 * rows with etype=1, 1 and 11 count etype=2, 5 and 13 count all of zigen, and 6 and 14 count
	 * its nz_is=1 rows. Any unlisted code counts ezigen, the same as 0.
	 */
	public final int countRows(int action) {
		String sql = null;
		switch (action) {
		case 0:
			sql = "SELECT COUNT(*) FROM ezigen";
			break;
		case 4:
			sql = "SELECT COUNT(*) FROM etwojma";
			break;
		case 2:
			sql = "SELECT COUNT(*) FROM ejianmian";
			break;
		case 3:
		case 12:
			sql = "SELECT COUNT(*) FROM exonejma where etype=1";

			break;
		case 1:
		case 11:
			sql = "SELECT COUNT(*) FROM exonejma where etype=2";

			break;
		case 5:
		case 13:
			sql = "SELECT COUNT(*) FROM zigen";
			break;
		case 6:
		case 14:
			sql = "SELECT COUNT(*) FROM zigen where nz_is=1";
			break;
		case 10:
			sql = "SELECT COUNT(*) FROM xzigen";
			break;
		default:
			sql = "SELECT COUNT(*) FROM ezigen";
			break;

		}
		SQLiteStatement statement = database.compileStatement(sql);
		// The single-value query returns a long, which is narrowed to int after the statement is
		// closed.
		long count = statement.simpleQueryForLong();
		statement.close();
		return (int) count;
	}

	public final int getStimes() {
		int st = 0;
		// Grouping yields one row per distinct stimes value. The loop keeps column 0 of the last
		// row, or 0 when setinfo is empty.
		Cursor cursor = database.rawQuery("select * from setinfo group by stimes", null);
		while (cursor.moveToNext()) {
			st = cursor.getInt(0);
		}
		cursor.close();
		return st;

	}

	public final String findZi(String data) {
		String where = "zi=?";
		String table = "zigen";
		String[] selectionArgs = { data };
		Cursor cursor = database.rawQuery("select * from " + table + " where"
				+ " " + where, selectionArgs);
		String result = null;
		while (cursor.moveToNext()) {
			result = cursor.getString(3);
		}
		cursor.close();
		return result;
	}
	
	/**
	 * Draws from 1..count for the action. A draw equal to the previous one is retried unless the
	 * table has exactly one row. For example, with count 5 and old 3, a draw of 3 loops, a draw of
	 * 4 returns 4, and old becomes 4. An empty table makes nextInt(0) throw.
	 */
	public final int randomIndex(int action){
		Random rand = new Random();
		int index;
		while(true){
			index = rand.nextInt(countRows(action)) + 1;
			if(old != index || countRows(action) == 1){
				old = index;
				return index;
			}
			old = index;
		}
	}

	/**
	 * When the counter is above 0, writes st-5 to every setinfo row and returns true. The update
	 * runs once per cursor row, but each run writes the same value. For example, 8 becomes 3, and
	 * 3 becomes -2.
	 */
	public final boolean reduceTimes(){
			int st = getStimes();
			if(st>0){
				Cursor cursor = database.rawQuery("select * from setinfo", null);
				while (cursor.moveToNext()) {
					ContentValues values = new ContentValues();
					values.put("stimes", st-5);
					database.update("setinfo", values, null, null);
				}
				cursor.close();
				return true;
			}
			return false;
			
	}
	
	/**
	 * Loads every nz_is=1 row into maps of columns 0–3 and 8–10. It then copies just the entry at
	 * id-1 with trimmed values into a one-element list. An id outside 1..row count throws
	 * IndexOutOfBoundsException, and a null column throws at toString.
	 */
	public final ArrayList getNzZigen(long id) {
		// id 从1开始，对应结果列表中的下标 id-1
		Cursor cursor = database
				.rawQuery(
						"select * from zigen where nz_is=1",
						null);
		ArrayList maplist = new ArrayList();
		ArrayList list = new ArrayList();
		while (cursor.moveToNext()) {
			HashMap map = new HashMap();
			map.put("zid", cursor.getString(0));
			map.put("zi", cursor.getString(1));
			map.put("ebm", cursor.getString(2));
			map.put("py", cursor.getString(3));
			map.put("ezcf", cursor.getString(8));
			map.put("xbm", cursor.getString(9));
			map.put("xzcf", cursor.getString(10));
			list.add(map);
		}
		cursor.close();

		HashMap map = new HashMap();
		// trim strips surrounding whitespace from the stored text before it reaches callers.
		map.put("zid", ((HashMap) list.get((int) id - 1)).get("zid").toString().trim());
		map.put("zi", ((HashMap) list.get((int) id - 1)).get("zi").toString().trim());
		map.put("ebm", ((HashMap) list.get((int) id - 1)).get("ebm").toString().trim());
		map.put("py", ((HashMap) list.get((int) id - 1)).get("py").toString().trim());
		map.put("ezcf",((HashMap) list.get((int) id - 1)).get("ezcf").toString().trim());
		map.put("xbm",((HashMap) list.get((int) id - 1)).get("xbm").toString().trim());
		map.put("xzcf",((HashMap) list.get((int) id - 1)).get("xzcf").toString().trim());
		maplist.add(map);

		return maplist;
	}


	

	public final ArrayList getEjianmianById(long id) {
		// Returns id, bm and ezi from columns 0–2 of each matching row, or an empty list when the
		// id is absent.
		Cursor cursor = database.rawQuery("select * from " + "ejianmian"
				+ " where" + " " + "id" + "=?",
				new String[] { String.valueOf(id) });
		ArrayList list = new ArrayList();
		while (cursor.moveToNext()) {
			HashMap map = new HashMap();
			map.put("id", cursor.getString(0));
			map.put("bm", cursor.getString(1));
			map.put("ezi", cursor.getString(2));
			list.add(map);
		}
		cursor.close();
		return list;
	}

	public final ArrayList getZigenByZid(long id) {
		// GROUP BY zid collapses duplicate rows for the id into one map. Columns 4–7 are not read.
		Cursor cursor = database.rawQuery(
				"select * from " + "zigen" + " where" + " " + "zid" + "=?"
						+ "group by zid", new String[] { String.valueOf(id) });
		ArrayList list = new ArrayList();
		while (cursor.moveToNext()) {
			HashMap map = new HashMap();
			map.put("zid", cursor.getString(0));
			map.put("zi", cursor.getString(1));
			map.put("ebm", cursor.getString(2));
			map.put("py", cursor.getString(3));
			map.put("ezcf", cursor.getString(8));
			map.put("xbm", cursor.getString(9));
			map.put("xzcf", cursor.getString(10));
			list.add(map);
		}
		cursor.close();
		return list;
	}

	public final ArrayList getEzigenById(long id) {
		// Column 2 is skipped; the maps hold columns 0, 1 and 3.
		Cursor cursor = database.rawQuery("select * from " + "ezigen"
				+ " where" + " " + "id" + "=?",
				new String[] { String.valueOf(id) });
		ArrayList list = new ArrayList();
		while (cursor.moveToNext()) {
			HashMap map = new HashMap();
			map.put("id", cursor.getString(0));
			map.put("ezg", cursor.getString(1));
			map.put("zm", cursor.getString(3));
			list.add(map);
		}
		cursor.close();
		return list;
	}

	public final ArrayList getExonejmaById(long id) {
		// Matches only etype=1 rows, the same subset that countRows counts for codes 3 and 12.
		Cursor cursor = database.rawQuery("select * from " + "exonejma"
				+ " where" + " " + "id" + "=?" + "and etype=" + "1",
				new String[] { String.valueOf(id) });
		ArrayList list = new ArrayList();
		while (cursor.moveToNext()) {
			HashMap map = new HashMap();
			map.put("id", cursor.getString(0));
			map.put("bm", cursor.getString(1));
			map.put("ezi", cursor.getString(2));
			list.add(map);
		}
		cursor.close();
		return list;
	}

	public final ArrayList getXzigenById(long id) {
		// Same shape as getEzigenById, but for xzigen, with the character under "xzg".
		Cursor cursor = database.rawQuery("select * from " + "xzigen" + " where"
				+ " " + "id" + "=?", new String[] { String.valueOf(id) });
		ArrayList list = new ArrayList();
		while (cursor.moveToNext()) {
			HashMap map = new HashMap();
			map.put("id", cursor.getString(0));
			map.put("xzg", cursor.getString(1));
			map.put("zm", cursor.getString(3));
			list.add(map);
		}
		cursor.close();
		return list;
	}

	public final ArrayList getEtwojmaById(long id) {
		// Returns id, bm and ezi for the given id in etwojma, the table countRows counts for code
		// 4.
		Cursor cursor = database.rawQuery("select * from " + "etwojma" + " where"
				+ " " + "id" + "=?", new String[] { String.valueOf(id) });
		ArrayList list = new ArrayList();
		while (cursor.moveToNext()) {
			HashMap map = new HashMap();
			map.put("id", cursor.getString(0));
			map.put("bm", cursor.getString(1));
			map.put("ezi", cursor.getString(2));
			list.add(map);
		}
		cursor.close();
		return list;
	}
}
