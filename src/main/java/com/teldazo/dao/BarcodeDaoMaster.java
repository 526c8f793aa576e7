/*
 * Sets up the database layer for barcode history: the master registers the BarcodeHistoryDao
 * configuration at schema version 3, the static helpers create or drop its table, and each new
 * session builds its own DAO from the shared configuration map.
 */
package com.teldazo.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class BarcodeDaoMaster extends AbstractDaoMaster {

    /**
     * DatabaseOpenHelper opens the database at this version, and raising it makes
     * DatabaseUpgradeHelper drop and rebuild the table, which loses every stored row.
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
        registerDaoClass(BarcodeHistoryDao.class);
    }

    public BarcodeDaoSession newSession() {
        // The Session identity scope caches loaded entities for the life of each session.
        return new BarcodeDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public BarcodeDaoSession newSession(IdentityScopeType type) {
        return new BarcodeDaoSession(db, type, daoConfigMap);
    }
    
}
