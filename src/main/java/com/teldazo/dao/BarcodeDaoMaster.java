package com.teldazo.dao;

import android.database.sqlite.SQLiteDatabase;

public class BarcodeDaoMaster extends a.a.a.b_2 {

    /**
     * The open helper takes its version from here. Raising it makes the upgrade helper drop and
     * recreate the table, losing stored history.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        BarcodeHistoryDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        BarcodeHistoryDao.dropTable(db, ifExists);
    }

    public BarcodeDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registers the DAO class so newSession has a config entry for it.
        a(BarcodeHistoryDao.class);
    }

    public BarcodeDaoSession newSession() {
        return new BarcodeDaoSession(a_3, a.a.a.a.d.Session, c);
    }
    
}
