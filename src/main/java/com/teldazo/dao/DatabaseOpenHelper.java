/*
 * Opens the app database at BarcodeDaoMaster's schema version and creates the barcode table on
 * first use; subclasses supply onUpgrade, which SQLiteOpenHelper leaves abstract.
 */
package com.teldazo.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {
	
	 public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
	        super(context, name, factory, BarcodeDaoMaster.SCHEMA_VERSION);
	 }

	 @Override
	 public void onCreate(SQLiteDatabase db) {
	     Log.i("greenDAO", "Creating tables for schema version " + BarcodeDaoMaster.SCHEMA_VERSION);
	     // false is enough here because onCreate runs only on an empty database, so the table
	     // cannot already exist.
	     BarcodeDaoMaster.createAllTables(db, false);
	 }

}
