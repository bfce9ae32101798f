/*
 * Stand-in for the encrypted-SQLite library's asset database manager. It copies a database from
 * the app's assets into the app's database folder on first use and hands on to Android's own
 * SQLite; the project's database is plain, so nothing is decrypted.
 */
package com.sqlcrypt.database;

import android.content.Context;

import com.sqlcrypt.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public final class AssetsDatabaseManager {
	private static AssetsDatabaseManager manager;
	private final Context context;
	private final Map<String, SQLiteDatabase> databases = new HashMap<String, SQLiteDatabase>();

	private AssetsDatabaseManager(Context context) {
		this.context = context;
	}

	/** Keeps one manager for the application that asks. */
	public static void initManager(Context context) {
		Context application = context.getApplicationContext();
		if (manager == null || manager.context != application) {
			manager = new AssetsDatabaseManager(application);
		}
	}

	public static AssetsDatabaseManager getManager() {
		return manager;
	}

	/** Opens the asset database read-write, copying it out of the assets the first time. */
	public SQLiteDatabase getDatabase(String name) throws IOException {
		SQLiteDatabase database = databases.get(name);
		if (database != null && database.isOpen()) {
			return database;
		}
		File file = context.getDatabasePath(name);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			InputStream in = context.getAssets().open(name);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
		}
		database = new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(
				file.getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE));
		databases.put(name, database);
		return database;
	}

	public static void closeAllDatabase() {
		if (manager != null) {
			for (SQLiteDatabase database : manager.databases.values()) {
				database.close();
			}
			manager.databases.clear();
		}
	}
}
