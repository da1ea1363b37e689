/*
 * Serves a menus database shipped as an asset named after ValueHolder's value plus ".sqlite".
 * prepareDatabase copies that asset into the app's databases folder when the local file cannot be
 * opened, and onUpgrade copies it again when the stored version is below the one given to the
 * superclass, overwriting any read or rate values saved there. queryMenus reads one menu level;
 * setRead and setRate update one row by id.
 */
package com.jaldania.formula.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jaldania.formula.store.ValueHolder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MenuDbHelper extends SQLiteOpenHelper {

	private Context context;
	private static String logTag = "DatabaseHelper";
	private SQLiteDatabase database;
	private String fileName;
	private String dataPath;

	public MenuDbHelper(Context context) {
		// Version 3: a file stored with a lower version triggers onUpgrade, which replaces it with
		// the asset copy.
		super(context, ValueHolder.getInstance().getValue() + ".sqlite", null,
				3);
		this.context = context;
		dataPath = context.getApplicationInfo().dataDir + "/databases/";
		fileName = ValueHolder.getInstance().getValue() + ".sqlite";
	}

	private void copyDatabaseFromAssets() throws IOException {

		InputStream mInput = context.getAssets().open(fileName);
		String outFileName = dataPath + fileName;
		OutputStream mOutput = new FileOutputStream(outFileName);
		byte[] mBuffer = new byte[1024];
		int mLength;
		while ((mLength = mInput.read(mBuffer)) > 0)
			mOutput.write(mBuffer, 0, mLength);
		mOutput.flush();
		mOutput.close();
		mInput.close();
	}

	private boolean databaseExists() {
		SQLiteDatabase mDataBase = null;
		try {
			mDataBase = SQLiteDatabase.openDatabase(dataPath + fileName, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException mSQLiteException) {
		} finally {
			if (mDataBase != null)
				mDataBase.close();
		}
		// Null means the open threw, so the file is missing or not a readable database; the
		// reference stays non-null after close.
		return mDataBase != null;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (newVersion > oldVersion) {
			try {
				copyDatabaseFromAssets();
			} catch (IOException e) {
				close();
			}
		}
	}

	/* A level of 0 or less selects the top-level menus */
	public Cursor queryMenus(int level) {
		StringBuilder meta = new StringBuilder("SELECT * FROM menus");
		// Example: level 5 gives SELECT * FROM menus WHERE parent = 5; level 0 gives the rows with
		// no parent.
		if (level > 0) {
			meta.append(" WHERE parent = " + level);
		} else {
			meta.append(" WHERE parent is NULL");
		}
		return getWritableDatabase().rawQuery(meta.toString(), null);
	}

	public void prepareDatabase() throws IOException {
		if (!databaseExists()) {
			// Opening the database first makes the helper create the databases folder and a file,
			// which the asset copy then overwrites.
			this.getReadableDatabase();
			copyDatabaseFromAssets();
		}
	}

	public void setRate(int id, int rate) {
		try {
			SQLiteDatabase db = getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("rate", rate);

			db.update("menus", values, "id = " + id, null);
		} catch (SQLiteException e) {
			// On failure the helper is closed and the error logged; the caller gets no exception.
			close();
			Log.e(logTag, "setRate()", e);
		}
	}

	public void setRead(int id, boolean read) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("read", read ? 1 : 0);
			db.update("menus", values, "id = " + id, null);
		} catch (SQLiteException e) {
			close();
			Log.e(logTag, "setRead()", e);
		}
	}

	public void openDatabase() {
		database = SQLiteDatabase.openDatabase(dataPath + fileName, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public synchronized void close() {
		if (database != null) {
			database.close();
		}

		super.close();
	}
}
