/*
 * Holds one BarcodeHistoryDao per session, built from a clone of the master's configuration so
 * that each session keeps its own identity scope of cached entities.
 */
package com.teldazo.dao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class BarcodeDaoSession extends AbstractDaoSession {

    private final DaoConfig barcodeHistoryDaoConfig;

    private final BarcodeHistoryDao barcodeHistoryDao;

    public BarcodeDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for BarcodeHistoryDao, which BarcodeDaoMaster's constructor
        // registers; without it get returns null and the clone throws.
        barcodeHistoryDaoConfig = daoConfigMap.get(BarcodeHistoryDao.class).clone();
        barcodeHistoryDaoConfig.initIdentityScope(type);

        barcodeHistoryDao = new BarcodeHistoryDao(barcodeHistoryDaoConfig, this);

        registerDao(BarcodeHistory.class, barcodeHistoryDao);
    }
    
    public BarcodeHistoryDao getBarcodeHistoryDao() {
        return barcodeHistoryDao;
    }

}
