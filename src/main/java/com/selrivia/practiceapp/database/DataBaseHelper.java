/*
 * SQLiteOpenHelper calls onCreate only when the database file does not yet exist, and onUpgrade
 * when the stored version is below DB_VERSION. The first getWritableDatabase call, made from
 * AppEngine.init, triggers whichever applies.
 */
package com.selrivia.practiceapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's SQLite database. A new database gets the schema of DeviceTables; one of the old
 * version (CourseTable/ScenarioTable) is moved to the _UPdate tables.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	public static final String DB_NAME = "PracticeApp.db";

	/** Version 1 held CourseTable and ScenarioTable; version 2 holds their _UPdate tables. */
	public static final int DB_VERSION = 2;

	private DeviceTables mDeviceTables = new DeviceTables();

	public DataBaseHelper(Context context) {
		// Raising DB_VERSION makes the next open run onUpgrade on existing databases.
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		mDeviceTables.createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The drop runs before the update tables are created. oldVersion is not checked, so every
		// upgrade runs the same three steps.
		mDeviceTables.dropOldVersionTable(db);
		mDeviceTables.createCourseUpdateTables(db);
		mDeviceTables.createScenarioUpdateTables(db);
	}
}
