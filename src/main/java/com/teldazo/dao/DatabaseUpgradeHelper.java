/*
 * Completes the open helper with an upgrade that discards all stored history: on a version upgrade
 * the barcode table is dropped and built again empty.
 */
package com.teldazo.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DatabaseUpgradeHelper extends DatabaseOpenHelper {


	public DatabaseUpgradeHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}
	
	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // ifExists is true so the drop does not fail when the table is missing.
        BarcodeDaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
	
	
}
