/*
 * Keeps received notifications in a local notifications table of id, title and url columns.
 * onCreate makes the table when the file is new, and a version rise drops and recreates it, losing
 * stored rows. addNotification inserts one row and queryNotifications returns every row, with no
 * ordering.
 */
package com.jaldania.formula.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/* Database holding the list of notifications */
public class NotificationDbHelper extends SQLiteOpenHelper {

	private static String logTag = "DatabaseHelper";

	private SQLiteDatabase database;
	private final Context context;

	public NotificationDbHelper(Context context) {
		// Raising this version makes onUpgrade drop all stored notifications.
		super(context, "notifications.sqlite", null, 3);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// No key or uniqueness is declared, so the same id can be inserted more than once.
		String notifCreate = "CREATE TABLE IF NOT EXISTS notifications"
				+ " (id INTEGER, title TEXT, url TEXT )";

		db.execSQL(notifCreate);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (newVersion > oldVersion) {
			db.execSQL("DROP TABLE IF EXISTS notifications");
			onCreate(db);
		}
	}

	public Cursor queryNotifications() {
		StringBuilder meta = new StringBuilder("SELECT * FROM notifications");
		return getWritableDatabase().rawQuery(meta.toString(), null);
	}

	public void addNotification(int id, String title, String url) {
		try {
			SQLiteDatabase db = getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("id", id);
			values.put("title", title);
			values.put("url", url);

			db.insert("notifications", null, values);
		} catch (SQLiteException e) {
			// A failed insert is only logged; the caller is not told.
			Log.e(logTag, "add()", e);
		}
	}
	

	@Override
	public synchronized void close() {
		if (database != null) {
			database.close();
		}

		super.close();
	}
}
