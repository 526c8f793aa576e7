package com.teldazo.dao;

import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class BarcodeDaoSession extends c_2 {

    private final a.a.a.b.a_2 barcodeHistoryDaoConfig;

    private final BarcodeHistoryDao barcodeHistoryDao;

    public BarcodeDaoSession(SQLiteDatabase db, a.a.a.a.d type, Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for BarcodeHistoryDao. Otherwise get returns null and this
        // line throws NullPointerException.
        barcodeHistoryDaoConfig = daoConfigMap.get(BarcodeHistoryDao.class).a();
        barcodeHistoryDaoConfig.a(type);

        barcodeHistoryDao = new BarcodeHistoryDao(barcodeHistoryDaoConfig, this);

        // Registers the DAO under its entity class for this session.
        a(BarcodeHistory.class, barcodeHistoryDao);
    }
    
    public BarcodeHistoryDao getBarcodeHistoryDao() {
        return barcodeHistoryDao;
    }

}
